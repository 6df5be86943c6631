// Stand-in: BACnet property info.
package javax.baja.bacnet.util;

public class PropertyInfo
{
	private final String dataType, type, facetControl;
	private final int asnType;
	private final boolean isEnum, extensible;

	public PropertyInfo(String dataType, int asnType, String type, boolean isEnum, boolean extensible, String facetControl)
	{
		this.dataType = dataType;
		this.asnType = asnType;
		this.type = type;
		this.isEnum = isEnum;
		this.extensible = extensible;
		this.facetControl = facetControl;
	}

	public String getDataType() { return dataType; }
	public int getAsnType() { return asnType; }
	public String getType() { return type; }
	public boolean isEnum() { return isEnum; }
	public boolean isExtensible() { return extensible; }
	public String getFacetControl() { return facetControl; }
}
