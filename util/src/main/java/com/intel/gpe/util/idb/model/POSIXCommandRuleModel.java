package com.intel.gpe.util.idb.model;

import java.util.Collection;

/**
 * A command's arguments and its environment variable templates.
 */
public interface POSIXCommandRuleModel {
	/**
	 * Returns all arguments of a command
	 * @return	all arguments of a command
	 */
	public Collection<String> getArgs();

	/**
	 * Adds one argument to the command's argument collection.
	 */
	public void putArg( String arg );

	/**
	 * Returns all environment variables needed for a running a command
	 * @return all environment variables needed for a running a command
	 */
	public Collection<EnvironmentVariableTemplate> getEnvironmentTemplates();

	public void putEnvironmentVariableTemplate( EnvironmentVariableTemplate env );
}
