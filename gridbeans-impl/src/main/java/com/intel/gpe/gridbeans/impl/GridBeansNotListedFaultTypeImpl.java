package com.intel.gpe.gridbeans.impl;

import com.intel.gpe.gridbeans.GridBeansNotListedFaultType;

import org.apache.xmlbeans.SchemaType;
import org.oasisOpen.docs.wsrf.bf2.impl.BaseFaultTypeImpl;

/**
 * The fault body; all of its content comes from the base fault type.
 */
public class GridBeansNotListedFaultTypeImpl extends BaseFaultTypeImpl implements
		GridBeansNotListedFaultType {
	public GridBeansNotListedFaultTypeImpl(SchemaType sType) {
		super(sType);
	}
}
