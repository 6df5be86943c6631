/*
 * Tests the learn that BOntrolBacnetPointManager builds, by feeding discovered BACnet properties
 * through its toRow, getIcon and getChildren and comparing each result as text. Every test starts
 * from a manager opened on a fresh device, whose learn holds a stub job that already knows
 * analogValue:1 with units C and a priority array. row() wraps a control point in an edit row and
 * reads back the default name and ten model columns. facets() and icon() first register property
 * info for presentValue (85) of object type 2 on the device, so the learn finds it there.
 */
package com.zenvalia.bacnet.ui.point;

import static org.junit.Assert.assertEquals;

import com.tridium.bacnet.job.BBacnetDiscoverPointsJob;
import com.tridium.bacnet.job.BDiscoveryPoint;

import java.util.Arrays;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.util.PropertyInfo;
import javax.baja.control.BControlPoint;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrLearn;

import org.junit.Test;

public class OntrolBacnetPointLearnTest
{
	private final BBacnetDevice device = new BBacnetDevice();
	private final BBacnetDiscoverPointsJob job = new BBacnetDiscoverPointsJob();
	private final BOntrolBacnetPointManager manager = new BOntrolBacnetPointManager();
	private final MgrLearn learn = manager.getLearn();
	/**
	 * The anonymous point in row() sets this to the shell's busy count at the moment toRow asks
	 * whether it is writable.
	 */
	private int busyDuringCall;

	public OntrolBacnetPointLearnTest()
	{
		// facets() and icon() put property info on this device, so the learn has to be opened on
		// this same object.
		manager.open(device);
		learn.setJob(job);
		// In the stub job, the units property gives discoverFacets {units=C} and the priorityArray
		// property makes checkForPriorityArray true for analogValue:1. The facets and default-null
		// tests depend on both.
		job.putObject(p("", 2, "units", BString.make("C")), p("", 2, "priorityArray", null));
	}

	private static BDiscoveryPoint p(String name, int type, String property, BValue value)
	{
		// Every point is instance 1 and has no facets. Only type 29 (structuredView) is
		// expandable.
		return new BDiscoveryPoint(name, BBacnetObjectIdentifier.make(type, 1), property, value, null, type == 29);
	}

	/**
	 * Returns the default name, then columns 4 to 13 of the model. So index 1 is "default null",
	 * index 2 is objectId, index 9 is facets and index 10 is "facets less priPV".
	 */
	private String[] row(BDiscoveryPoint point, boolean writable) throws Exception
	{
		MgrEditRow row = new MgrEditRow(new BControlPoint(writable, BFacets.make("priPV", BBoolean.TRUE))
		{
			public boolean isWritablePoint() { busyDuringCall = manager.getWbShell().getBusyCount(); return super.isWritablePoint(); }
		});
		learn.toRow(point, row);
		String[] cells = {row.getDefaultName(), "", "", "", "", "", "", "", "", "", ""};
		// String.valueOf turns an unset cell into the text null, as it appears in the expected
		// rows.
		for(int i = 4; i < 14; i++) cells[i - 3] = String.valueOf(row.getCell(manager.getModel().getColumn(i)));
		return cells;
	}

	private String facets(String control, boolean extensible) throws Exception
	{
		// Registers presentValue as an enumerated BacnetBinaryPv with ASN 9 and the given facet
		// control, then reads the facets column of a read-only row.
		device.putPropertyInfo(2, 85, new PropertyInfo("", 9, "bacnet:BacnetBinaryPv", true, extensible, control));
		return row(p("", 2, "presentValue", null), false)[9];
	}

	private String icon(int asn, String type, BValue value)
	{
		// A null type leaves whatever info an earlier call registered. Then the file name of the
		// icon URI is returned less its last four characters.
		if(type != null) device.putPropertyInfo(2, 85, new PropertyInfo("", asn, type, false, false, ""));
		String uri = learn.getIcon(p("", 2, "presentValue", value)).toString();
		return uri.substring(uri.lastIndexOf('/') + 1, uri.length() - 4);
	}

	@Test
	public void managerBuildsItsOwnLearnOnce()
	{
		assertEquals(OntrolBacnetPointLearn.class, learn.getClass());
		// getLearn must return the same instance every time.
		assertEquals(learn, manager.getLearn());
	}

