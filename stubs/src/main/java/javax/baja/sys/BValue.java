// Stand-in: slot value.
package javax.baja.sys;

public abstract class BValue extends BObject
{
}
