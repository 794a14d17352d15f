/*
 * XmlBeans implementation of a grid bean description whose one field is a Name child element in
 * the gbs namespace. Both accessors lock the store's monitor and check that the object is still
 * attached before reaching the store. The getter returns null when there is no Name element. The
 * setter creates the element on first use and otherwise overwrites the first one.
 */
package com.intel.gpe.gridbeans.impl;

import com.intel.gpe.gridbeans.GridBeanDescriptionType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Description of one grid bean: its gbs-qualified Name.
 */
public class GridBeanDescriptionTypeImpl extends XmlComplexContentImpl
		implements GridBeanDescriptionType {
	/**
	 * Qualified in the gbs namespace, unlike the unqualified AvailableGridBeans elements that
	 * contain these descriptions.
	 */
	private static final QName NAME_QNAME = new QName(
			"http://gpe.intel.com/services/gbs", "Name");

	public GridBeanDescriptionTypeImpl(SchemaType sType) {
		super(sType);
	}

	public String getName() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			// Index 0 reads only the first Name child, even if there are several.
			target = (SimpleValue) get_store().find_element_user(NAME_QNAME, 0);
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	public void setName(String name) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(NAME_QNAME, 0);
			if (target == null) {
				// Appends the element when it is missing, so the next getName finds it.
				target = (SimpleValue) get_store().add_element_user(NAME_QNAME);
			}
			target.setStringValue(name);
		}
	}
}
