// Stand-in: property annotation.
package javax.baja.nre.annotations;

public @interface NiagaraProperty
{
	String name();
	String type();
	int flags() default 0;
	String defaultValue();
}
