/*
 * Workbench BACnet point manager that differs from its parent only in its learn object: makeLearn
 * returns an OntrolBacnetPointLearn bound to this manager, which then builds discovery rows, icons
 * and child entries.
 */
package com.zenvalia.bacnet.ui.point;

import com.tridium.bacnet.ui.point.BBacnetPointManager;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrLearn;

/*
 * BACnet point manager that uses its own learn handling.
 */
@NiagaraType
public class BOntrolBacnetPointManager extends BBacnetPointManager
{
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BOntrolBacnetPointManager.class);

	protected MgrLearn makeLearn()
	{
		return new OntrolBacnetPointLearn(this);
	}

}
