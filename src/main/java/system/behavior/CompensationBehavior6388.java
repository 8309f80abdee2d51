/*
 * Derives a maximum phase count from the connected device's phase-0 parameters and exposes it as
 * an observable integer that starts at 6. Reading it needs write protection lifted and automatic
 * mode switched off. So updateNmax lifts write protection, toggles AUTO Enable, reads Phase Count,
 * then puts both settings back. With no connection it only keeps the value inside 1 to 6.
 */
package system.behavior;

import error.StatusReporter;

import exceptions.MessageException;

import javafx.beans.property.SimpleIntegerProperty;

import system.Device;

import target.parameter.BooleanParameter;
import target.parameter.ListParameter;

public class CompensationBehavior6388 extends CompensationBehavior {
	
	private SimpleIntegerProperty nMaxProperty;

	public CompensationBehavior6388(Device device) {
		super(device);
		
		nMaxProperty = new SimpleIntegerProperty(6);
	}
	
	public SimpleIntegerProperty nMaxProperty() {
		return nMaxProperty;
	}
	
	/**
	 * Write protection is lifted first and restored last, so every AUTO Enable write in between
	 * happens while it reads Enable All.
	 */
	public void updateNmax() {
		if (device.connectedProperty().get()) {
			
			BooleanParameter autoEnable = (BooleanParameter)device.getPhase(0).getParameter("AUTO Enable");
			ListParameter nPhase = (ListParameter)device.getPhase(0).getParameter("Phase Count");
			ListParameter writeProtection = (ListParameter)device.getPhase(0).getParameter("WRITE_PROTECT");
			
			String writeProtectionValue = writeProtection.valueProperty().getValue();
			boolean bWriteProtected = false;
			if (writeProtectionValue.equals("Enable All") == false) bWriteProtected = true;
			
			boolean autoEnableValue = autoEnable.valueProperty().getValue();
			
			try {
				
				if (bWriteProtected) {
					writeProtection.setValue("Enable All");
					writeProtection.write();
				}

				if (autoEnableValue) {
					autoEnable.setValue(false);
					autoEnable.write();
					nPhase.read();
					
					String valueString = nPhase.valueProperty().get();
					// Only the first character is parsed, so a value beginning with 4 gives nMax
					// 4.
					valueString = valueString.substring(0,1);
					int nMaxValue = Integer.valueOf(valueString);
					nMaxProperty.set(nMaxValue);
					
					autoEnable.setValue(true);
					autoEnable.write();
				}
				else {
					// When automatic mode was already off, it is pulsed on then off before the
					// read, which leaves it off as it was found.
					autoEnable.setValue(true);
					autoEnable.write();
					autoEnable.setValue(false);
					autoEnable.write();
					nPhase.read();
					
					String valueString = nPhase.valueProperty().get();
					valueString = valueString.substring(0,1);
					int nMaxValue = Integer.valueOf(valueString);
					nMaxProperty.set(nMaxValue);
				}
				
				if (bWriteProtected) {
					writeProtection.setValue(writeProtectionValue);
					writeProtection.write();
				}

			} catch (MessageException e) {
				
				StatusReporter.report(e);
				
				// On a message failure each restore is tried on its own, so a failed AUTO Enable
				// write still lets write protection be restored.
				try {
					autoEnable.setValue(autoEnableValue);
					autoEnable.write();
				} catch (MessageException e2) {
					StatusReporter.report(e2);
				}
				
				if (bWriteProtected) {
					try {
						writeProtection.setValue(writeProtectionValue);
						writeProtection.write();
					} catch (MessageException e3) {
						StatusReporter.report(e3);
					}
				}
			}
		}
		else {
			int nMax = nMaxProperty.get();
			// While disconnected, an out-of-range value such as 0 or 9 falls back to 6.
			if (nMax > 6 | nMax < 1) {
				nMaxProperty.set(6);
			}
		}
	}
}
