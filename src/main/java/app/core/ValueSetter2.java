/*
 * Keeps the last value given to setValue; a value that is not a Disposable fails the cast.
 */
package app.core;

public final class ValueSetter2 implements ValueSetter {
	
	public Object value;

	@Override
	public final void setValue(Object val) {
		this.value = (Disposable) val;
	}
	 
 }
