package com.intel.gpe.util.idb.model;

/**
 * Interpreter name, script source, and prefix and suffix for the script's file name.
 */
public interface InterpretedScriptRuleModel {

	/**
	 * Returns name of an interpreter like python, perl etc.
	 * @return 	name of an interpreter like python, perl etc.
	 */
	public String getInterpreterName();


	public void setInterpreterName( String name );

	/**
	 * Returns source code of a script
	 * @return	source code of a script
	 */
	public String getScriptContent();

	public void setScriptContent( String content );

	/**
	 * Prefix and suffix used when the script is written to a file.
	 */
	public String getScriptFilePrefix();

	public void setScriptFilePrefix( String filePrefix );

	public String getScriptFileSuffix();

	public void setScriptFileSuffix( String fileSuffix );
}
