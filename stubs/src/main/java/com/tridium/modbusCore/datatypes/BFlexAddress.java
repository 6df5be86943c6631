// Stand-in: Modbus register address.
package com.tridium.modbusCore.datatypes;

import com.tridium.modbusCore.enums.BAddressFormatEnum;

import javax.baja.sys.BSimple;

public final class BFlexAddress extends BSimple
{
	private final String text;

	/**
	 * The format is ignored here, so getDataAddress always reads the text as a decimal number.
	 */
	public BFlexAddress(BAddressFormatEnum format, String text) { this.text = text; }

	public int getDataAddress() { return Integer.parseInt(text); }
}
