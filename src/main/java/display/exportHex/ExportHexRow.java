package display.exportHex;

import app.ApplicationManager;

import error.StatusReporter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;

import system.Device;
import system.behavior.HexConvertException;
import system.behavior.HexConvertSettings;

/**
 * ExportHex row captures all of the data of an export to hex representation for
 * a device.
 */
public class ExportHexRow {
	private Device device;
	/** if this row is selected to export to a hex */
	SimpleBooleanProperty selectProperty = new SimpleBooleanProperty(true);
	/** readable name of the device */
	SimpleStringProperty deviceNameProperty = new SimpleStringProperty();
	/** name of the connected rail to the device */
	SimpleStringProperty railNameProperty = new SimpleStringProperty();
	/** configuration file for the device */
	File configFile;
	/** programming address in which to use when generating the hex */
	SimpleStringProperty programAddressProperty = new SimpleStringProperty("0x20");
	/** name of the exported hex file */
	SimpleStringProperty hexFileProperty = new SimpleStringProperty();
	/** Application specific settings for the hex convert */
	HexConvertSettings settings = null;

	public ExportHexRow(Device device) {
		this.device = device;
	}

	public void export() throws HexConvertException {
		try {
			String configFileBlob = "";
			File projectDirectory = ApplicationManager.getInstance()
					.getProject().getProjectHome();

			File configFile = new File(projectDirectory, device
					.namePropertyVerbose().get()
					+ ".txt");
			FileReader fr = new FileReader(configFile);
			BufferedReader br = new BufferedReader(fr);
			String oneLine;
			// Lines are rejoined with "\r\n" whatever their original endings were, so a non-empty
			// file always ends with "\r\n".
			while ((oneLine = br.readLine()) != null) {
				configFileBlob += oneLine;
				configFileBlob += "\r\n";
			}
			br.close();
			fr.close();

			// The "0x" prefix is optional. The rest is parsed as hex and cast to a byte, so "0x36"
			// gives 54, and "0x120" keeps only its low 8 bits (0x20). Empty or non-hex text throws
			// and is reported below.
			byte programAddress = (byte) Integer.parseInt(
					programAddressProperty.get().replace("0x", ""), 16);
			String hexFileBlob = device.getHexConvertBehavior().exportHex(configFileBlob,
					settings, programAddress);

			// The output goes into the project directory with ".hex" appended to the field text.
			// An existing file is overwritten, because PrintWriter truncates it.
			File hexFile = new File(projectDirectory, hexFileProperty.get() + ".hex");
			hexFile.createNewFile();
			PrintWriter writer = new PrintWriter(hexFile);
			writer.write(hexFileBlob);
			writer.flush();
			writer.close();
			StatusReporter.report("Export hex success: " + hexFile.getAbsolutePath());
		} catch (Throwable e) {
			throw new HexConvertException(e.toString());
		}
	}
}
