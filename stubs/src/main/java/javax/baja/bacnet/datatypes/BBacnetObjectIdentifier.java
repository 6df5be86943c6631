// Stand-in: BACnet object identifier, type:instance.
package javax.baja.bacnet.datatypes;

import java.util.Arrays;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;

public final class BBacnetObjectIdentifier extends BSimple
{
	/**
	 * Only some BACnet object types are named. The empty slots and anything past structuredView
	 * print as a number, such as 6:1, where the BACnet standard names every type.
	 */
	private static final String[] TYPES = ("analogInput,analogOutput,analogValue,binaryInput,binaryOutput,binaryValue,,,device,,,,,"
		+ "multiStateInput,multiStateOutput,,,,,multiStateValue,,,,,,,,,,structuredView").split(",");
	private final int objectType, instance;

	private BBacnetObjectIdentifier(int objectType, int instance) { this.objectType = objectType; this.instance = instance; }

	public static BBacnetObjectIdentifier make(int objectType, int instance) { return new BBacnetObjectIdentifier(objectType, instance); }
	public int getObjectType() { return objectType; }

	public BObject decodeFromString(String s)
	{
		String[] parts = s.split(":");
		int type = Arrays.asList(TYPES).indexOf(parts[0]);
		return make(type >= 0 ? type : Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
	}

	public String toString()
	{
		String name = objectType < TYPES.length ? TYPES[objectType] : "";
		return (name.isEmpty() ? String.valueOf(objectType) : name) + ':' + instance;
	}
}
