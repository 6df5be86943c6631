// Stand-in: integer value.
package javax.baja.sys;

public final class BInteger extends BSimple
{
	private final int value;

	private BInteger(int value) { this.value = value; }

	public static BInteger make(int value) { return new BInteger(value); }
	public static BInteger make(String value) { return new BInteger(Integer.parseInt(value)); }
	public int getInt() { return value; }
	public String toString() { return String.valueOf(value); }
}
