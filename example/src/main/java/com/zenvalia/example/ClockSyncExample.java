package com.zenvalia.example;

import com.tridium.modbusCore.client.BModbusClientDevice;
import com.tridium.modbusCore.client.BModbusClientNetwork;
import com.zenvalia.modbus.BModbusToSedonaDateTime;

import javax.baja.control.trigger.BIntervalTriggerMode;
import javax.baja.control.trigger.BTimeTrigger;
import javax.baja.sys.BRelTime;

/*
 * Does the station's part for the clock sync: builds a network, places the component, starts it
 * and prints the requests of two firings. With a device address as argument, the component goes
 * under a new device at that address instead of under the network.
 */
public class ClockSyncExample
{
	public static void main(String[] args) throws Exception
	{
		BModbusClientNetwork network = new BModbusClientNetwork();
		BModbusClientDevice device = new BModbusClientDevice();
		network.add("device1", device);

		BModbusToSedonaDateTime sync = new BModbusToSedonaDateTime();
		// A 1000 ms interval, so two firings arrive within about two seconds.
		sync.setSyncTrigger(new BTimeTrigger(BIntervalTriggerMode.make(BRelTime.make(1000))));
		// With no argument, sync sits under the network and writes to unit 0 without a reply.
		if(args.length == 0) network.add("clockSync", sync);
		else
		{
			BModbusClientDevice target = new BModbusClientDevice();
			// A non-numeric argument throws NumberFormatException before anything starts.
			target.setDeviceAddress(Integer.parseInt(args[0]));
			network.add("device" + args[0], target);
			target.add("clockSync", sync);
		}

		network.start();
		while(network.getRequests().size() < 2) Thread.sleep(100);
		// Polls every 100 ms and prints only after two requests exist. It waits forever if fewer
		// arrive.
		for(int i = 0; i < 2; i++) System.out.println(network.getRequests().get(i));
	}
}
