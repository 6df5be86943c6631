// Stand-in: root object.
package javax.baja.sys;

public abstract class BObject
{
	public Type getType() { return Sys.loadType(getClass()); }
}
