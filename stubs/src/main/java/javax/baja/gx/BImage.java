// Stand-in: image, by URI.
package javax.baja.gx;

import javax.baja.sys.BSimple;

public final class BImage extends BSimple
{
	private final String uri;

	private BImage(String uri) { this.uri = uri; }

	public static BImage make(String uri) { return new BImage(uri); }
	public String toString() { return uri; }
}
