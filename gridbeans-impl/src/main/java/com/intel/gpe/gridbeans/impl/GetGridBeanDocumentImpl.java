/*
 * Wraps a request document around one root element stored in the XmlBeans store. The outer class
 * finds, replaces or appends that root, and the nested class does the same for the single Name
 * text child inside it. Every accessor first locks the shared monitor and checks that the object
 * is still attached to its store. It then works on the first child element matching a qualified
 * name, so that name is the only link between these typed objects and the XML.
 */
package com.intel.gpe.gridbeans.impl;

import com.intel.gpe.gridbeans.GetGridBeanDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class GetGridBeanDocumentImpl extends XmlComplexContentImpl implements GetGridBeanDocument {
	/**
	 * Both the getter and the setter search by this qualified name, so a root element written in
	 * any other namespace is not found.
	 */
	private static final QName GETGRIDBEAN_QNAME = new QName(
			"http://gpe.intel.com/services/gbs", "GetGridBean");

	public GetGridBeanDocumentImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Returns the first matching root element, or null while the document has none.
	 */
	public GetGridBean getGetGridBean() {
		synchronized (monitor()) {
			check_orphaned();
			GetGridBean target = null;
			target = (GetGridBean) get_store().find_element_user(
					GETGRIDBEAN_QNAME, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * Copies the argument's value into the existing first root and creates that element only when
	 * it is absent, so repeated calls never produce a second root.
	 */
	public void setGetGridBean(GetGridBean getGridBean) {
		synchronized (monitor()) {
			check_orphaned();
			GetGridBean target = null;
			target = (GetGridBean) get_store().find_element_user(
					GETGRIDBEAN_QNAME, 0);
			if (target == null) {
				target = (GetGridBean) get_store().add_element_user(
						GETGRIDBEAN_QNAME);
			}
			target.set(getGridBean);
		}
	}

	/**
	 * Appends a new empty root without looking for an existing one; after two calls the document
	 * holds two roots, and the getter sees only the first.
	 */
	public GetGridBean addNewGetGridBean() {
		synchronized (monitor()) {
			check_orphaned();
			GetGridBean target = null;
			target = (GetGridBean) get_store().add_element_user(
					GETGRIDBEAN_QNAME);
			return target;
		}
	}
	/**
	 * An XML GetGridBean element.
	 */
	public static class GetGridBeanImpl extends XmlComplexContentImpl implements
			GetGridBean {
		private static final QName NAME_QNAME = new QName(
				"http://gpe.intel.com/services/gbs", "Name");

		public GetGridBeanImpl(SchemaType sType) {
			super(sType);
		}

		/**
		 * Returns null when Name is missing, which callers can tell apart from an empty string
		 * returned for a Name element that is present but empty.
		 */
		public String getName() {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				target = (SimpleValue) get_store().find_element_user(NAME_QNAME,
						0);
				if (target == null) {
					return null;
				}
				return target.getStringValue();
			}
		}

		/**
		 * Same lookup as getName but returns the typed XML value itself, or null, for callers that
		 * need the node rather than its text.
		 */
		public XmlString xgetName() {
			synchronized (monitor()) {
				check_orphaned();
				XmlString target = null;
				target = (XmlString) get_store().find_element_user(NAME_QNAME,
						0);
				return target;
			}
		}

		/**
		 * Overwrites the text of the first Name child, adding the child first if needed.
		 */
		public void setName(String name) {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				target = (SimpleValue) get_store().find_element_user(NAME_QNAME,
						0);
				if (target == null) {
					target = (SimpleValue) get_store().add_element_user(
							NAME_QNAME);
				}
				target.setStringValue(name);
			}
		}

		/**
		 * Copies the given typed value into Name rather than inserting the argument object itself.
		 */
		public void xsetName(XmlString name) {
			synchronized (monitor()) {
				check_orphaned();
				XmlString target = null;
				target = (XmlString) get_store().find_element_user(NAME_QNAME,
						0);
				if (target == null) {
					target = (XmlString) get_store().add_element_user(NAME_QNAME);
				}
				target.set(name);
			}
		}
	}
}
