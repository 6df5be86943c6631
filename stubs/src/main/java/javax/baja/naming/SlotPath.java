// Stand-in: slot path helpers.
package javax.baja.naming;

public final class SlotPath
{
	public static String escape(String name)
	{
		StringBuilder s = new StringBuilder();
		for(int i = 0; i < name.length(); i++)
		{
			char c = name.charAt(i);
			boolean plain = c < 128 && (Character.isLetter(c) || c == '_' || (i > 0 && Character.isDigit(c)));
			s.append(plain ? String.valueOf(c) : String.format(c < 256 ? "$%02x" : "$u%04x", (int)c));
		}
		return s.toString();
	}
}
