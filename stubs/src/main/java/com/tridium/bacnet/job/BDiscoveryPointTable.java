// Stand-in: the points a discovery answers.
package com.tridium.bacnet.job;

import java.util.List;

import javax.baja.sys.BComponent;

public class BDiscoveryPointTable extends BComponent
{
	BDiscoveryPointTable(List<BDiscoveryPoint> points)
	{
		for(int i = 0; i < points.size(); i++) add("point" + i, points.get(i));
	}
}
