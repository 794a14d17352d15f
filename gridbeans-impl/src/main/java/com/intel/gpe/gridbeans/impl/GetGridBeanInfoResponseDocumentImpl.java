/*
 * Carries the answer to an info request: one root element whose single child holds a full
 * description object. The document class finds, copies into or appends the root, and the nested
 * class does the same for the description child. Every method locks the store's monitor and checks
 * the object is still attached before touching the XML. Because lookups use the first element with
 * a matching qualified name, elements added by the add methods beyond the first stay invisible to
 * the getters.
 */
package com.intel.gpe.gridbeans.impl;

import com.intel.gpe.gridbeans.GetGridBeanInfoResponseDocument;
import com.intel.gpe.gridbeans.GridBeanDescriptionType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class GetGridBeanInfoResponseDocumentImpl extends XmlComplexContentImpl
		implements GetGridBeanInfoResponseDocument {
	/**
	 * Namespaced root name, whereas the child below uses the empty namespace; both must match
	 * exactly for lookups to succeed.
	 */
	private static final QName GETGRIDBEANINFORESPONSE_QNAME = new QName(
			"http://gpe.intel.com/services/gbs", "GetGridBeanInfoResponse");

	public GetGridBeanInfoResponseDocumentImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Null when the response document has no root yet.
	 */
	public GetGridBeanInfoResponse getGetGridBeanInfoResponse() {
		synchronized (monitor()) {
			check_orphaned();
			GetGridBeanInfoResponse target = null;
			target = (GetGridBeanInfoResponse) get_store().find_element_user(
					GETGRIDBEANINFORESPONSE_QNAME, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * Reuses the first root if present, otherwise creates it, then copies the given response's
	 * content into it.
	 */
	public void setGetGridBeanInfoResponse(
			GetGridBeanInfoResponse getGridBeanInfoResponse) {
		synchronized (monitor()) {
			check_orphaned();
			GetGridBeanInfoResponse target = null;
			target = (GetGridBeanInfoResponse) get_store().find_element_user(
					GETGRIDBEANINFORESPONSE_QNAME, 0);
			if (target == null) {
				target = (GetGridBeanInfoResponse) get_store()
						.add_element_user(GETGRIDBEANINFORESPONSE_QNAME);
			}
			target.set(getGridBeanInfoResponse);
		}
	}

	/**
	 * Adds a root even when one exists, so it suits only freshly created documents.
	 */
	public GetGridBeanInfoResponse addNewGetGridBeanInfoResponse() {
		synchronized (monitor()) {
			check_orphaned();
			GetGridBeanInfoResponse target = null;
			target = (GetGridBeanInfoResponse) get_store().add_element_user(
					GETGRIDBEANINFORESPONSE_QNAME);
			return target;
		}
	}
	/**
	 * An XML GetGridBeanInfoResponse element.
	 */
	public static class GetGridBeanInfoResponseImpl extends
			XmlComplexContentImpl implements GetGridBeanInfoResponse {
		/**
		 * Empty namespace: the child is written unqualified, so a namespaced GridBeanInfo element
		 * in incoming XML would not be matched here.
		 */
		private static final QName GRIDBEANINFO_QNAME = new QName("",
				"GridBeanInfo");

		public GetGridBeanInfoResponseImpl(SchemaType sType) {
			super(sType);
		}

		/**
		 * Returns the first description child, or null when the response carries none.
		 */
		public GridBeanDescriptionType getGridBeanInfo() {
			synchronized (monitor()) {
				check_orphaned();
				GridBeanDescriptionType target = null;
				target = (GridBeanDescriptionType) get_store()
						.find_element_user(GRIDBEANINFO_QNAME, 0);
				if (target == null) {
					return null;
				}
				return target;
			}
		}

		/**
		 * Copies the description into the first child, creating it first, so the caller's object
		 * is not linked into this tree.
		 */
		public void setGridBeanInfo(GridBeanDescriptionType gridBeanInfo) {
			synchronized (monitor()) {
				check_orphaned();
				GridBeanDescriptionType target = null;
				target = (GridBeanDescriptionType) get_store()
						.find_element_user(GRIDBEANINFO_QNAME, 0);
				if (target == null) {
					target = (GridBeanDescriptionType) get_store()
							.add_element_user(GRIDBEANINFO_QNAME);
				}
				target.set(gridBeanInfo);
			}
		}

		/**
		 * Appends an empty description that the caller then fills in; repeated calls add further
		 * children that getGridBeanInfo does not return.
		 */
		public GridBeanDescriptionType addNewGridBeanInfo() {
			synchronized (monitor()) {
				check_orphaned();
				GridBeanDescriptionType target = null;
				target = (GridBeanDescriptionType) get_store().add_element_user(
						GRIDBEANINFO_QNAME);
				return target;
			}
		}
	}
}
