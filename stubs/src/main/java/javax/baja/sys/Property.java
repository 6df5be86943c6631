// Stand-in: property slot and its default.
package javax.baja.sys;

public final class Property extends Slot
{
	final BValue defaultValue;

	Property(BValue defaultValue) { this.defaultValue = defaultValue; }
}
