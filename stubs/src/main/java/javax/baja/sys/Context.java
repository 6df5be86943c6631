// Stand-in: call context.
package javax.baja.sys;

public interface Context
{
}
