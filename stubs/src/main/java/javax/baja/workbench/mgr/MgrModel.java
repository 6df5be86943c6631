// Stand-in: manager table model.
package javax.baja.workbench.mgr;

public class MgrModel
{
	private final String[] columns;

	public MgrModel(String... columns) { this.columns = columns; }

	public String getColumn(int index) { return columns[index]; }
}
