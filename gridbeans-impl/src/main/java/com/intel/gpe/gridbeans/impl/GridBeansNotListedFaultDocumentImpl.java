/*
 * XmlBeans document type that holds the GridBeansNotListedFault element, whose body is a
 * GridBeansNotListedFaultType. All three accessors lock the store's monitor and check that the
 * document is still attached. The getter returns the first element or null. The setter copies
 * content into that first element, creating it when it is missing. addNew always appends another
 * element, so it can leave more than one.
 */
package com.intel.gpe.gridbeans.impl;

import com.intel.gpe.gridbeans.GridBeansNotListedFaultDocument;
import com.intel.gpe.gridbeans.GridBeansNotListedFaultType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Wrapper around a single GridBeansNotListedFault element, whose body is a
 * GridBeansNotListedFaultType.
 */
public class GridBeansNotListedFaultDocumentImpl extends XmlComplexContentImpl
		implements GridBeansNotListedFaultDocument {
	private static final QName GRIDBEANSNOTLISTEDFAULT_QNAME = new QName(
			"http://gpe.intel.com/services/gbs", "GridBeansNotListedFault");

	public GridBeansNotListedFaultDocumentImpl(SchemaType sType) {
		super(sType);
	}

	public GridBeansNotListedFaultType getGridBeansNotListedFault() {
		synchronized (monitor()) {
			check_orphaned();
			GridBeansNotListedFaultType target = null;
			target = (GridBeansNotListedFaultType) get_store()
					.find_element_user(GRIDBEANSNOTLISTEDFAULT_QNAME, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * Overwrites the first existing element or creates it; repeated calls keep one child.
	 */
	public void setGridBeansNotListedFault(
			GridBeansNotListedFaultType gridBeansNotListedFault) {
		synchronized (monitor()) {
			check_orphaned();
			GridBeansNotListedFaultType target = null;
			target = (GridBeansNotListedFaultType) get_store()
					.find_element_user(GRIDBEANSNOTLISTEDFAULT_QNAME, 0);
			if (target == null) {
				target = (GridBeansNotListedFaultType) get_store()
						.add_element_user(GRIDBEANSNOTLISTEDFAULT_QNAME);
			}
			// XmlObject.set copies the content of the given value into the stored element rather
			// than keeping the reference.
			target.set(gridBeansNotListedFault);
		}
	}

	/**
	 * Unlike the setter, this always appends, so calling it after a set or twice leaves two
	 * elements while the getter still sees only the first.
	 */
	public GridBeansNotListedFaultType addNewGridBeansNotListedFault() {
		synchronized (monitor()) {
			check_orphaned();
			GridBeansNotListedFaultType target = null;
			target = (GridBeansNotListedFaultType) get_store()
					.add_element_user(GRIDBEANSNOTLISTEDFAULT_QNAME);
			return target;
		}
	}
}
