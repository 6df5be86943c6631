// Stand-in: type and its slots.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class Type
{
	private final Class<?> typeClass;
	final List<Slot> slots = new ArrayList<>();

	Type(Class<?> typeClass)
	{
		this.typeClass = typeClass;
		if(typeClass.getSuperclass() != null) slots.addAll(Sys.loadType(typeClass.getSuperclass()).slots);
		try
		{
			for(Field field : typeClass.getDeclaredFields())
			{
				if(!Modifier.isStatic(field.getModifiers()) || !Slot.class.isAssignableFrom(field.getType())) continue;
				Slot slot = (Slot)field.get(null);
				slot.name = field.getName();
				int i = 0;
				while(i < slots.size() && !slots.get(i).name.equals(slot.name)) i++;
				if(i < slots.size()) slots.set(i, slot);
				else slots.add(slot);
			}
		}
		catch(IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public Class<?> getTypeClass() { return typeClass; }

	public BObject getInstance()
	{
		try
		{
			return (BObject)typeClass.getDeclaredConstructor().newInstance();
		}
		catch(ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
