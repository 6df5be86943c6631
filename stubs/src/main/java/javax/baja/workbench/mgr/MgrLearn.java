// Stand-in: manager learn.
package javax.baja.workbench.mgr;

import javax.baja.gx.BImage;
import javax.baja.sys.BComponent;

public abstract class MgrLearn
{
	private final BManager manager;
	private BComponent job;

	public MgrLearn(BManager manager) { this.manager = manager; }

	public BManager getManager() { return manager; }
	public BComponent getJob() { return job; }
	public void setJob(BComponent v) { job = v; }

	public abstract void toRow(Object discovery, MgrEditRow row) throws Exception;
	public abstract BImage getIcon(Object discovery);
	public abstract Object[] getChildren(Object discovery);
}
