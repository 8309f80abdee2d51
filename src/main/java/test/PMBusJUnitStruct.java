/*
 * Holds a command's name, length text, numeric code and index, with no behavior.
 */
package test;

public class PMBusJUnitStruct {

	String commandName;
	String length;
	int commandCode;
	int index;
	

}
