// Stand-in: manager row being added.
package javax.baja.workbench.mgr;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;

public class MgrEditRow
{
	private final BComponent target;
	private final Map<String, BValue> cells = new HashMap<>();
	private String defaultName;

	public MgrEditRow(BComponent target) { this.target = target; }

	public BComponent getTarget() { return target; }
	public String getDefaultName() { return defaultName; }
	public void setDefaultName(String v) { defaultName = v; }
	public BValue getCell(String column) { return cells.get(column); }
	public void setCell(String column, BValue v) { cells.put(column, v); }
}
