// Stand-in: the clock.
package javax.baja.sys;

import java.time.LocalDateTime;

public final class Clock
{
	public static BAbsTime time() { return new BAbsTime(LocalDateTime.now()); }
}
