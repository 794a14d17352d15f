/*
 * Stores a Preferences tree in one flat properties file, where each entry key is the node's
 * absolute path, a slash and the preference key: key "x" of node "/a" is "/a/x", and of the root
 * it is "//x". Only the root node creates the Properties map and the file, and every child made by
 * childSpi shares both. Each put or remove rewrites the whole file. Each read or listing first
 * reloads the file into the shared map. I/O failures on these paths are logged, not thrown.
 */
package com.intel.gpe.util.preferences;

import com.intel.gpe.util.defaults.preferences.IKey;
import com.intel.gpe.util.defaults.preferences.IPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.prefs.AbstractPreferences;
import java.util.prefs.BackingStoreException;

/**
 * A simple implementation of a user and system preferences based
 * on "user.home/userPreferences.properties" and "user.home/systemPreferences.properties"
 * respectively, unless "java.util.prefs.userRoot" or "java.util.prefs.systemRoot"
 * name another file.
 */
public class PropertiesPreferences extends AbstractPreferences implements IPreferences {

	/**
	 * Passed on to each child, so the whole tree keeps the root's choice of user or system.
	 */
	private final boolean system;

	/**
	 * Shared by every node of one tree, and used as the lock around file reads and writes.
	 */
	private final Properties properties;

	private final File propertiesFile;

	private static Logger logger = Logger.getLogger( "com.intel.gpe.util.propprefs" );

	/**
	 * Uses the matching java.util.prefs property if it is set and non-empty, else the user home
	 * directory; e.g. user.home "/home/u" gives "/home/u/userPreferences.properties".
	 */
	static String getTargetFile( boolean isSystem ) {
		String result = isSystem ? System.getProperty( "java.util.prefs.systemRoot" ) :
			System.getProperty( "java.util.prefs.userRoot" );
		if ( result == null || "".equals( result ) ) {
			result = System.getProperty( "user.home" ) + File.separator + (isSystem ? "systemPreferences.properties" : "userPreferences.properties");
		}
		return result;
	}

	private PropertiesPreferences(PropertiesPreferences parent,
			String newNode, boolean systemNode) {
		super(parent, newNode);
		system = systemNode;
		// If parent == null we are dealing with the tree's root node.
		if (parent != null) {
			properties = parent.properties;
			propertiesFile = parent.propertiesFile;
		} else {
			properties = new Properties();
			propertiesFile = new File( getTargetFile( systemNode ) );
			// A missing file is created so that the first reload can open it. If creation fails,
			// this is only logged, and reads fail and are logged until a write creates the file.
			if ( !propertiesFile.exists() ) {
				try {
					propertiesFile.createNewFile();
					logger.info( "Config file: " + propertiesFile.getAbsolutePath() + " is being created." );
				} catch (IOException e) {
					logger.severe( e.toString() );
				}
			}
		}
	}

	public PropertiesPreferences(String newNode, boolean systemNode) {
		this(null, newNode, systemNode);
	}

	protected void putSpi( String key, String value ) {
		// The whole file is written right after each put, so the change is on disk when the method
		// returns unless the write fails, which is only logged.
		properties.put( absolutePath() + "/" + key, value );
		forceFlush();
	}

	protected String getSpi( String key ) {
		// Reloads first so that a value written by another process is returned; Properties.load
		// adds and replaces entries without clearing the map.
		forceSync();
		return (String) properties.get( absolutePath() + "/" + key );
	}

	protected void removeSpi( String key ) {
		properties.remove( absolutePath() + "/" + key );
		forceFlush();
	}

	/**
	 * True for this node's own keys and those of every descendant; for the root the prefix is
	 * "//", which matches only the root's own keys.
	 */
	private boolean isChild( String key ) {
		return key.startsWith( absolutePath() + "/" );
	}

	protected void removeNodeSpi() throws BackingStoreException {
		String absPath = absolutePath();
		Enumeration e = properties.propertyNames();

		while ( e.hasMoreElements() ) {
			String key = (String) e.nextElement();
			// Drops this node's entries and those of all its descendants; e.g. removing "/a" drops
			// "/a/x" and "/a/b/y" but not "/ab/x".
			if ( key.equals( absPath ) || isChild( key ) ) {
				properties.remove( key );
			}
		}
		forceFlush();
	}

