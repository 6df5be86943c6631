// Stand-in: point status.
package javax.baja.status;

import javax.baja.sys.BSimple;

public final class BStatus extends BSimple
{
	public static final BStatus DEFAULT = new BStatus();
}
