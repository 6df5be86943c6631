// Stand-in: Modbus network and line, keeping each request.
package com.tridium.modbusCore.client;

import com.tridium.basicdriver.message.Message;
import com.tridium.modbusCore.client.datatypes.BModbusClientPresetRegisters;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.baja.sys.BComponent;
import javax.baja.sys.BRelTime;

public class BModbusClientNetwork extends BComponent
{
	private final List<Message> requests = new CopyOnWriteArrayList<>();

	public String getModbusMode() { return "tcp"; }
	public BModbusClientDevice[] getDevices() { return getChildren(BModbusClientDevice.class); }
	public List<Message> getRequests() { return requests; }

	/**
	 * A real network transmits the request on its line, but here nothing is sent. The request is
	 * stored and handed straight back to the listener as its reply on the calling thread, so every
	 * write succeeds.
	 */
	public void sendAsyncWrite(Message message, BModbusClientPresetRegisters listener, BRelTime timeout, int retries)
	{
		requests.add(message);
		listener.processMessage(message);
	}
}
