/*
 * Declares a class with no fields, constructors or methods.
 */
package display.computing;

public class LimitsPane 
{
}