	protected String[] keysSpi() throws BackingStoreException {
		forceSync();
		ArrayList<String> keys = new ArrayList<String>();
		Enumeration e = properties.propertyNames();

		while ( e.hasMoreElements() ) {
			String key = (String) e.nextElement();
			if ( isChild( key )  ) {
				// Cuts off the node path and the slash, and a remaining slash means the key
				// belongs to a descendant; e.g. for "/a", "/a/x" gives "x" and "/a/b/y" is
				// skipped.
				String postfix = key.substring( absolutePath().length() + 1 );
				if ( postfix.indexOf( "/" ) == -1 ) {
					keys.add( postfix );
				}
			}
		}
		return keys.toArray( new String[ 0 ] );
	}

	protected String[] childrenNamesSpi() throws BackingStoreException {
		forceSync();
		ArrayList<String> keys = new ArrayList<String>();
		Enumeration e = properties.propertyNames();

		// The root's path "/" already ends in the separator, e.g. "/a/x" gives child "a" of the root.
		String prefix = absolutePath().endsWith( "/" ) ? absolutePath() : absolutePath() + "/";

		while ( e.hasMoreElements() ) {
			String key = (String)e.nextElement();
			if ( key.startsWith( prefix ) ) {
				String postfix = key.substring( prefix.length() );
				int pos = postfix.indexOf("/");
				// Requiring pos > 0 skips a postfix that starts with "/", which has an empty
				// segment, such as the root's own keys "//x".
				if ( pos > 0 ) {
					// The first segment names a direct child, and the contains check lists it once
					// when it holds several keys; e.g. "/a/b/y" and "/a/b/c/z" both give "b".
					String child = postfix.substring( 0, pos );
					if ( ! keys.contains( child ) ) {
						keys.add( child );
					}
				}
			}
		}
		return keys.toArray( new String[ 0 ] );
	}

	/**
	 * The key's node path is taken relative to this node, e.g. node "Registries" of the root is
	 * "/Registries".
	 */
	public <T> T get( IKey<T> key ) {
		return key.read( node( key.getNode().getPath() ) );
	}

	public <T> void set( IKey<T> key, T value ) {
		// node() creates the target node on demand, so writing through a key whose node has never
		// been used still reaches a node.
		key.write( node( key.getNode().getPath() ), value );
	}

	protected AbstractPreferences childSpi(String name) {
		// The private constructor gives each child this node's map and file.
		return new PropertiesPreferences( this, name, system );
	}

	protected void syncSpi() throws BackingStoreException {
		// Locking the shared map serialises file access across all nodes of the tree.
		synchronized ( properties ) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(propertiesFile);
				properties.load(fis);
			} catch (FileNotFoundException e) {
				throw new BackingStoreException( e );
			} catch (IOException e) {
				throw new BackingStoreException( e );
			} finally {
				try {
					if ( fis != null ) {
						fis.close();
					}
				} catch (IOException e) {
					logger.severe( e.toString() );
				}
			}
		}
	}

	protected void flushSpi() throws BackingStoreException {
		synchronized ( properties ) {
			FileOutputStream fos = null;
			try {
				// append=false truncates the file, and store writes every entry of the shared map,
				// so each flush saves the whole tree, not just this node.
				fos = new FileOutputStream(propertiesFile, false);
				properties.store(fos, "Generated by " + this.getClass().getName());
			} catch (FileNotFoundException e) {
				throw new BackingStoreException( e );
			} catch (IOException e) {
				throw new BackingStoreException( e );
			} finally {
				try {
					if ( fos != null ) {
						fos.close();
					}
				} catch (IOException e) {
					logger.severe( e.toString() );
				}
			}

		}
	}

	private void forceSync() {
		try {
			// A failed reload is only logged, so getSpi and the listings then work from the map's
			// last contents.
			syncSpi();
		} catch (BackingStoreException e) {
			logger.severe( e.toString() );
		}
	}

	private void forceFlush() {
		try {
			// A failed write is only logged; the change stays in memory and reaches the file on
			// the next successful flush.
			flushSpi();
		} catch (BackingStoreException e) {
			logger.severe( e.toString() );
		}
	}
}
