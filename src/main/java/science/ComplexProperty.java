/*
 * Writes a real or complex value into z in place, accepting only Double or Integer; any other
 * Number type leaves that part unchanged, and no listener is notified.
 */
package science;

public abstract class ComplexProperty extends ComplexExpression
{

  void setValue( Number v )
  {
    if (v instanceof Double) {
      z.x = (Double) v;
      z.y = 0.0;
    }
    else
      if (v instanceof Integer) {
        z.x = (Integer) v;
        z.y = 0.0;
      }
  }

  void setValue( Number x, Number y )
  {
    if ( x instanceof Double )
      z.x = (Double) x;
    else
      if ( x instanceof Integer )
        z.x = (Integer) x;

    if ( y instanceof Double )
      z.y = (Double) y;
    else
      if ( y instanceof Integer )
        z.y = (Integer) y;
  }

}
