/*
 * Computes a Complex value from a first ComplexExpression operand and an optional second operand,
 * applying the operation selected by a ComplexOperation. The constructor registers the first
 * operand through super.bind, and registers the second one too when it is observable. computeValue
 * reads the current values, switches on the operation, and for the binary cases dispatches on the
 * runtime type of the second operand. Abs, Exp and Log ignore the second operand, and the
 * two-argument constructor passes null for it. Any combination that no branch matches yields null.
 */
package science;

import javafx.beans.value.ObservableNumberValue;

public class DefaultComplexBinding extends ComplexBinding
{
    /**
     * Set once in the constructor; it selects which switch case computeValue runs.
     */
    private ComplexOperation operation;
    private ComplexExpression argument1;
    /**
     * Typed as Object so it can hold a Double, Integer, Complex, ObservableComplexValue or
     * ObservableNumberValue. Only the two observable kinds are bound, so a plain number or Complex
     * acts as a constant fixed at construction.
     */
    private Object argument2;

    DefaultComplexBinding( ComplexOperation operation, ComplexExpression argument1, Object argument2 )
    {
        this.operation = operation;
        this.argument1 = argument1;
        this.argument2 = argument2;

        // argument1 is bound whatever the operation, so an invalidation of the first operand
        // reaches this binding even for the unary cases.
        super.bind( argument1 );

        // The two instanceof tests are separate ifs, so an object implementing both interfaces is
        // bound through both overloads; null passes neither.
        if ( argument2 instanceof ObservableComplexValue )
            super.bind( (ObservableComplexValue) argument2 );

        if ( argument2 instanceof ObservableNumberValue )
            super.bind( (ObservableNumberValue) argument2 );
    }

    /**
     * Meant for Abs, Exp and Log. A binary operation built through this constructor has a null
     * argument2, which matches no type branch, so computeValue returns null.
     */
    DefaultComplexBinding( ComplexOperation operation, ComplexExpression argument1 )
    {
        this( operation, argument1, null );
    }