	@Test
	public void toRowFillsTheNewRowWhileTheShellIsBusy() throws Exception
	{
		// Property info for analogOutput presentValue: data type Real, ASN 4, facet control all.
		device.putPropertyInfo(1, 85, new PropertyInfo("Real", 4, "", false, false, "all"));
		BFacets facets = BFacets.make(BFacets.make("units", BString.make("C")), "priPV", BBoolean.TRUE);
		BDiscoveryPoint point = new BDiscoveryPoint("A/B", BBacnetObjectIdentifier.make(1, 1), "presentValue", "3", null, facets, false);
		// The row is writable and analogOutput is an output, so default null is false. The facets
		// column keeps priPV, and the last column drops it.
		assertEquals("[A$2eB_3, false, analogOutput:1, presentValue, 3, null, Real, unsubscribed, writable, {units=C, priPV=true}, {units=C}]",
			Arrays.toString(row(point, true)));
		// The busy count is 1 while toRow runs and 0 afterwards, so toRow holds the shell busy for
		// exactly its own span.
		assertEquals(1, busyDuringCall);
		assertEquals(0, manager.getWbShell().getBusyCount());
	}

	@Test
	public void nameFallsBackToTheObjectIdAndShowsOtherProperties() throws Exception
	{
		// A null name falls back to the object id analogInput:1, which shows in escaped form.
		assertEquals("analogInput$3a1", row(p(null, 0, "presentValue", null), false)[0]);
		assertEquals("V$2dunits", row(p("V", 0, "units", null), false)[0]);
	}

	@Test
	public void defaultNullOnlyForWritableOutputsAndValuesWithAPriorityArray() throws Exception
	{
		String cells = "";
		for(int type : new int[] {4, 2, 5, 0}) cells += row(p("", type, "presentValue", null), true)[1] + " ";
		// Writable binaryOutput and writable analogValue (which has a priority array) give false.
		// Writable binaryValue, writable analogInput and a read-only binaryOutput give null.
		assertEquals("false false null null null", cells + row(p("", 4, "presentValue", null), false)[1]);
	}

	@Test
	public void facetControlAndEnumRangeOnDiscoveredFacets() throws Exception
	{
		// Device-specific range for the binary PV type, with the single entry 7=auto.
		device.getEnumerationList().putEnumRange("bacnet:BacnetBinaryPv", BEnumRange.make(new int[] {7}, new String[] {"auto"}));
		assertEquals("{units=C, range={0=inactive, 1=active}}", facets("all", false));
		// When the property is extensible, the device's own range replaces the standard
		// inactive/active one.
		assertEquals("{units=C, range={7=auto}}", facets("other", true));
		assertEquals("{units=C}", facets("units", false));
		// With control "no", the row keeps only its own point facets and adds nothing that was
		// discovered.
		assertEquals("{priPV=true}", facets("no", false));
	}

	@Test(expected = ClassCastException.class)
	public void shellIsReleasedWhenToRowFails() throws Exception
	{
		try
		{
			// The row wraps a device instead of a control point, so toRow fails. The finally block
			// checks that the shell is released all the same.
			learn.toRow(p("", 2, "presentValue", null), new MgrEditRow(device));
		}
		finally
		{
			assertEquals(0, manager.getWbShell().getBusyCount());
		}
	}

	@Test
	public void iconFollowsTheAsnType()
	{
		// A Boolean value alone gives booleanPoint, and no info and no value gives bacObject. ASN
		// 9 with the BacnetBinaryPv type gives booleanPoint, while ASN 9 with an empty type gives
		// enumPoint.
		assertEquals("[booleanPoint, bacObject, stringPoint, numericPoint, enumPoint, booleanPoint, database, enumPoint, bacObject]",
			Arrays.asList(icon(0, null, BBoolean.TRUE), icon(0, null, null), icon(7, "", null), icon(5, "", null), icon(9, "", null),
				icon(9, "bacnet:BacnetBinaryPv", null), icon(-2, "", null), icon(3, "", null), icon(13, "", null)).toString());
	}

	@Test
	public void structuredViewExpandsToItsMembersOrElseTheDefaultChildren()
	{
		BDiscoveryPoint view = p("", 29, "nodeType", null), list = p("", 29, "subordinateList", null);
		job.putObject(view, list);
		// The subordinate list names analogInput:1 and structuredView:2 as members.
		job.putElements(list, p("", 29, "", BBacnetObjectIdentifier.make(0, 1)), p("", 29, "", BBacnetObjectIdentifier.make(29, 2)));
		job.putObject(p("", 0, "objectName", BString.make("T")), p("", 0, "presentValue", BString.make("21")));
		Object[] members = learn.getChildren(view);
		// Each member shows as its presentValue point, named by its objectName. structuredView:2
		// has no registered properties, so its name and value are empty and it stays expandable.
		assertEquals("[T analogInput:1 presentValue = 21,  structuredView:2 nodeType = ]", Arrays.toString(members));
		assertEquals(true, ((BDiscoveryPoint)members[1]).isExpandable());
		// With an element that is not an object identifier, the learn is expected to fall back to
		// the default children, which are the two registered properties of structuredView:1.
		job.putElements(list, p("", 29, "", BString.make("bad")));
		assertEquals(2, learn.getChildren(view).length);
		// A point that is not expandable has no children.
		assertEquals(0, learn.getChildren(p("", 0, "nodeType", null)).length);
	}
}
