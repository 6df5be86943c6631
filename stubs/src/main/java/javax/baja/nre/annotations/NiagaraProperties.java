// Stand-in: property annotations.
package javax.baja.nre.annotations;

public @interface NiagaraProperties
{
	NiagaraProperty[] value();
}
