// Stand-in: BACnet discovery job, answering from what is put on it.
package com.tridium.bacnet.job;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.units.BUnit;

public class BBacnetDiscoverPointsJob extends BComponent
{
	private final Map<String, List<BDiscoveryPoint>> points = new HashMap<>();

	public void putObject(BDiscoveryPoint... properties) { points.put(properties[0].getObjectId().toString(), Arrays.asList(properties)); }
	public void putElements(BDiscoveryPoint list, BDiscoveryPoint... elements) { points.put(list.getObjectId() + "." + list.getPropertyId(), Arrays.asList(elements)); }

	public BDiscoveryPointTable discover(BDiscoveryPoint point)
	{
		List<BDiscoveryPoint> found = points.get(point.getObjectId() + "." + point.getPropertyId());
		return new BDiscoveryPointTable(found != null ? found : properties(point.getObjectId()));
	}

	public BBoolean checkForPriorityArray(BBacnetObjectIdentifier id) { return BBoolean.make(property(id, 87) != null); }

	public BFacets discoverFacets(BBacnetObjectIdentifier id)
	{
		BDiscoveryPoint units = property(id, 117);
		return units == null ? BFacets.NULL : BFacets.make("units", BUnit.make(units.getValue().toString()));
	}

	private List<BDiscoveryPoint> properties(BBacnetObjectIdentifier id) { return points.getOrDefault(id.toString(), Collections.emptyList()); }

	private BDiscoveryPoint property(BBacnetObjectIdentifier id, int propertyId)
	{
		for(BDiscoveryPoint p : properties(id)) if(p.getPropertyId() == propertyId) return p;
		return null;
	}
}
