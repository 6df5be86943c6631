// Stand-in: topic slot.
package javax.baja.sys;

public final class Topic extends Slot
{
}
