/*
 * Declares a named template field with default and fixed values, an optional minimum and maximum
 * held as nullable Double, and string tags added and looked up by key.
 */
package com.intel.gpe.util.idb.model;

import java.util.Collection;

public interface Field {
	public String getName();
	public void setName( String name );
	public String getDefaultValue();
	public void setDefaultValue( String defaultValue );

	public String getFixedValue();
	public void setFixedValue( String fixedValue );
	public Double getMax();
	public void setMax( Double max );
	public Double getMin();
	public void setMin( Double min );
	public boolean hasTags();
	public void putTag( String key, String value );
	public String getTagValue( String key );
	public Collection<Tag> getTags();
}
