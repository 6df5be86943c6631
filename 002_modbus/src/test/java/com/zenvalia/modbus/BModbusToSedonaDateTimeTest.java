/*
 * Tests a component that writes the clock to six Modbus registers when its sync trigger fires. The
 * stub network keeps each request as text. fireUnder places the component under a given parent and
 * links its writeSuccessful topic to a counting probe. It then starts the network, fires the
 * trigger once by hand and returns the first request, which each test checks for unit, broadcast,
 * address or data.
 */
package com.zenvalia.modbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tridium.modbusCore.client.BModbusClientDevice;
import com.tridium.modbusCore.client.BModbusClientNetwork;
import com.tridium.modbusCore.client.datatypes.BModbusClientPresetRegister;
import com.tridium.modbusCore.client.point.BModbusClientPointDeviceExt;

import java.time.LocalDateTime;

import javax.baja.control.trigger.BTimeTrigger;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;

import org.junit.Test;

public class BModbusToSedonaDateTimeTest
{
	/**
	 * Counts writeSuccessful events through a link to its hit action.
	 */
	public static class Probe extends BComponent
	{
		public static final Action hit = newAction(0);
		int hits;
		public void doHit() { hits++; }
	}

	private final BModbusClientNetwork network = new BModbusClientNetwork();
	private final BModbusClientDevice device = new BModbusClientDevice();
	private final BModbusToSedonaDateTime sync = new BModbusToSedonaDateTime();
	private final Probe probe = new Probe();

	private String fireUnder(BComponent parent) throws Exception
	{
		// Address 5 lets the tests that place the component under a device see unit 5.
		device.setDeviceAddress(5);
		network.add("device", device);
		parent.add("sync", sync);
		probe.linkTo("probe", sync, BModbusToSedonaDateTime.writeSuccessful, Probe.hit);
		network.start();
		// Fires the trigger's topic directly instead of waiting for its timer.
		sync.getSyncTrigger().fire(BTimeTrigger.fireTrigger, null, null);
		// Exactly one success event is expected for each firing.
		assertEquals(1, probe.hits);
		return network.getRequests().get(0).toString();
	}

	private static String data(int... values)
	{
		StringBuilder s = new StringBuilder(", data");
		// Writes each value as two bytes in lower-case hex, high byte first, which matches the
		// request text. For example, 2024 gives " 07 e8".
		for(int v : values) s.append(String.format(" %02x %02x", v >> 8, v & 0xFF));
		return s.toString();
	}

	private static String clock(LocalDateTime t)
	{
		// Register order is hour, minute, second, year, month, day.
		return data(t.getHour(), t.getMinute(), t.getSecond(), t.getYear(), t.getMonthValue(), t.getDayOfMonth());
	}

	@Test
	public void broadcastsTheClockWhenTriggered() throws Exception
	{
		LocalDateTime before = LocalDateTime.now();
		String sent = fireUnder(network);
		LocalDateTime after = LocalDateTime.now();
		// Under the network the write goes to unit 0 with no reply expected.
		String request = "unit 0, function 16, address 61440, 6 registers, reply expected false";
		// The clock is read before and after, and either reading may match, so a second turning
		// over during the call does not fail the test.
		assertTrue(sent, sent.equals(request + clock(before)) || sent.equals(request + clock(after)));
	}

	@Test
	public void restartKeepsTheOneSyncLink() throws Exception
	{
		// The component is started here and started again by the network, yet only one link may
		// result, so the probe still sees exactly one hit.
		sync.start();
		fireUnder(network);
	}

	@Test
	public void writesToTheDeviceAbove() throws Exception
	{
		assertTrue(fireUnder(device).startsWith("unit 5, function 16, address 61440, 6 registers, reply expected true, data"));
	}

	@Test
	public void writesToTheDeviceAboveItsPointDeviceExt() throws Exception
	{
		BModbusClientPointDeviceExt points = new BModbusClientPointDeviceExt();
		device.add("points", points);
		// Under the point extension, the unit still comes from the device above it.
		assertTrue(fireUnder(points).startsWith("unit 5, "));
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesOtherParents()
	{
		new BTimeTrigger().add("sync", sync);
	}

	@Test
	public void registersAreRoundedHalfAwayFromZeroAndClamped()
	{
		network.add("device", device);
		network.add("sync", sync);
		float[] values = {14.5F, 2.49F, 70000, -3.2F, -0.4F, 65535};
		BModbusClientPresetRegister[] registers = sync.getChildren(BModbusClientPresetRegister.class);
		for(int i = 0; i < 6; i++) registers[i].setValue(values[i]);
		sync.writePresetValues();
		// 14.5 becomes 15, 2.49 becomes 2, and 70000 clamps to 65535. -3.2 clamps to 0, -0.4
		// rounds to 0, and 65535 stays as it is.
		assertTrue(network.getRequests().get(0).toString().endsWith(data(15, 2, 65535, 0, 0, 65535)));
	}

	@Test
	public void keepsItsSixRegisters()
	{
		// Adding a register through the action must still leave exactly six.
		sync.invoke(BModbusToSedonaDateTime.addPresetRegisterValue, new BModbusClientPresetRegister(), null);
		assertEquals(6, sync.getChildren(BModbusClientPresetRegister.class).length);
	}
}
