package com.intel.gpe.clients.common.transfers;

/**
 * A transfer source or target given either by its address or by its value. JAXB builds
 * instances through the no-argument constructor and the setters.
 */
public class AddressOrValue {

	private String address;
	private String value;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
