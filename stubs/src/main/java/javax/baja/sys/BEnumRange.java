// Stand-in: enum range: ordinals and tags.
package javax.baja.sys;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BEnumRange extends BSimple
{
	private final Map<Integer, String> tags = new LinkedHashMap<>();

	public static BEnumRange make(Type enumType) { return ((BEnum)enumType.getInstance()).getRange(); }

	public static BEnumRange make(int[] ordinals, String[] tags)
	{
		BEnumRange range = new BEnumRange();
		for(int i = 0; i < ordinals.length; i++) range.tags.put(ordinals[i], tags[i]);
		return range;
	}

	public String getTag(int ordinal) { return tags.getOrDefault(ordinal, String.valueOf(ordinal)); }

	public int getOrdinal(String tag)
	{
		for(Map.Entry<Integer, String> e : tags.entrySet()) if(e.getValue().equals(tag)) return e.getKey();
		return Integer.parseInt(tag);
	}

	public String toString() { return tags.toString(); }
}
