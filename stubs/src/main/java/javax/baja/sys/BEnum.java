// Stand-in: enum value.
package javax.baja.sys;

public abstract class BEnum extends BSimple
{
	private final int ordinal;
	private final BEnumRange range;

	protected BEnum(int ordinal, BEnumRange range) { this.ordinal = ordinal; this.range = range; }

	public int getOrdinal() { return ordinal; }
	public BEnumRange getRange() { return range; }
	public String toString() { return range.getTag(ordinal); }
}
