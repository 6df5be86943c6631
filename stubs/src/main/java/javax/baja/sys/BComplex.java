// Stand-in: complex value.
package javax.baja.sys;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BComplex extends BValue
{
	private final Map<String, BValue> values = new LinkedHashMap<>();
	private BComplex parent;

	protected BComplex()
	{
		for(Slot slot : getType().slots) if(slot instanceof Property) put(slot.name, copy(((Property)slot).defaultValue));
	}

	/**
	 * Flags and facets are dropped here; Niagara properties keep them.
	 */
	protected static Property newProperty(int flags, BValue defaultValue, BFacets facets) { return new Property(defaultValue); }
	protected static Property newProperty(int flags, boolean defaultValue, BFacets facets) { return new Property(BBoolean.make(defaultValue)); }
	protected static Action newAction(int flags) { return new Action(); }
	protected static Topic newTopic(int flags) { return new Topic(); }

	private static BValue copy(BValue value)
	{
		if(!(value instanceof BComplex)) return value;
		BComplex copy = (BComplex)value.getType().getInstance();
		for(Map.Entry<String, BValue> e : ((BComplex)value).values.entrySet()) copy.put(e.getKey(), copy(e.getValue()));
		return copy;
	}

	void put(String name, BValue value)
	{
		values.put(name, value);
		if(value instanceof BComplex) ((BComplex)value).parent = this;
	}

	public BComplex getParent() { return parent; }

	public BValue get(Property property) { return values.get(property.name); }
	public BValue get(String name) { return values.get(name); }

	/**
	 * Stores the value only; Niagara's set also fires change callbacks.
	 */
	public void set(Property property, BValue value, Context cx) { put(property.name, value); }

	@SuppressWarnings("unchecked")
	public <T> T[] getChildren(Class<T> childClass)
	{
		List<T> children = new ArrayList<>();
		for(BValue value : values.values()) if(childClass.isInstance(value)) children.add((T)value);
		return children.toArray((T[])Array.newInstance(childClass, children.size()));
	}
}
