// Stand-in: a discovered BACnet property.
package com.tridium.bacnet.job;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.sys.BComplex;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;

public class BDiscoveryPoint extends BComplex
{
	private final String objectName, propertyIdentifier, index;
	private final BBacnetObjectIdentifier objectId;
	private final BValue value;
	private final BFacets facets;
	private final boolean expandable;

	public BDiscoveryPoint(String objectName, BBacnetObjectIdentifier objectId, String propertyIdentifier, BValue value, BFacets facets, boolean expandable)
	{
		this(objectName, objectId, propertyIdentifier, "", value, facets, expandable);
	}

	public BDiscoveryPoint(String objectName, BBacnetObjectIdentifier objectId, String propertyIdentifier, String index, BValue value, BFacets facets, boolean expandable)
	{
		this.objectName = objectName;
		this.objectId = objectId;
		this.propertyIdentifier = propertyIdentifier;
		this.index = index;
		this.value = value;
		this.facets = facets;
		this.expandable = expandable;
	}

	public String getObjectName() { return objectName; }
	public BBacnetObjectIdentifier getObjectId() { return objectId; }
	public String getPropertyIdentifier() { return propertyIdentifier; }
	public int getPropertyId() { return BEnumRange.make(BBacnetPropertyIdentifier.TYPE).getOrdinal(propertyIdentifier); }
	public String getIndex() { return index; }
	public BValue getValue() { return value; }
	public BFacets getFacets() { return facets; }
	public boolean isExpandable() { return expandable; }
	public String toString() { return objectName + " " + objectId + " " + propertyIdentifier + " = " + value; }
}
