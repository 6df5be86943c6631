// Stand-in: component.
package javax.baja.sys;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public abstract class BComponent extends BComplex
{
	private final List<BiConsumer<Topic, BValue>> links = new CopyOnWriteArrayList<>();

	public void add(String name, BValue value)
	{
		if(value instanceof BComponent && !((BComponent)value).isParentLegal(this)) throw new IllegalArgumentException(name + " may not be placed under " + getClass().getSimpleName());
		put(name, value);
	}

	public boolean isParentLegal(BComponent parent) { return true; }

	public void start() throws Exception
	{
		started();
		for(BComponent child : getChildren(BComponent.class)) child.start();
	}

	public void started() throws Exception
	{
	}

	public void linkTo(String name, BComponent source, Slot sourceSlot, Slot targetSlot)
	{
		if(get(name) != null) throw new IllegalArgumentException("duplicate slot " + name);
		// An empty BLink stands here; Niagara's link records source and slot names.
		put(name, new BLink());
		source.links.add((topic, event) -> { if(topic == sourceSlot) invoke((Action)targetSlot, event, null); });
	}

	public void fire(Topic topic, BValue event, Context cx)
	{
		for(BiConsumer<Topic, BValue> link : links) link.accept(topic, event);
	}

	public void invoke(Action action, BValue argument, Context cx)
	{
		String name = "do" + Character.toUpperCase(action.name.charAt(0)) + action.name.substring(1);
		try
		{
			for(Method m : getClass().getMethods()) if(m.getName().equals(name)) m.invoke(this, m.getParameterCount() == 0 ? new Object[0] : new Object[] {argument});
		}
		catch(ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
