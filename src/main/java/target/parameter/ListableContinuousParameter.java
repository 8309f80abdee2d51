/*
 * Bounded double parameter that also offers a value list, taken from its converter rather than
 * stored here.
 */
package target.parameter;

import converter.Converter;

import java.util.List;

public class ListableContinuousParameter extends ContinuousParameter implements Listable<Number>
{

	public ListableContinuousParameter(String name, String units, Converter converter, double minimum, double maximum)
	{
		super(name, units, converter, minimum, maximum);
		// This check runs only when assertions are enabled, while getList casts the converter to
		// Listable regardless.
		assert converter instanceof Listable;
	}

	public ListableContinuousParameter(String name, String units, Converter converter)
	{
        this(name, units, converter, -2147483648, 2147483647);
	}
	
	@Override
	public List<Number> getList()
	{	
		return ((Listable) this.converter).getList();
	}

}
