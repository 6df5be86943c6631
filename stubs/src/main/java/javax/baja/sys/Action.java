// Stand-in: action slot.
package javax.baja.sys;

public final class Action extends Slot
{
}
