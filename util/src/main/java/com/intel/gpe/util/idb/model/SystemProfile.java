/*
 * Declares a system profile with a user-space root path, a delimiter, and templates, storages and
 * applications that can be added and retrieved. Applications are keyed by name and version, the
 * others by name. Two more lookups return the template for an application or a storage.
 */
package com.intel.gpe.util.idb.model;

import java.util.Collection;

public interface SystemProfile {
	public String getUSpaceRoot();
	public void setUSpaceRoot( String uSpaceRoot );
	public String getDelimiter();
	public void setDelimiter( String delimiter );

	public void putTemplate( Template template );
	public Template getTemplate( String name );
	public Collection<Template> getTemplates();

	public void putApplication( Application application );
	public Application getApplication( String name, String version );
	public Collection<Application> getApplications();

	public void putStorage( Storage storage );
	public Storage getStorage( String name );
	public Collection<Storage> getStorages();

	public Template getTemplateForApplication( String name, String version );

	public Template getTemplateForStorage( String name );
}
