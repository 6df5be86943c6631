// Stand-in: BACnet point learn.
package com.tridium.bacnet.ui.point;

import com.tridium.bacnet.job.BBacnetDiscoverPointsJob;
import com.tridium.bacnet.job.BDiscoveryPoint;

import javax.baja.workbench.mgr.MgrLearn;

public abstract class PointLearn extends MgrLearn
{
	public PointLearn(BBacnetPointManager manager) { super(manager); }

	public BDiscoveryPoint lr(Object discovery) { return (BDiscoveryPoint)discovery; }

	public Object[] getChildren(Object discovery)
	{
		BDiscoveryPoint point = lr(discovery);
		if(!point.isExpandable()) return new Object[0];
		return ((BBacnetDiscoverPointsJob)getJob()).discover(point).getChildren(BDiscoveryPoint.class);
	}
}
