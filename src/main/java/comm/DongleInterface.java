/*
 * Abstracts the bus adapter: connect and disconnect, transfers through a shared request structure,
 * alert-response reads and an observable alert flag.
 */
package comm;

import javafx.beans.property.SimpleBooleanProperty;

public interface DongleInterface {

	public int read(PMBusApi.PMBusRWStruct rwStruct); 
	
	public int write(PMBusApi.PMBusRWStruct rwStruct);
	
	public boolean connect();
	
	public void disconnect();
	
	public byte araRead();

	public SimpleBooleanProperty salertProperty();
}
