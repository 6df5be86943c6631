/*
 * Turns BACnet point discovery results into manager rows, icons and tree children. toRow fills a
 * new point row from a discovered point, using the device's property info and the running
 * discovery job for extra lookups such as priority array checks and facets. getIcon picks an icon
 * from the property's ASN type. getChildren expands one object type and property pair by
 * discovering its member list and then a presentValue point for each member. toRow and getChildren
 * cast the learn's job to a discover-points job, so they depend on that job being the current one.
 */
package com.zenvalia.bacnet.ui.point;

import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.job.BBacnetDiscoverPointsJob;
import com.tridium.bacnet.job.BDiscoveryPoint;
import com.tridium.bacnet.job.BDiscoveryPointTable;
import com.tridium.bacnet.ui.point.BBacnetPointManager;
import com.tridium.bacnet.ui.point.PointLearn;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.util.PropertyInfo;
import javax.baja.control.BControlPoint;
import javax.baja.gx.BImage;
import javax.baja.naming.SlotPath;
import javax.baja.nre.util.TextUtil;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.units.BUnit;
import javax.baja.util.BTypeSpec;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.mgr.MgrEditRow;

/*
 * Point learn that builds rows from discovered points and expands
 * the member list of group objects.
 */

public class OntrolBacnetPointLearn extends PointLearn
{
	public OntrolBacnetPointLearn(BBacnetPointManager manager)
	{
		super(manager);
	}

	/**
	 * A current job of any other type makes this cast throw ClassCastException.
	 */
	BBacnetDiscoverPointsJob getDiscoveryJob()
	{
		return (BBacnetDiscoverPointsJob)getJob();
	}

