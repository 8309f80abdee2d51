/*
 * Builds a sample SystemTemplate in memory and prints its XML to standard output without writing a
 * file. Three devices each get two phases, and three rails reuse those same phase objects and link
 * to each other by unique id into a chain.
 */
package persistence;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class SaveProjectAction {

	public static void main(String[] args) {

		// Fields are set directly, so this class has to stay in the persistence package to reach
		// the package-private members.
		SystemTemplate sys = new SystemTemplate();
		sys.devices = new DeviceTemplate[3];

		DeviceTemplate d1 = new DeviceTemplate();
		d1.deviceName = "ZL8800-1";
		d1.phases = new PhaseTemplate[2];

		PhaseTemplate ph1 = new PhaseTemplate();
		PhaseTemplate ph2 = new PhaseTemplate();

		ph1.phaseId = "ZL8800-1-1";
		ph2.phaseId = "ZL8800-1-2";

		d1.phases[0] = ph1;
		d1.phases[1] = ph2;

		DeviceTemplate d2 = new DeviceTemplate();
		d2.deviceName = "ZL8800-2";
		d2.phases = new PhaseTemplate[2];

		PhaseTemplate ph3 = new PhaseTemplate();
		PhaseTemplate ph4 = new PhaseTemplate();

		ph3.phaseId = "ZL8800-2-1";
		ph4.phaseId = "ZL8800-2-2";

		d2.phases[0] = ph3;
		d2.phases[1] = ph4;

		DeviceTemplate d3 = new DeviceTemplate();
		d3.deviceName = "ZL8800-3";
		d3.phases = new PhaseTemplate[2];

		PhaseTemplate ph5 = new PhaseTemplate();
		PhaseTemplate ph6 = new PhaseTemplate();

		ph5.phaseId = "ZL8800-3-1";
		ph6.phaseId = "ZL8800-3-2";

		d3.phases[0] = ph5;
		d3.phases[1] = ph6;

		sys.devices[0] = d1;
		sys.devices[1] = d2;
		sys.devices[2] = d3;

		// Each rail's phases array holds the same PhaseTemplate objects as one device, so each
		// phase appears under both a device and a rail in the output.
		sys.rails = new RailTemplate[3];

		RailTemplate p1 = new RailTemplate();
		RailTemplate p2 = new RailTemplate();
		RailTemplate p3 = new RailTemplate();

		// parents refer to other rails by their unique IDs
		p1.parent = null;
		p1.displayName = "Rail 1";
		p1.uniqueId = "Rail_1";
		p1.phases = new PhaseTemplate[2];
		p1.phases[0] = ph1;
		p1.phases[1] = ph2;
		// Matches the literal RailTemplate.BlockType.RAIL holds.
		p1.blockType = "RAIL";

		p2.parent = "Rail_1"; // p2 powered by p1
		p2.displayName = "Rail 2";
		p2.uniqueId = "Rail_2";
		p2.phases = new PhaseTemplate[2];
		p2.phases[0] = ph3;
		p2.phases[1] = ph4;
		p2.blockType = "RAIL";

		p3.parent = "Rail_2"; // p3 powered by p2
		p3.displayName = "Rail 3";
		p3.uniqueId = "Rail_3";
		p3.phases = new PhaseTemplate[2];
		p3.phases[0] = ph5;
		p3.phases[1] = ph6;
		p3.blockType = "RAIL";

		sys.rails[0] = p1;
		sys.rails[1] = p2;
		sys.rails[2] = p3;

		try {
			// The context is built from SystemTemplate only; the device, rail and phase templates
			// are reached through its fields.
			JAXBContext jaxbContext = JAXBContext
					.newInstance(SystemTemplate.class);

			Marshaller jaxbMarshaller = jaxbContext.createMarshaller();

			// output pretty printed
			jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

			// Output only goes to the console; a JAXBException is printed as a stack trace and
			// main then ends normally.
			jaxbMarshaller.marshal(sys, System.out);

		} catch (JAXBException e) {
			e.printStackTrace();
		}

	}

}
