// Stand-in: BACnet binary present value.
package javax.baja.bacnet.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;

public final class BBacnetBinaryPv extends BEnum
{
	public BBacnetBinaryPv() { super(0, BEnumRange.make(new int[] {0, 1}, new String[] {"inactive", "active"})); }
}