	public void toRow(Object discovery, MgrEditRow row) throws Exception
	{

		BWbShell wbShell = getManager().getWbShell();
		// The shell stays busy for the whole conversion; exitBusy runs on both the normal and the
		// exception path, and the exception is then rethrown.
		wbShell.enterBusy();
		try
		{
			BBacnetPointManager manager = (BBacnetPointManager)getManager();

			BDiscoveryPoint dp = lr(discovery);
			BControlPoint target = (BControlPoint)row.getTarget();

			// Extract a name
			int propId = dp.getPropertyId();
			// May return null, in which case the index-free type cell, enum range and
			// facet-control handling below are all skipped.
			PropertyInfo propertyInfo = manager.getDevice().getPropertyInfo(dp.getObjectId().getObjectType(), propId);

			String name = dp.getObjectName();
			// A null or empty object name falls back to the object identifier's string form.
			if(name == null || name.length() == 0) name = dp.getObjectId().toString();
			// 85 = presentValue
			if(dp.getPropertyId() != 85) name += '-' + dp.getPropertyIdentifier();

			if(dp.getIndex().length() > 0) name += '_' + dp.getIndex();
			// Slashes become dots before slot escaping, so an object named "Room/1" read at
			// presentValue with no index gives "Room.1" as input to SlotPath.escape.
			name = SlotPath.escape(TextUtil.replace(name, "/", "."));

			row.setDefaultName(name);

			// objectId
			row.setCell(manager.getModel().getColumn(5), dp.getObjectId());

			// propertyId
			row.setCell(manager.getModel().getColumn(6), BDynamicEnum.make(propId, BEnumRange.make(BBacnetPropertyIdentifier.TYPE)));

			// index col
			if(dp.getIndex().length() > 0) row.setCell(manager.getModel().getColumn(7), BInteger.make(dp.getIndex()));

			// type col
			if(propertyInfo != null) row.setCell(manager.getModel().getColumn(9), BString.make(propertyInfo.getDataType()));

			// access col
			String access = "readonly";
			// Only a writable target point is marked "writable"; every other point is "readonly".
			if(target.isWritablePoint()) access = "writable";
			row.setCell(manager.getModel().getColumn(11), BString.make(access));

			// active col
			row.setCell(manager.getModel().getColumn(10), BString.make("unsubscribed"));

			// default null col
			boolean hasNull = false;
			// The default-null cell is filled only for writable targets whose object type either
			// always has a priority array or is confirmed by the discovery job to have one;
			// otherwise the cell is left unchanged.
			if(target.isWritablePoint())
			{
				int objectType = dp.getObjectId().getObjectType();
				// output object types always have a priority array
				if(objectType == 1 ||
					objectType == 4 ||
					objectType == 14) hasNull = true;
				// value object types may have one
				if(objectType == 2 ||
					objectType == 5 ||
					objectType == 19) hasNull = getDiscoveryJob().checkForPriorityArray(dp.getObjectId()).getBoolean();
				if(hasNull) row.setCell(manager.getModel().getColumn(4), BBoolean.make(false));
			}

			// facets col
			BFacets pointFacets = target.getFacets();  // pointfacets is for BControlPoint
			BFacets facets = dp.getFacets();           // facets are for BDiscoveryPoint

			// When the discovered point carries no facets, the job discovers them for the object
			// before the property info refines them.
			if(facets == null || facets.isNull()) facets = getDiscoveryJob().discoverFacets(dp.getObjectId());

			if(propertyInfo != null)
			{
				if(propertyInfo.isEnum())
				{
					// The enum range comes from a fresh instance of the property's declared type,
					// or from the device's enumeration list when the enumeration is extensible.
					// Either range is added as the "range" facet.
					BEnum e = (BEnum)BTypeSpec.make(propertyInfo.getType()).getInstance();
					BEnumRange r = e.getRange();
					if(propertyInfo.isExtensible()) r = manager.getDevice().getEnumerationList().getEnumRange(propertyInfo.getType());
					facets = BFacets.make(facets, "range", r);
				}

				// The facet-control string decides what the point gets: "all" takes every
				// discovered facet, "units" keeps only the units facet, "no" keeps the target's
				// own facets, and any other value takes the discovered facets when they are
				// present.
				if(propertyInfo.getFacetControl().equals("all"))
				{
					pointFacets = facets;
				}
				else if(propertyInfo.getFacetControl().equals("units"))
				{
					pointFacets = BFacets.make("units", (BUnit)facets.getFacet("units"));
				}
				else if(propertyInfo.getFacetControl().equals("no"))
				{
				}
				else if(facets != null && !facets.isNull())
				{
					pointFacets = facets;
				}
			}

			// Column 12 gets the full facet set and column 13 the same set without priPV.
			row.setCell(manager.getModel().getColumn(12), pointFacets);
			pointFacets = BFacets.makeRemove(pointFacets, "priPV");
			row.setCell(manager.getModel().getColumn(13), pointFacets);
		}
		catch(Exception e)
		{
			wbShell.exitBusy();
			throw e;
		}
		wbShell.exitBusy();
	}

	/**
	 * The ASN type comes from the device property info or, when that is missing, from the type of
	 * the discovered value.
	 */
	public BImage getIcon(Object discovery)
	{
		BBacnetPointManager manager = (BBacnetPointManager)getManager();
		BDiscoveryPoint disPt = lr(discovery);
		BImage image = null;

		try
		{
			int asn = -1;
			int propId = disPt.getPropertyId();
			PropertyInfo propertyInfo = manager.getDevice().getPropertyInfo(disPt.getObjectId().getObjectType(), propId);

			if(propertyInfo != null) asn = propertyInfo.getAsnType();
			else
				// fall back to the ASN type of the discovered value
				asn = AsnUtil.getAsnType(disPt.getValue().getType());

			switch(asn)
			{
				case 1:
					image = BImage.make("module://icons/x16/control/booleanPoint.png");
					break;
				case -6:
				case -5:
				case -4:
				case -3:
				case -1:
				case 0:
				case 6:
				case 7:
				case 8:
				case 10:
				case 11:
				case 12:
					image = BImage.make("module://icons/x16/control/stringPoint.png");
					break;
				case 4:
				case 5:
					image = BImage.make("module://icons/x16/control/numericPoint.png");
					break;
				case 9:
					// ASN type 9 shows the boolean icon only when the property info names
					// bacnet:BacnetBinaryPv; otherwise it shows the enum icon.
					if(propertyInfo != null && propertyInfo.getType().equals("bacnet:BacnetBinaryPv")) // binary point
					{
						image = BImage.make("module://icons/x16/control/booleanPoint.png");
					}
					else
					{
						image = BImage.make("module://icons/x16/control/enumPoint.png");
					}
					break;
				case -2:
					image = BImage.make("module://icons/x16/database.png");
					break;
				case 2:
				case 3:
					image = BImage.make("module://icons/x16/control/enumPoint.png");
					break;

				default:
					break;
			}
		}
		catch(Exception e)
		{
			// A failure is printed and leaves image null, so the generic object icon below is
			// used.
			e.printStackTrace();
			System.out.println("Error getting icon for discovery point:" + disPt);
		}

		// Unmatched ASN types from the default case also end up with this generic icon.
		if(image == null) image = BImage.make("module://bacnet/com/tridium/bacnet/ui/icons/bacObject.png");
		return image;
	}

