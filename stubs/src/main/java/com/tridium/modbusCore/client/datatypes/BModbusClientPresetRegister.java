// Stand-in: a Modbus preset register value.
package com.tridium.modbusCore.client.datatypes;

import javax.baja.sys.BComplex;

public class BModbusClientPresetRegister extends BComplex
{
	private float value;

	public float getValue() { return value; }
	public void setValue(float v) { value = v; }
}
