// Stand-in: time trigger, on a timer thread.
package javax.baja.control.trigger;

import java.util.Timer;
import java.util.TimerTask;

import javax.baja.sys.BComponent;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Property;
import javax.baja.sys.Topic;

public class BTimeTrigger extends BComponent
{
	public static final Property triggerMode = newProperty(0, BIntervalTriggerMode.make(BRelTime.makeMinutes(1)), null);
	public static final Topic fireTrigger = newTopic(0);

	public BTimeTrigger() { }
	public BTimeTrigger(BIntervalTriggerMode mode) { set(triggerMode, mode, null); }

	public void started()
	{
		long interval = ((BIntervalTriggerMode)get(triggerMode)).getInterval().getMillis();
		new Timer(true).scheduleAtFixedRate(new TimerTask()
		{
			public void run() { fire(fireTrigger, null, null); }
		}, interval, interval);
	}
}
