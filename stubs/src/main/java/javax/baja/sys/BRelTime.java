// Stand-in: relative time.
package javax.baja.sys;

public final class BRelTime extends BSimple
{
	private final long millis;

	private BRelTime(long millis) { this.millis = millis; }

	public static BRelTime make(long millis) { return new BRelTime(millis); }
	public static BRelTime makeMinutes(int minutes) { return make(minutes * 60000L); }
	public long getMillis() { return millis; }
}
