// Stand-in: Modbus address format.
package com.tridium.modbusCore.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;

public final class BAddressFormatEnum extends BEnum
{
	public static final BAddressFormatEnum decimal = new BAddressFormatEnum();

	private BAddressFormatEnum() { super(0, BEnumRange.make(new int[] {0}, new String[] {"decimal"})); }
}
