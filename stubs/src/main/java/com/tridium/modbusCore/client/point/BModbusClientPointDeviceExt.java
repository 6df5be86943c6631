// Stand-in: a Modbus device's point extension.
package com.tridium.modbusCore.client.point;

import javax.baja.sys.BComponent;

public class BModbusClientPointDeviceExt extends BComponent
{
}