    @Override
    protected Complex computeValue()
    {
        // Read once per recompute. Every case builds a new Complex from c.x and c.y and operates
        // on that, not on the object argument1 returned.
        final Complex c = argument1.get();
        Complex retVal = null;

        switch ( operation )
        {
            case Add:
            {
                // The tests run constants first (Double, Integer, Complex), then observables. If
                // argument2 is none of the five types, retVal stays null and null is returned.
                if ( argument2 instanceof Double )
                {
                    Double d = (Double) argument2;
                    retVal = new Complex( c.x, c.y ).add( d.doubleValue() );
                }
                else if ( argument2 instanceof Integer )
                {
                    Integer i = (Integer) argument2;
                    retVal = new Complex( c.x, c.y ).add( i.intValue() );
                }
                else if ( argument2 instanceof Complex )
                {
                    Complex z = (Complex) argument2;
                    retVal = new Complex( c.x, c.y ).add( z );
                }
                else if (argument2 instanceof ObservableComplexValue)
                {
                    ObservableComplexValue v = (ObservableComplexValue)argument2;
                    // The observable is read on every recompute, so the result follows its latest
                    // value.
                    Complex z = v.get();
                    retVal = new Complex( c.x, c.y ).add( z );
                }
                else if (argument2 instanceof ObservableNumberValue)
                {
                    ObservableNumberValue v = (ObservableNumberValue)argument2;
                    // Only Double and Integer boxes are handled here; an observable whose value
                    // is, for example, a Long or Float leaves retVal null.
                    Number n = v.getValue();
                    if ( n instanceof Double )
                    {
                        Double d = (Double) n;
                        retVal = new Complex( c.x, c.y ).add( d.doubleValue() );
                    }
                    else if ( n instanceof Integer )
                    {
                        Integer i = (Integer) n;
                        retVal = new Complex( c.x, c.y ).add( i.intValue() );
                    }
                }
                break;
            }
            // Subtract, Multiply and Divide repeat Add's type ladder and differ only in the
            // Complex method called on the copy.
            case Subtract:
            {
                if ( argument2 instanceof Double )
                {
                    Double d = (Double) argument2;
                    retVal = new Complex( c.x, c.y ).subtract( d.doubleValue() );
                }
                else if ( argument2 instanceof Integer )
                {
                    Integer i = (Integer) argument2;
                    retVal = new Complex( c.x, c.y ).subtract( i.intValue() );
                }
                else if ( argument2 instanceof Complex )
                {
                    Complex z = (Complex) argument2;
                    retVal = new Complex( c.x, c.y ).subtract( z );
                }
                else if (argument2 instanceof ObservableComplexValue)
                {
                    ObservableComplexValue v = (ObservableComplexValue)argument2;
                    Complex z = v.get();
                    retVal = new Complex( c.x, c.y ).subtract( z );
                }
                else if (argument2 instanceof ObservableNumberValue)
                {
                    ObservableNumberValue v = (ObservableNumberValue)argument2;
                    Number n = v.getValue();
                    if ( n instanceof Double )
                    {
                        Double d = (Double) n;
                        retVal = new Complex( c.x, c.y ).subtract( d.doubleValue() );
                    }
                    else if ( n instanceof Integer )
                    {
                        Integer i = (Integer) n;
                        retVal = new Complex( c.x, c.y ).subtract( i.intValue() );
                    }
                }
                break;
            }
            case Multiply:
            {
                if ( argument2 instanceof Double )
                {
                    Double d = (Double) argument2;
                    retVal = new Complex( c.x, c.y ).multiply( d.doubleValue() );
                }
                else if ( argument2 instanceof Integer )
                {
                    Integer i = (Integer) argument2;
                    retVal = new Complex( c.x, c.y ).multiply( i.intValue() );
                }
                else if ( argument2 instanceof Complex )
                {
                    Complex z = (Complex) argument2;
                    retVal = new Complex( c.x, c.y ).multiply( z );
                }
                else if (argument2 instanceof ObservableComplexValue)
                {
                    ObservableComplexValue v = (ObservableComplexValue)argument2;
                    Complex z = v.get();
                    retVal = new Complex( c.x, c.y ).multiply( z );
                }
                else if (argument2 instanceof ObservableNumberValue)
                {
                    ObservableNumberValue v = (ObservableNumberValue)argument2;
                    Number n = v.getValue();
                    if ( n instanceof Double )
                    {
                        Double d = (Double) n;
                        retVal = new Complex( c.x, c.y ).multiply( d.doubleValue() );
                    }
                    else if ( n instanceof Integer )
                    {
                        Integer i = (Integer) n;
                        retVal = new Complex( c.x, c.y ).multiply( i.intValue() );
                    }
                }
                break;
            }
            case Divide:
            {
                if ( argument2 instanceof Double )
                {
                    Double d = (Double) argument2;
                    retVal = new Complex( c.x, c.y ).divide( d.doubleValue() );
                }
                else if ( argument2 instanceof Integer )
                {
                    Integer i = (Integer) argument2;
                    retVal = new Complex( c.x, c.y ).divide( i.intValue() );
                }
                else if ( argument2 instanceof Complex )
                {
                    Complex z = (Complex) argument2;
                    retVal = new Complex( c.x, c.y ).divide( z );
                }
                else if (argument2 instanceof ObservableComplexValue)
                {
                    ObservableComplexValue v = (ObservableComplexValue)argument2;
                    Complex z = v.get();
                    retVal = new Complex( c.x, c.y ).divide( z );
                }
                else if (argument2 instanceof ObservableNumberValue)
                {
                    ObservableNumberValue v = (ObservableNumberValue)argument2;
                    Number n = v.getValue();
                    if ( n instanceof Double )
                    {
                        Double d = (Double) n;
                        retVal = new Complex( c.x, c.y ).divide( d.doubleValue() );
                    }
                    else if ( n instanceof Integer )
                    {
                        Integer i = (Integer) n;
                        retVal = new Complex( c.x, c.y ).divide( i.intValue() );
                    }
                }
                break;
            }
            case Abs:
            {
                // Works on a copy, then overwrites its parts: x receives the abs() result and y is
                // set to 0.0, so the result is a real number stored as a Complex.
                retVal = new Complex( c.x, c.y );
                double d = retVal.abs();
                retVal.x = d;
                retVal.y = 0.0;
                break;
            }
            case Exp:
            {
                // Exp and Log never look at argument2; each calls a single method on the copy.
                retVal = new Complex( c.x, c.y ).exp();
                break;
            }
            case Log:
            {
                retVal = new Complex( c.x, c.y ).log();
                break;
            }
            // An operation with no case here leaves retVal null.
            default:
                break;
        }

        return retVal;
    }
}
