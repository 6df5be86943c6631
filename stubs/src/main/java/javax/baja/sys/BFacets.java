// Stand-in: facets.
package javax.baja.sys;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BFacets extends BSimple
{
	public static final BFacets NULL = new BFacets(new LinkedHashMap<>());
	private final Map<String, BObject> facets;

	private BFacets(Map<String, BObject> facets) { this.facets = facets; }

	public static BFacets make(String key, BObject value) { return make(NULL, key, value); }

	public static BFacets make(BFacets base, String key, BObject value)
	{
		Map<String, BObject> facets = new LinkedHashMap<>(base.facets);
		if(value != null) facets.put(key, value);
		return new BFacets(facets);
	}

	public static BFacets makeRemove(BFacets base, String key)
	{
		Map<String, BObject> facets = new LinkedHashMap<>(base.facets);
		facets.remove(key);
		return new BFacets(facets);
	}

	public BObject getFacet(String key) { return facets.get(key); }
	public boolean isNull() { return facets.isEmpty(); }
	public String toString() { return facets.toString(); }
}
