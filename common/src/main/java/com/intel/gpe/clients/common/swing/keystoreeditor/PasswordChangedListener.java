/*
 * Receives the new value each time a password is changed.
 */
package com.intel.gpe.clients.common.swing.keystoreeditor;

public interface PasswordChangedListener{
    public void passwordChanged(String value);
}
