// Stand-in: slot, named after its field.
package javax.baja.sys;

public abstract class Slot
{
	String name;
}
