/*
 * Polls the dongle's alert response address every 100 ms while its alert flag reads false. Each
 * newly seen device address is reported, and the loop stops at the first address that repeats.
 */
package comm;

import error.StatusReporter;

import java.util.HashSet;
import java.util.Set;

public class AlertResponseAddressPoll {

	
	public static void alertReponseAddressPoll(DongleInterface dongle) {
		StatusReporter.report("Initiating Alert Reponse Address (ARA)");
		byte address = 0;
		Set<Byte> addressSet = new HashSet<Byte>();
		while(!dongle.salertProperty().get()) {
			try {
				// An interrupt is only printed; polling carries on.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			address = dongle.araRead();
			// Set.add returns false for an address already seen, which ends the poll.
			if(!addressSet.add(address)) {
				break;
			}
			StatusReporter.report("Device @ 0x" + Integer.toHexString(address) + " reports faults");
		}
		StatusReporter.report("ARA complete");
	}
}
