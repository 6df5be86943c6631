// Stand-in: link slot value.
package javax.baja.sys;

public final class BLink extends BValue
{
}
