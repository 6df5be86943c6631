// Stand-in: enum value of any range.
package javax.baja.sys;

public final class BDynamicEnum extends BEnum
{
	private BDynamicEnum(int ordinal, BEnumRange range) { super(ordinal, range); }

	public static BDynamicEnum make(int ordinal, BEnumRange range) { return new BDynamicEnum(ordinal, range); }
}
