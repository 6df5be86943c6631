// Stand-in: a BACnet device.
package javax.baja.bacnet;

import java.util.HashMap;
import java.util.Map;

import javax.baja.bacnet.util.PropertyInfo;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnumRange;

public class BBacnetDevice extends BComponent
{
	private final Map<String, PropertyInfo> propertyInfos = new HashMap<>();
	private final EnumerationList enumerationList = new EnumerationList();

	public PropertyInfo getPropertyInfo(int objectType, int propertyId) { return propertyInfos.get(objectType + "." + propertyId); }
	public void putPropertyInfo(int objectType, int propertyId, PropertyInfo v) { propertyInfos.put(objectType + "." + propertyId, v); }
	public EnumerationList getEnumerationList() { return enumerationList; }

	public static class EnumerationList
	{
		private final Map<String, BEnumRange> ranges = new HashMap<>();

		public BEnumRange getEnumRange(String typeSpec) { return ranges.get(typeSpec); }
		public void putEnumRange(String typeSpec, BEnumRange v) { ranges.put(typeSpec, v); }
	}
}
