// Stand-in: type registry.
package javax.baja.sys;

import java.util.HashMap;
import java.util.Map;

public final class Sys
{
	private static final Map<Class<?>, Type> TYPES = new HashMap<>();

	public static synchronized Type loadType(Class<?> typeClass)
	{
		Type type = TYPES.get(typeClass);
		if(type == null) TYPES.put(typeClass, type = new Type(typeClass));
		return type;
	}
}
