/*
 * Holds the request that asks for information about a named item, as one root element in the
 * XmlBeans store. The document class reaches the root by qualified name, and the nested class
 * reads and writes the Name string beneath it. Each call holds the monitor shared with the store
 * while it runs. Each call also fails fast if the object was detached from that store, so callers
 * must not keep using it after its subtree is removed or replaced.
 */
package com.intel.gpe.gridbeans.impl;

import com.intel.gpe.gridbeans.GetGridBeanInfoDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class GetGridBeanInfoDocumentImpl extends XmlComplexContentImpl
		implements GetGridBeanInfoDocument {
	/**
	 * Key for every lookup and insertion of the root; it must match the element's namespace
	 * exactly.
	 */
	private static final QName GETGRIDBEANINFO_QNAME = new QName(
			"http://gpe.intel.com/services/gbs", "GetGridBeanInfo");

	public GetGridBeanInfoDocumentImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Gives back the first root element found, or null if it has not been added.
	 */
	public GetGridBeanInfo getGetGridBeanInfo() {
		synchronized (monitor()) {
			check_orphaned();
			GetGridBeanInfo target = null;
			target = (GetGridBeanInfo) get_store().find_element_user(
					GETGRIDBEANINFO_QNAME, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * Finds or creates the root, then replaces that element's content with a copy of the argument,
	 * so later changes to the argument do not reach this document.
	 */
	public void setGetGridBeanInfo(GetGridBeanInfo getGridBeanInfo) {
		synchronized (monitor()) {
			check_orphaned();
			GetGridBeanInfo target = null;
			target = (GetGridBeanInfo) get_store().find_element_user(
					GETGRIDBEANINFO_QNAME, 0);
			if (target == null) {
				target = (GetGridBeanInfo) get_store().add_element_user(
						GETGRIDBEANINFO_QNAME);
			}
			target.set(getGridBeanInfo);
		}
	}

	/**
	 * Appends a new root unconditionally; prefer the setter when a root may already exist, since
	 * the getter ignores all but the first.
	 */
	public GetGridBeanInfo addNewGetGridBeanInfo() {
		synchronized (monitor()) {
			check_orphaned();
			GetGridBeanInfo target = null;
			target = (GetGridBeanInfo) get_store().add_element_user(
					GETGRIDBEANINFO_QNAME);
			return target;
		}
	}
	/**
	 * An XML GetGridBeanInfo element.
	 */
	public static class GetGridBeanInfoImpl extends XmlComplexContentImpl
			implements GetGridBeanInfo {
		/**
		 * Qualified in the same namespace as the root, unlike the child names in the response
		 * documents.
		 */
		private static final QName NAME_QNAME = new QName(
				"http://gpe.intel.com/services/gbs", "Name");

		public GetGridBeanInfoImpl(SchemaType sType) {
			super(sType);
		}

		/**
		 * Text of the first Name child; null signals that the child is absent.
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
		 * Typed view of the first Name child, or null, without converting it to a Java string.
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
		 * Reuses the first Name child when present, so calling this twice changes one element
		 * rather than adding a second.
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
		 * Same find-or-create step as setName, but copies a typed value into the element.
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
