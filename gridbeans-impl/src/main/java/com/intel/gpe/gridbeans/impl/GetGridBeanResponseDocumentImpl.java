/*
 * Carries the reply that returns an item's raw bytes: one root element with a Contents child of
 * base64 binary text. The document class manages the root by qualified name, and the nested class
 * converts between Java byte arrays and that encoded child. Each call holds the store's monitor
 * and first checks that the object is still attached. Each call then finds, or creates, the first
 * element with the wanted name, so the byte and typed accessors below share one underlying
 * element.
 */
package com.intel.gpe.gridbeans.impl;

import com.intel.gpe.gridbeans.GetGridBeanResponseDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBase64Binary;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class GetGridBeanResponseDocumentImpl extends XmlComplexContentImpl
		implements GetGridBeanResponseDocument {
	/**
	 * Root lookups and inserts depend on this namespace-qualified name.
	 */
	private static final QName GETGRIDBEANRESPONSE_QNAME = new QName(
			"http://gpe.intel.com/services/gbs", "GetGridBeanResponse");

	public GetGridBeanResponseDocumentImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Returns null rather than throwing when no root element exists.
	 */
	public GetGridBeanResponse getGetGridBeanResponse() {
		synchronized (monitor()) {
			check_orphaned();
			GetGridBeanResponse target = null;
			target = (GetGridBeanResponse) get_store().find_element_user(
					GETGRIDBEANRESPONSE_QNAME, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * Copies into the first root, creating it only if absent, so the document never gains a second
	 * root through this method.
	 */
	public void setGetGridBeanResponse(GetGridBeanResponse getGridBeanResponse) {
		synchronized (monitor()) {
			check_orphaned();
			GetGridBeanResponse target = null;
			target = (GetGridBeanResponse) get_store().find_element_user(
					GETGRIDBEANRESPONSE_QNAME, 0);
			if (target == null) {
				target = (GetGridBeanResponse) get_store().add_element_user(
						GETGRIDBEANRESPONSE_QNAME);
			}
			target.set(getGridBeanResponse);
		}
	}

	/**
	 * Always appends; a second call leaves two roots, only the first of which the getter sees.
	 */
	public GetGridBeanResponse addNewGetGridBeanResponse() {
		synchronized (monitor()) {
			check_orphaned();
			GetGridBeanResponse target = null;
			target = (GetGridBeanResponse) get_store().add_element_user(
					GETGRIDBEANRESPONSE_QNAME);
			return target;
		}
	}
	/**
	 * An XML GetGridBeanResponse element.
	 */
	public static class GetGridBeanResponseImpl extends XmlComplexContentImpl
			implements GetGridBeanResponse {
		/**
		 * Unqualified child name, unlike the namespaced root, so Contents must appear without a
		 * namespace in the XML.
		 */
		private static final QName CONTENTS_QNAME = new QName("", "Contents");

		public GetGridBeanResponseImpl(SchemaType sType) {
			super(sType);
		}

		/**
		 * Decodes the base64 text of the first Contents child into a new byte array; null means
		 * the child is absent, while an empty element gives an empty array.
		 */
		public byte[] getContents() {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				target = (SimpleValue) get_store().find_element_user(
						CONTENTS_QNAME, 0);
				if (target == null) {
					return null;
				}
				return target.getByteArrayValue();
			}
		}

		/**
		 * Returns the encoded element itself, or null, letting callers inspect or validate the
		 * base64 text before decoding it.
		 */
		public XmlBase64Binary xgetContents() {
			synchronized (monitor()) {
				check_orphaned();
				XmlBase64Binary target = null;
				target = (XmlBase64Binary) get_store().find_element_user(
						CONTENTS_QNAME, 0);
				return target;
			}
		}

		/**
		 * Encodes the bytes as base64 text in the first Contents child, which is created on first
		 * use; getContents and xgetContents then read this same element.
		 */
		public void setContents(byte[] contents) {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				target = (SimpleValue) get_store().find_element_user(
						CONTENTS_QNAME, 0);
				if (target == null) {
					target = (SimpleValue) get_store().add_element_user(
							CONTENTS_QNAME);
				}
				target.setByteArrayValue(contents);
			}
		}

		/**
		 * Copies the typed value into Contents, reusing the element that setContents would write.
		 */
		public void xsetContents(XmlBase64Binary contents) {
			synchronized (monitor()) {
				check_orphaned();
				XmlBase64Binary target = null;
				target = (XmlBase64Binary) get_store().find_element_user(
						CONTENTS_QNAME, 0);
				if (target == null) {
					target = (XmlBase64Binary) get_store().add_element_user(
							CONTENTS_QNAME);
				}
				target.set(contents);
			}
		}
	}
}
