/*
 * Declares a read-write build record with an ID, a name, comments, a repository URL and an image
 * configuration, each reached through its own getter and setter.
 */
package com.intel.gpe.clients.api.virtualworkspace;

public interface Build
{
    public String getBuildID();

    public void setBuildID(String buildID);

    public String getBuildName();

    public void setBuildName(String buildName);

    public ImageConfiguration getImageConfiguration();

    public void setImageConfiguration(ImageConfiguration imageConfiguration);

    public String getComments();

    public void setComments(String comments);

    public void setRepositoryURL(String repositoryURL); 

    public String getRepositoryURL();
}
