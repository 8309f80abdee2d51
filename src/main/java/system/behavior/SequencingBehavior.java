package system.behavior;

import exceptions.MessageException;

import system.Rail;

import target.commandInstance.Register;
import target.parameter.BooleanParameter;
import target.parameter.DiscreteParameter;

/**
 * Reads and writes a rail's sequencing links through its DDC_CONFIG and SEQUENCE registers.
 * Subclasses decide how broadcast group membership is written.
 */
public abstract class SequencingBehavior {
	
	protected Rail rail;

	public SequencingBehavior(Rail rail) {
		this.rail = rail;
	}	
	
	/**
	 * Gets the rail's ID
	 * @return The rail's ID
	 */
	public int getRailId() {
		// The cast expects "Rail ID" to be a DiscreteParameter, and any other type throws
		// ClassCastException. This value is what other rails store as their prequel or sequel.
		Register<?> ddcRegister = rail.getRegister("DDC_CONFIG");
		DiscreteParameter idParameter = (DiscreteParameter) ddcRegister.getParameter("Rail ID");
		return idParameter.getValue();
	}
		
	/**
	 * Returns the Rail ID that is the manually set prequel of our rail.
	 * @return the Rail ID
	 */
	public int getPrequel() {
		// The stored value is another rail's ID as returned by getRailId, and the group behavior
		// matches on that.
		Register<?> sequenceRegister = rail.getRegister("SEQUENCE");		
		DiscreteParameter prequelParameter = (DiscreteParameter) sequenceRegister.getParameter("Prequel Rail DDC ID");		
		return prequelParameter.getValue();
	}
	
	/**
	 * Set the Prequel for this rail.
	 * @param prequel Prequel ID
	 * @param doWrite Write to device
	 * @throws MessageException If writing to the device fails
	 */
	public void setPrequel(int prequel, boolean doWrite) throws MessageException {
		Register<?> sequenceRegister = rail.getRegister("SEQUENCE");		
		DiscreteParameter prequelParameter = (DiscreteParameter) sequenceRegister.getParameter("Prequel Rail DDC ID");		
		// The model value is always updated. With doWrite false the device is not touched, and the
		// two can differ until a later write.
		prequelParameter.setValue(prequel);
		if(doWrite) prequelParameter.write();
	}	
	
	/**
	 * Gets the prequel enabled state
	 * @return the enabled state of the Prequel.
	 */
	public boolean getPrequelEnabled() {		
		Register<?> sequenceRegister = rail.getRegister("SEQUENCE");		
		BooleanParameter prequelEnableParameter = (BooleanParameter) sequenceRegister.getParameter("Prequel Enable");
		return prequelEnableParameter.getValue();
	}
	
	/**
	 * Sets the prequel enabled state
	 * @param prequelEnabled The enabled state
	 * @param doWrite Write to device
	 */
	public void setPrequelEnabled(boolean prequelEnabled, boolean doWrite) throws MessageException {
		// Throws MessageException when doWrite is true and the device write fails.
		Register<?> sequenceRegister = rail.getRegister("SEQUENCE");		
		BooleanParameter prequelEnableParameter = (BooleanParameter) sequenceRegister.getParameter("Prequel Enable");
		prequelEnableParameter.setValue(prequelEnabled);
		if(doWrite) prequelEnableParameter.write();
	}	
	
	/**
	 * Returns the Rail ID that is the manually set sequel of our rail.
	 * @return the Rail ID
	 */
	public int getSequel() {
		Register<?> sequenceRegister = rail.getRegister("SEQUENCE");		
		// Sequel IDs are matched against getRailId of the other rails when the chain is rebuilt.
		DiscreteParameter sequelParameter = (DiscreteParameter) sequenceRegister.getParameter("Sequel Rail DDC ID");		
		return sequelParameter.getValue();
	}
	
	/**
	 * Set the Sequel for this rail.
	 * @param sequel Sequel ID
	 * @param doWrite Write to device
	 * @throws MessageException If writing to the device fails
	 */
	public void setSequel(int sequel, boolean doWrite) throws MessageException {
		Register<?> sequenceRegister = rail.getRegister("SEQUENCE");		
		DiscreteParameter sequelParameter = (DiscreteParameter) sequenceRegister.getParameter("Sequel Rail DDC ID");		
		// The model value is always updated. With doWrite false the device is not touched.
		sequelParameter.setValue(sequel);
		if(doWrite) sequelParameter.write();
	}	
	
	/**
	 * Gets the sequel enabled state
	 * @return the enabled state of the sequel.
	 */
	public boolean getSequelEnabled() {		
		Register<?> sequenceRegister = rail.getRegister("SEQUENCE");		
		BooleanParameter sequelEnabledParameter = (BooleanParameter) sequenceRegister.getParameter("Sequel Enable");
		return sequelEnabledParameter.getValue();
	}
	
	/**
	 * Sets the sequel enabled state
	 * @param sequelEnabled The enabled state
	 * @param doWrite Write to device
	 */
	public void setSequelEnabled(boolean sequelEnabled, boolean doWrite) throws MessageException {
		// Throws MessageException when doWrite is true and the device write fails.
		Register<?> sequenceRegister = rail.getRegister("SEQUENCE");		
		BooleanParameter sequelEnabledParameter = (BooleanParameter) sequenceRegister.getParameter("Sequel Enable");
		sequelEnabledParameter.setValue(sequelEnabled);
		if(doWrite) sequelEnabledParameter.write();
	}	

	/**
	 * Set the broadcast group ID and start the broadcast
	 * @param groupId
	 * @param doWrite
	 */
	public abstract void enableBroadcastGroup(int groupId, boolean doWrite);
	
	/**
	 * Stop the broadcast
	 * @param doWrite
	 */
	public abstract void disableBroadcastGroup(boolean doWrite);
}
