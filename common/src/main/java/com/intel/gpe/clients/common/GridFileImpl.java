/*
 * Describes a file or directory by path, size, directory and owner flags, modification time,
 * permissions, a content checksum and an optional local copy. It is either filled from a local
 * java.io.File, which also records that file's absolute path as a TemporaryFile local copy, or
 * created empty and filled by setters. clone copies field by field, passing the Calendar,
 * Permissions and local copy by reference, so the copy shares those objects.
 */
package com.intel.gpe.clients.common;

import com.intel.gpe.clients.api.GridFile;
import com.intel.gpe.clients.api.Permissions;
import com.intel.gpe.clients.api.transfers.GPEFile;
import com.intel.gpe.clients.common.transfers.TemporaryFile;
import com.intel.gpe.util.collections.CollectionUtil;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.xml.bind.annotation.XmlElement;

public class GridFileImpl implements GridFile {
	
	private String path;
	private Long size;
	private boolean directory;
	private boolean owner;
	private Calendar lastModified;
	private Permissions permissions;
	
	private GPEFile localCopy = null;
	private String contentChecksum;
	
	public GridFileImpl() {
		
	}

	/**
	 * A null file leaves every field at its default. An exception while reading the file is
	 * printed and swallowed, so fields set before the failure stay set and the rest keep their
	 * defaults.
	 */
	public GridFileImpl(File f) {
		if (f == null) {
			return;
		}
		
		try {
			setPath(f.getPath());
			setDirectory(f.isDirectory());
			// Owner here means only that this process can both read and write the file.
			setOwner(f.canRead() && f.canWrite());
			// The primitive length is autoboxed, so once this line runs the size is never null.
			setSize(f.length());
			
			Calendar cal = new GregorianCalendar();
			// Turns the epoch-millisecond timestamp into a calendar in the default time zone.
			cal.setTimeInMillis(f.lastModified());
			setLastModified(cal);
			
			setLocalCopy(new TemporaryFile(f.getAbsolutePath()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String getContentChecksum() {
		return contentChecksum;
	}

	public void setContentChecksum(String contentChecksum) {
		this.contentChecksum = contentChecksum;
	}

	@XmlElement(type=Object.class)
	public GPEFile getLocalCopy() {
		return localCopy;
	}

	public void setLocalCopy(GPEFile localCopy) {
		this.localCopy = localCopy;
	}
	
	@Override
	public GridFileImpl clone() {
		GridFileImpl clone = new GridFileImpl();
		clone.setDirectory(isDirectory());
		clone.setOwner(isOwner());
		clone.setLastModified(lastModified());
		clone.setPath(getPath());
		clone.setSize(getSize());
		clone.setPermissions(getPermissions());
		
		if (getContentChecksum() != null) {
			// Only the checksum gets a fresh String; a null checksum stays null in the clone.
			clone.setContentChecksum(new String(getContentChecksum()));
		}
		if (getLocalCopy() != null) {
			clone.setLocalCopy(getLocalCopy());
		}
		
		return clone;
	}

	@Override
	public boolean equals(Object o) {
		if (! (o instanceof GridFile)) {
			return false;
		}
		
		GridFile other = (GridFile) o;
		
		// Any GridFile implementation can match; modification time and permissions take no part,
		// so files that differ only there are equal.
		return CollectionUtil.equalOrBothNull(getPath(), other.getPath()) &&
			CollectionUtil.equalOrBothNull(getSize(), other.getSize()) &&
			isDirectory() == other.isDirectory() &&
			isOwner() == other.isOwner() && 
			CollectionUtil.equalOrBothNull(getContentChecksum(),
					other.getContentChecksum()) &&
			CollectionUtil.equalOrBothNull(getLocalCopy(), other.getLocalCopy());
	}

	@Override
	public int hashCode() {
		// Equal files have equal paths, so the path alone keeps hashing consistent with equals.
		return getPath() == null ? 0 : getPath().hashCode();
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public Long getSize() {
		return size;
	}

	public void setSize(Long size) {
		this.size = size;
	}

	public boolean isDirectory() {
		return directory;
	}

	public void setDirectory(boolean directory) {
		this.directory = directory;
	}

	public boolean isOwner() {
		return owner;
	}

	public void setOwner(boolean owner) {
		this.owner = owner;
	}

	public Calendar lastModified() {
		return lastModified;
	}

	public void setLastModified(Calendar lastModified) {
		this.lastModified = lastModified;
	}

	@XmlElement(type=Object.class)
	public Permissions getPermissions() {
		return permissions;
	}

	public void setPermissions(Permissions permissions) {
		this.permissions = permissions;
	}

}
