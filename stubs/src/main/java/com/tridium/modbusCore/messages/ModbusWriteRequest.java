// Stand-in: a Modbus write request.
package com.tridium.modbusCore.messages;

import com.tridium.basicdriver.message.Message;
import com.tridium.modbusCore.client.BModbusClientDevice;

public class ModbusWriteRequest extends Message
{
	private final int unit, function, address, count;
	private final byte[] data;
	private boolean responseExpected;

	public ModbusWriteRequest(String mode, BModbusClientDevice device, int unit, int function, int address, int count, byte[] data)
	{
		this.unit = unit;
		this.function = function;
		this.address = address;
		this.count = count;
		this.data = data;
	}

	public void setResponseExpected(boolean v) { responseExpected = v; }

	public String toString()
	{
		StringBuilder s = new StringBuilder("unit " + unit + ", function " + function + ", address " + address + ", " + count + " registers, reply expected " + responseExpected + ", data");
		for(byte b : data) s.append(String.format(" %02x", b));
		return s.toString();
	}
}
