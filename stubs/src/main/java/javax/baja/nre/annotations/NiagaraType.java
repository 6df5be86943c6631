// Stand-in: type annotation.
package javax.baja.nre.annotations;

public @interface NiagaraType
{
}
