// Stand-in: a Modbus device, by unit address.
package com.tridium.modbusCore.client;

import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.sys.Property;

public class BModbusClientDevice extends BComponent
{
	public static final Property deviceAddress = newProperty(0, BInteger.make(1), null);

	public int getDeviceAddress() { return ((BInteger)get(deviceAddress)).getInt(); }
	public void setDeviceAddress(int v) { set(deviceAddress, BInteger.make(v), null); }
}
