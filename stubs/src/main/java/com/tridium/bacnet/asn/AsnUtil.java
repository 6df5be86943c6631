// Stand-in: BACnet ASN helpers.
package com.tridium.bacnet.asn;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.Type;

public final class AsnUtil
{
	public static int getAsnType(Type type)
	{
		Class<?> c = type.getTypeClass();
		if(c == BBoolean.class) return 1;
		if(c == BInteger.class) return 3;
		if(c == BString.class) return 7;
		if(BEnum.class.isAssignableFrom(c)) return 9;
		if(c == BBacnetObjectIdentifier.class) return 12;
		throw new IllegalArgumentException("no application tag for " + c.getName());
	}
}
