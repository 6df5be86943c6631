// Stand-in: BACnet property identifiers used here.
package javax.baja.bacnet.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetPropertyIdentifier extends BEnum
{
	/**
	 * Only six property identifiers are held here, while the BACnet enumeration has far more.
	 */
	private static final BEnumRange RANGE = BEnumRange.make(new int[] {77, 85, 87, 117, 208, 211},
		new String[] {"objectName", "presentValue", "priorityArray", "units", "nodeType", "subordinateList"});
	public static final Type TYPE = Sys.loadType(BBacnetPropertyIdentifier.class);

	public BBacnetPropertyIdentifier() { super(85, RANGE); }
}
