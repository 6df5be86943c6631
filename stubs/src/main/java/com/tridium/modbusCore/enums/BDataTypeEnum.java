// Stand-in: Modbus register data type.
package com.tridium.modbusCore.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;

public final class BDataTypeEnum extends BEnum
{
	public static final BDataTypeEnum integerType = new BDataTypeEnum();

	private BDataTypeEnum() { super(0, BEnumRange.make(new int[] {0}, new String[] {"integerType"})); }
}
