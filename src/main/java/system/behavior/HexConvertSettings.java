/*
 * Settings holder passed to the conversion methods; it declares no fields.
 */
package system.behavior;

public class HexConvertSettings {	
}
