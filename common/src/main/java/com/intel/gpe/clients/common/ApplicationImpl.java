/*
 * Describes an application by name and version plus lists of argument, input-file and output-file
 * metadata, in a shape JAXB can create through the no-argument constructor and fill through the
 * setters. Identity rests on name and version alone: equals accepts any Application implementation
 * and compares those two strings, counting two nulls as a match, so the metadata lists never
 * affect equality or hashing.
 */
package com.intel.gpe.clients.common;

import com.intel.gpe.clients.api.Application;
import com.intel.gpe.clients.api.apps.ArgumentMetaData;
import com.intel.gpe.clients.api.apps.FileParameterMetaData;
import com.intel.gpe.util.collections.CollectionUtil;

import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(namespace = "http://gpe.intel.com/clients/common")
public class ApplicationImpl implements Application {
	/**
	 * Shared instance whose name and version are fixed marker strings; any Application reporting
	 * the same two strings is equal to it.
	 */
	public static final ApplicationImpl ANY_APPLICATION = 
		new ApplicationImpl("ANY_APPLICATION", "ANY_VERSION");
	
	private String name;
	private String version;

	private List<ArgumentMetaData<?>> arguments;
	private List<FileParameterMetaData> inputFiles;
	private List<FileParameterMetaData> outputFiles;
	
	public ApplicationImpl() {
		
	}
	
	public ApplicationImpl(String name, String version) {
		this.name = name;
		this.version = version;
	}

	@Override
    public boolean equals(Object o) {
    	if (o == null) {
    		return false;
    	}
    	if (o instanceof Application) {
    		Application app = 
    			(Application) o;
    		// The other side is read through getApplicationVersion, not getVersion, so other
    		// implementations are matched on that accessor.
    		return CollectionUtil.equalOrBothNull(getName(), app.getName()) &&
    			CollectionUtil.equalOrBothNull(getApplicationVersion(), 
    					app.getApplicationVersion());
    	}
    	else {
    		return false;
    	}
    }

	@Override
	public int hashCode() {
		// From the same fields as equals, so equal applications share a hash.
		return Objects.hash(getName(), getApplicationVersion());
	}
    
    public String getApplicationVersion() {
    	return version;
    }

    /**
     * Declaring the element type as Object lets JAXB bind each entry by its runtime class rather
     * than by the declared interface.
     */
    @XmlElement(type=Object.class)
    public List<ArgumentMetaData<?>> getArguments() {
    	return arguments;
    }

    public String getDescription() {
    	return "";
    }

    @XmlElement(type=Object.class)
    public List<FileParameterMetaData> getInputFiles() {
    	return inputFiles;
    }

    public String getName() {
    	return name;
    }

    @XmlElement(type=Object.class)
    public List<FileParameterMetaData> getOutputFiles() {
    	return outputFiles;
    }

    /**
     * Returns the same field as getApplicationVersion, which equals and hashCode use.
     */
    public String getVersion() {
    	return version;
    }

    public void setArguments(List<ArgumentMetaData<?>> arguments) {
    	this.arguments = arguments;
    }

    public void setInputFiles(List<FileParameterMetaData> inputFiles) {
    	this.inputFiles = inputFiles;
    }

    public void setName(String name) {
    	this.name = name;
    }

    public void setOutputFiles(List<FileParameterMetaData> outputFiles) {
    	this.outputFiles = outputFiles;
    }

    public void setVersion(String version) {
    	this.version = version;
    }
    
    @Override
    public String toString() {
    	// Null fields print as the text null; ANY_APPLICATION prints as ANY_APPLICATION
    	// ANY_VERSION.
    	return name + " " + version;
    }

	public static ApplicationImpl getANY_APPLICATION() {
		return ANY_APPLICATION;
	}
}
