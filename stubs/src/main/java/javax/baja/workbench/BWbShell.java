// Stand-in: workbench shell, counting busy calls.
package javax.baja.workbench;

public class BWbShell
{
	private int busy;

	public void enterBusy() { busy++; }
	public void exitBusy() { busy--; }
	public int getBusyCount() { return busy; }
}
