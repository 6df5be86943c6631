// Stand-in: text helpers.
package javax.baja.nre.util;

public final class TextUtil
{
	public static String replace(String text, String from, String to) { return text.replace(from, to); }
}