	/**
	 * Only a discovered point of object type 29 at property 208 is expanded. Every other point,
	 * and any failure, falls back to the parent's children.
	 */
	public Object[] getChildren(Object discovery)
	{
		// For the member list of a group object, return its members as children;
		// otherwise use the default handling.
		try
		{
			BDiscoveryPoint disPt = lr(discovery);

			// object type 29 with property 208
			if(disPt.getObjectId().getObjectType() == 29 && disPt.getPropertyId() == 208)
			{
				// Discovers the object's properties so that the member list (property 211) can be
				// found among them.
				BDiscoveryPointTable propTable = getDiscoveryJob().discover(lr(disPt));

				BDiscoveryPoint[] properties = propTable.getChildren(BDiscoveryPoint.class);  // Get props

				// locate the one we want
				for(int p = 0; p < properties.length; p++)
				{
					BDiscoveryPoint disPropertyValue = properties[ p ];
					if(disPropertyValue.getPropertyId() != 211) continue;  // the member list

					// Each entry of the discovered member list holds a value string that decodes
					// to the member's object identifier.
					BDiscoveryPointTable chTable = getDiscoveryJob().discover(disPropertyValue);
					BDiscoveryPoint[] dp = chTable.getChildren(BDiscoveryPoint.class);

					BDiscoveryPoint[] members = new BDiscoveryPoint[ dp.length ];
					for(int q = 0; q < dp.length; q++)
					{
						BDiscoveryPoint entry = dp[ q ];
						String stringPath = entry.getValue().toString();
						BBacnetObjectIdentifier leafid = (BBacnetObjectIdentifier)entry.getObjectId().decodeFromString(stringPath);

						BDiscoveryPoint memberPoint = new BDiscoveryPoint(entry.getObjectName(), leafid, "presentValue", null, null, true);
						// A temporary presentValue point is discovered to read the member's
						// objectName and presentValue. If either is absent, the name stays empty
						// or the value stays BString.DEFAULT.
						BDiscoveryPointTable childTab = getDiscoveryJob().discover(memberPoint);
						BDiscoveryPoint[] discovered = childTab.getChildren(BDiscoveryPoint.class);

						// scan these to get value and name (77 = objectName, 85 = presentValue)
						String name = "";
						BValue value = BString.DEFAULT;
						for(int i = 0; i < discovered.length; i++)
						{
							BDiscoveryPoint disValue = discovered[ i ];
							if(disValue.getPropertyId() == 77) name = disValue.getValue().toString();
							if(disValue.getPropertyId() == 85) value = disValue.getValue();
						}

						// Members of object type 29 are returned with the nodeType property and a
						// true final constructor flag; all others get presentValue and false.
						boolean isNodeType = leafid.getObjectType() == 29;
						String propertyId = "presentValue";
						if(isNodeType) propertyId = "nodeType";
						members[ q ] = new BDiscoveryPoint(name, leafid, propertyId, value, BFacets.NULL, isNodeType);
					}//for leaf

					// Returns after the first member-list property, so later properties are never
					// scanned. If none has id 211, the parent's children are returned.
					return members;
				}
			}
		}
		catch(Exception e)
		{
			// The error is printed and control falls through to the parent's handling.
			e.printStackTrace();
		}
		return super.getChildren(discovery);
	}
}
