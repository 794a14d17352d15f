/*
 * Reads and writes the ListGridBeans child element of an XML document, found by one
 * namespace-qualified name. Each accessor holds the store's monitor and runs check_orphaned before
 * touching the store. The getter and the setter work on the first matching element, while
 * addNewListGridBeans always appends another.
 */
package com.intel.gpe.gridbeans.impl;

import com.intel.gpe.gridbeans.ListGridBeansDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Wrapper around a single ListGridBeans request element in the gbs namespace.
 */
public class ListGridBeansDocumentImpl extends XmlComplexContentImpl
		implements ListGridBeansDocument {
	/**
	 * Get, set and addNew all use this one name, so they act on the same elements.
	 */
	private static final QName LISTGRIDBEANS_QNAME = new QName(
			"http://gpe.intel.com/services/gbs", "ListGridBeans");

	public ListGridBeansDocumentImpl(SchemaType sType) {
		super(sType);
	}

	public ListGridBeans getListGridBeans() {
		synchronized (monitor()) {
			check_orphaned();
			ListGridBeans target = null;
			// Index 0 picks the first matching element; when none exists the result is null.
			target = (ListGridBeans) get_store().find_element_user(LISTGRIDBEANS_QNAME, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	public void setListGridBeans(ListGridBeans listGridBeans) {
		synchronized (monitor()) {
			check_orphaned();
			ListGridBeans target = null;
			target = (ListGridBeans) get_store().find_element_user(LISTGRIDBEANS_QNAME, 0);
			if (target == null) {
				// On an empty document the setter creates the element first, so a set is never
				// lost.
				target = (ListGridBeans) get_store().add_element_user(LISTGRIDBEANS_QNAME);
			}
			target.set(listGridBeans);
		}
	}

	public ListGridBeans addNewListGridBeans() {
		synchronized (monitor()) {
			check_orphaned();
			ListGridBeans target = null;
			// This appends without looking for an existing element, so calling it after a set
			// leaves two elements, and the getter still returns the first one.
			target = (ListGridBeans) get_store().add_element_user(LISTGRIDBEANS_QNAME);
			return target;
		}
	}
	/**
	 * An XML ListGridBeans element; it has no content of its own.
	 */
	public static class ListGridBeansImpl extends XmlComplexContentImpl
			implements ListGridBeans {
		public ListGridBeansImpl(SchemaType sType) {
			super(sType);
		}
	}
}
