// Stand-in: control point.
package javax.baja.control;

import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;

public class BControlPoint extends BComponent
{
	private final boolean writable;
	private final BFacets facets;

	public BControlPoint(boolean writable, BFacets facets) { this.writable = writable; this.facets = facets; }

	public boolean isWritablePoint() { return writable; }
	public BFacets getFacets() { return facets; }
}
