package com.intel.gpe.clients.common.transfers;

import com.intel.gpe.clients.api.transfers.GPEFile;
import com.intel.gpe.util.collections.CollectionUtil;

/**
 * A copy of a file on the local disk, known by its path. The no-argument constructor and the
 * setter let JAXB build instances.
 */
public class TemporaryFile implements GPEFile {

	private String path;

	public TemporaryFile() {
		
	}

	public TemporaryFile(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TemporaryFile && CollectionUtil.equalOrBothNull(path, ((TemporaryFile) o).getPath());
	}

	@Override
	public int hashCode() {
		return path == null ? 0 : path.hashCode();
	}
}
