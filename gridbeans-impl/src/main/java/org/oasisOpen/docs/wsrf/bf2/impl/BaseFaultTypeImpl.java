package org.oasisOpen.docs.wsrf.bf2.impl;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.oasisOpen.docs.wsrf.bf2.BaseFaultType;

/**
 * The base fault type, which holds no content of its own.
 */
public class BaseFaultTypeImpl extends XmlComplexContentImpl implements
		BaseFaultType {
	public BaseFaultTypeImpl(SchemaType sType) {
		super(sType);
	}
}
