// Stand-in: immutable value.
package javax.baja.sys;

public abstract class BSimple extends BValue
{
}
