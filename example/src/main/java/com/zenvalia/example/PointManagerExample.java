/*
 * Builds a device and a stub discovery job by hand and opens the point manager on that device. For
 * an analog output, a binary value and a structured view, it prints the default name, icon and
 * children, followed by every model column from 4 to 13 that has a value. Each row wraps a new
 * control point with empty facets, and the binary value's point is the only one that is read-only.
 */
package com.zenvalia.example;

import com.tridium.bacnet.job.*;
import com.zenvalia.bacnet.ui.point.BOntrolBacnetPointManager;

import java.util.Arrays;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetBinaryPv;
import javax.baja.bacnet.util.PropertyInfo;
import javax.baja.control.BControlPoint;
import javax.baja.sys.*;
import javax.baja.workbench.mgr.*;

// Does the workbench's part: opens the point manager on a device, prints each point's row, icon and children.
public class PointManagerExample
{
	static BDiscoveryPoint p(String name, int type, int instance, String property, BValue value)
	{
		// Only structuredView (type 29) points are expandable.
		return new BDiscoveryPoint(name, BBacnetObjectIdentifier.make(type, instance), property, value, null, type == 29);
	}

	public static void main(String[] args) throws Exception
	{
		BBacnetDevice device = new BBacnetDevice();
		// analogOutput presentValue is Real with ASN 4, and its facet control is limited to units.
		device.putPropertyInfo(1, 85, new PropertyInfo("Real", 4, "", false, false, "units"));
		// binaryValue presentValue is an enumerated BacnetBinaryPv, and its facet control is all.
		device.putPropertyInfo(5, 85, new PropertyInfo("Enumerated", 9, "bacnet:BacnetBinaryPv", true, false, "all"));
		BDiscoveryPoint ao = p("Supply/Temp", 1, 1, "presentValue", BString.make("21")), bv = p("Fan", 5, 1, "presentValue", new BBacnetBinaryPv());
		BDiscoveryPoint view = p("Floor", 29, 1, "nodeType", BString.make("area")), list = p("", 29, 1, "subordinateList", null);
		BBacnetDiscoverPointsJob job = new BBacnetDiscoverPointsJob();
		// The stub job builds the units facet from this units value, celsius.
		job.putObject(ao, p("", 1, 1, "objectName", BString.make("Supply/Temp")), p("", 1, 1, "units", BString.make("celsius")));
		// A priorityArray property makes checkForPriorityArray true for the binary value.
		job.putObject(bv, p("", 5, 1, "priorityArray", null));
		job.putObject(view, list);
		// The view's members are the analog output and structuredView:2, and only the objectName
		// is known for structuredView:2.
		job.putElements(list, p("", 29, 1, "", ao.getObjectId()), p("", 29, 1, "", BBacnetObjectIdentifier.make(29, 2)));
		job.putObject(p("", 29, 2, "objectName", BString.make("Zone")));

		BOntrolBacnetPointManager manager = new BOntrolBacnetPointManager();
		manager.open(device);
		MgrLearn learn = manager.getLearn();
		learn.setJob(job);
		for(BDiscoveryPoint point : new BDiscoveryPoint[] {ao, bv, view})
		{
			// Every point is writable except the binary value.
			MgrEditRow row = new MgrEditRow(new BControlPoint(point != bv, BFacets.NULL));
			learn.toRow(point, row);
			System.out.println(row.getDefaultName() + ": icon " + learn.getIcon(point) + ", children " + Arrays.toString(learn.getChildren(point)));
			for(int i = 4; i < 14; i++)
			{
				String column = manager.getModel().getColumn(i);
				// Unset cells are skipped.
				if(row.getCell(column) != null) System.out.println("  " + column + " = " + row.getCell(column));
			}
		}
	}
}
