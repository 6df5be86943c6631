// Stand-in: BACnet point manager view.
package com.tridium.bacnet.ui.point;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.workbench.mgr.BManager;
import javax.baja.workbench.mgr.MgrLearn;
import javax.baja.workbench.mgr.MgrModel;

public abstract class BBacnetPointManager extends BManager
{
	private final MgrModel model = new MgrModel("0", "1", "2", "3", "default null", "objectId", "propertyId", "index",
		"8", "type", "active", "access", "facets", "facets less priPV");
	private BBacnetDevice device;

	public void open(BBacnetDevice v) { device = v; }
	public BBacnetDevice getDevice() { return device; }
	public MgrModel getModel() { return model; }

	protected abstract MgrLearn makeLearn();
}
