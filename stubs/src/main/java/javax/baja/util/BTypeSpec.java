// Stand-in: type spec; resolves BACnet enums.
package javax.baja.util;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;

public final class BTypeSpec
{
	private final String spec;

	private BTypeSpec(String spec) { this.spec = spec; }

	public static BTypeSpec make(String spec) { return new BTypeSpec(spec); }

	public BObject getInstance() throws ClassNotFoundException
	{
		// Module part ignored; only BACnet enum classes resolve here.
		return Sys.loadType(Class.forName("javax.baja.bacnet.enums.B" + spec.substring(spec.indexOf(':') + 1))).getInstance();
	}
}
