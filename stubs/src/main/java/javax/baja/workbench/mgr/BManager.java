// Stand-in: manager view.
package javax.baja.workbench.mgr;

import javax.baja.sys.BObject;
import javax.baja.workbench.BWbShell;

public abstract class BManager extends BObject
{
	private final BWbShell shell = new BWbShell();
	private MgrLearn learn;

	public BWbShell getWbShell() { return shell; }

	public MgrLearn getLearn()
	{
		if(learn == null) learn = makeLearn();
		return learn;
	}

	protected abstract MgrLearn makeLearn();
}
