package com.intel.gpe.util.idb.model;

/**
 * Script body, the file name it goes under, and arguments as one string.
 */
public interface StaticScriptRuleModel {

	/**
	 * Returns source code of a script
	 * @return	source code of a script
	 */
	public String getBody();

	public void setBody( String body );

	public String getFileName();

	public void setFileName( String fileName );

	public String getArguments();

	public void setArguments( String arguments );
}
