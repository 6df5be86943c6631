// Stand-in: absolute time.
package javax.baja.sys;

import java.time.LocalDateTime;

public final class BAbsTime extends BSimple
{
	private static final BEnumRange MONTHS = BEnumRange.make(new int[0], new String[0]);
	private final LocalDateTime time;

	BAbsTime(LocalDateTime time) { this.time = time; }

	public int getYear() { return time.getYear(); }
	/**
	 * Empty range: tag is the zero-based month number, not Niagara's BMonth.
	 */
	public BEnum getMonth() { return BDynamicEnum.make(time.getMonthValue() - 1, MONTHS); }
	public int getDay() { return time.getDayOfMonth(); }
	public int getHour() { return time.getHour(); }
	public int getMinute() { return time.getMinute(); }
	public int getSecond() { return time.getSecond(); }
}
