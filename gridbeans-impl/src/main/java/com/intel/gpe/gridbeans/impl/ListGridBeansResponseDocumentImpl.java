/*
 * XmlBeans implementation of the ListGridBeansResponse document and of its body. The outer class
 * manages the single top-level element in the gbs namespace. The nested class manages the repeated
 * AvailableGridBeans children, each a GridBeanDescriptionType. Every accessor locks the store's
 * monitor and checks that the object is still attached before reaching the store. Indexed get and
 * set throw IndexOutOfBoundsException when no element exists at the index, while the insert and
 * add methods create elements.
 */
package com.intel.gpe.gridbeans.impl;

import com.intel.gpe.gridbeans.ListGridBeansResponseDocument;
import com.intel.gpe.gridbeans.GridBeanDescriptionType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Wrapper around a single ListGridBeansResponse element in the gbs namespace.
 */
public class ListGridBeansResponseDocumentImpl extends XmlComplexContentImpl
		implements ListGridBeansResponseDocument {
	private static final QName LISTGRIDBEANSRESPONSE_QNAME = new QName(
			"http://gpe.intel.com/services/gbs", "ListGridBeansResponse");

	public ListGridBeansResponseDocumentImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Returns the first top-level response element, or null when none has been added.
	 */
	public ListGridBeansResponse getListGridBeansResponse() {
		synchronized (monitor()) {
			check_orphaned();
			ListGridBeansResponse target = null;
			target = (ListGridBeansResponse) get_store()
					.find_element_user(LISTGRIDBEANSRESPONSE_QNAME, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * Overwrites the first existing element or creates it; repeated calls keep one child.
	 */
	public void setListGridBeansResponse(ListGridBeansResponse listGridBeansResponse) {
		synchronized (monitor()) {
			check_orphaned();
			ListGridBeansResponse target = null;
			target = (ListGridBeansResponse) get_store()
					.find_element_user(LISTGRIDBEANSRESPONSE_QNAME, 0);
			if (target == null) {
				target = (ListGridBeansResponse) get_store()
						.add_element_user(LISTGRIDBEANSRESPONSE_QNAME);
			}
			// Copies the content of the given response into the stored element, replacing its
			// AvailableGridBeans children.
			target.set(listGridBeansResponse);
		}
	}

	/**
	 * Always appends another top-level element, even when one already exists; the getter then
	 * still returns only the first.
	 */
	public ListGridBeansResponse addNewListGridBeansResponse() {
		synchronized (monitor()) {
			check_orphaned();
			ListGridBeansResponse target = null;
			target = (ListGridBeansResponse) get_store()
					.add_element_user(LISTGRIDBEANSRESPONSE_QNAME);
			return target;
		}
	}
	/**
	 * An XML ListGridBeansResponse element: a list of AvailableGridBeans entries.
	 */
	public static class ListGridBeansResponseImpl extends XmlComplexContentImpl
			implements ListGridBeansResponse {
		/**
		 * AvailableGridBeans is unqualified (empty namespace), like the other response content.
		 */
		private static final QName AVAILABLEGRIDBEANS_QNAME = new QName("",
				"AvailableGridBeans");

		/**
		 * Built by XmlBeans with the schema type of the response body.
		 */
		public ListGridBeansResponseImpl(SchemaType sType) {
			super(sType);
		}

		/**
		 * Collects every AvailableGridBeans child in document order, then copies them into an
		 * array of exactly that size, which is empty when there are none.
		 */
		public GridBeanDescriptionType[] getAvailableGridBeansArray() {
			synchronized (monitor()) {
				check_orphaned();
				List<GridBeanDescriptionType> targetList = new ArrayList<GridBeanDescriptionType>();
				get_store().find_all_element_users(AVAILABLEGRIDBEANS_QNAME,
						targetList);
				return targetList.toArray(new GridBeanDescriptionType[targetList
						.size()]);
			}
		}

		/**
		 * With two entries, indexes 0 and 1 return them; index 2 finds nothing and throws instead
		 * of returning null.
		 */
		public GridBeanDescriptionType getAvailableGridBeansArray(int i) {
			synchronized (monitor()) {
				check_orphaned();
				GridBeanDescriptionType target = null;
				target = (GridBeanDescriptionType) get_store()
						.find_element_user(AVAILABLEGRIDBEANS_QNAME, i);
				if (target == null) {
					throw new IndexOutOfBoundsException();
				}
				return target;
			}
		}

		public int sizeOfAvailableGridBeansArray() {
			synchronized (monitor()) {
				check_orphaned();
				// Counts only the AvailableGridBeans children, which are the valid indexes 0 to
				// size - 1.
				return get_store().count_elements(AVAILABLEGRIDBEANS_QNAME);
			}
		}

		public void setAvailableGridBeansArray(
				GridBeanDescriptionType[] availableGridBeans) {
			synchronized (monitor()) {
				check_orphaned();
				// Replaces the whole sequence, so afterwards the count and the content of the
				// children match the given array.
				arraySetterHelper(availableGridBeans, AVAILABLEGRIDBEANS_QNAME);
			}
		}

		/**
		 * Overwrites the content at i without creating anything; an index at or past the current
		 * count throws.
		 */
		public void setAvailableGridBeansArray(int i,
				GridBeanDescriptionType availableGridBeans) {
			synchronized (monitor()) {
				check_orphaned();
				GridBeanDescriptionType target = null;
				target = (GridBeanDescriptionType) get_store()
						.find_element_user(AVAILABLEGRIDBEANS_QNAME, i);
				if (target == null) {
					throw new IndexOutOfBoundsException();
				}
				target.set(availableGridBeans);
			}
		}

		/**
		 * Inserts a new empty element at position i and shifts later ones up; inserting at 0 into
		 * [a, b] gives [new, a, b].
		 */
		public GridBeanDescriptionType insertNewAvailableGridBeans(int i) {
			synchronized (monitor()) {
				check_orphaned();
				GridBeanDescriptionType target = null;
				target = (GridBeanDescriptionType) get_store()
						.insert_element_user(AVAILABLEGRIDBEANS_QNAME, i);
				return target;
			}
		}

		/**
		 * Appends a new empty element at the end, which is how the example builds its two entries.
		 */
		public GridBeanDescriptionType addNewAvailableGridBeans() {
			synchronized (monitor()) {
				check_orphaned();
				GridBeanDescriptionType target = null;
				target = (GridBeanDescriptionType) get_store().add_element_user(
						AVAILABLEGRIDBEANS_QNAME);
				return target;
			}
		}

		/**
		 * Removes the i-th entry, so the entries after it move down one index.
		 */
		public void removeAvailableGridBeans(int i) {
			synchronized (monitor()) {
				check_orphaned();
				get_store().remove_element(AVAILABLEGRIDBEANS_QNAME, i);
			}
		}
	}
}
