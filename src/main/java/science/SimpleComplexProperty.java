/*
 * Concrete complex property that stores an optional bean and name on top of ComplexPropertyBase.
 * When an initial value is given it goes into the inherited field z. The main method binds one
 * property to an expression over another, changes the source, and then unbinds.
 */
package science;

public class SimpleComplexProperty extends ComplexPropertyBase
{
    Object bean;
    String name;

    /**
     * Leaves z at the base class's own initial value.
     */
    public SimpleComplexProperty()
    {
        ;
    }

    public SimpleComplexProperty( Complex initialValue )
    {
        z = initialValue;
    }

    public SimpleComplexProperty( Object bean, String name )
    {
        this.bean = bean;
        this.name = name;
    }

    public SimpleComplexProperty( Object bean, String name, Complex initialValue )
    {
        this.bean = bean;
        this.name = name;

        z = initialValue;
    }

    public Object getBean() {
        return bean;
    }

    public String getName() {
        return name;
    }

    /***************************************************
     * TEST MAIN ONLY
    ***************************************************/
    public static void main( String[] args )
    {
        SimpleComplexProperty scp1 = new SimpleComplexProperty( new Complex( 0.1, 0.2 ) );
        SimpleComplexProperty scp2 = new SimpleComplexProperty( new Complex( 0.3, 0.4 ) );

        System.out.println( "NO BINDING... scp1:" + scp1.get() + "    scp2:" + scp2.get() );

        Complex other = new Complex( 0.0, 0.5 );
        // add(1) and then add(other) build an expression over scp1, and scp2 is bound to it. The
        // prints after scp1.set compare against this link, and the later unbind cuts it before the
        // final set.
        scp2.bind( scp1.add( 1 ).add( other ) );

        System.out.println( "JUST BOUND... scp1:" + scp1.get() + "    scp2:" + scp2.get() );

        scp1.set( 0.5, 0.6 );

        System.out.println( "SCP1 Changed... scp1:" + scp1.get() + "    scp2:" + scp2.get() );

        scp2.unbind();

        System.out.println( "NO BINDING... scp1:" + scp1.get() + "    scp2:" + scp2.get() );
        scp1.set( 0.7, 0.8 );

        System.out.println( "SCP1 Changed Again... scp1:" + scp1.get() + "    scp2:" + scp2.get() );
    }
}
