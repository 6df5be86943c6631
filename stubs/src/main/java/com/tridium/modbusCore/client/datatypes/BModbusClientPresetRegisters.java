// Stand-in: Modbus preset registers.
package com.tridium.modbusCore.client.datatypes;

import com.tridium.basicdriver.message.Message;
import com.tridium.modbusCore.client.BModbusClientDevice;
import com.tridium.modbusCore.client.BModbusClientNetwork;
import com.tridium.modbusCore.datatypes.BFlexAddress;
import com.tridium.modbusCore.enums.BAddressFormatEnum;
import com.tridium.modbusCore.enums.BDataTypeEnum;
import com.tridium.modbusCore.messages.ModbusWriteRequest;

import java.nio.ByteBuffer;

import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Topic;

public abstract class BModbusClientPresetRegisters extends BComponent
{
	public static final Property status = newProperty(0, BStatus.DEFAULT, null);
	public static final Property writeOnInputChange = newProperty(0, true, null);
	public static final Property dataType = newProperty(0, BDataTypeEnum.integerType, null);
	public static final Property startingAddress = newProperty(0, new BFlexAddress(BAddressFormatEnum.decimal, "0"), null);
	public static final Action write = newAction(0);
	public static final Action addPresetRegisterValue = newAction(0);
	public static final Topic writeSuccessful = newTopic(0);

	public abstract BModbusClientDevice getDevice();
	public abstract BModbusClientNetwork getNetwork();

	public void doWrite() { writePresetValues(); }
	public void doAddPresetRegisterValue(BModbusClientPresetRegister r) { add("register" + getChildren(BModbusClientPresetRegister.class).length, r); }
	public BFlexAddress getAbsoluteStartingAddress() { return (BFlexAddress)get(startingAddress); }
	public void setStatus(BStatus v) { set(status, v, null); }
	public void fireWriteSuccessful(BValue event) { fire(writeSuccessful, event, null); }

	public void writePresetValues()
	{
		BModbusClientPresetRegister[] registers = getChildren(BModbusClientPresetRegister.class);
		ByteBuffer data = ByteBuffer.allocate(2 * registers.length);
		for(BModbusClientPresetRegister r : registers) data.putShort((short)r.getValue());
		BModbusClientDevice device = getDevice();
		ModbusWriteRequest request = new ModbusWriteRequest(getNetwork().getModbusMode(), device, device.getDeviceAddress(), 16,
			getAbsoluteStartingAddress().getDataAddress(), registers.length, data.array());
		request.setResponseExpected(true);
		getNetwork().sendAsyncWrite(request, this, BRelTime.make(10000), 0);
	}

	public void processMessage(Message message)
	{
		setStatus(BStatus.DEFAULT);
		fireWriteSuccessful(null);
	}
}
