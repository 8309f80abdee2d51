package factory;

import converter.Converter;

import java.util.List;
import java.util.Map;

import javafx.beans.property.SimpleObjectProperty;

import target.commandInstance.Trigger;

/**
 * Supplies each device's converters, triggers and properties. Every factory shown passes its
 * PhaseFactory to each Device it creates.
 */
public interface PhaseFactory {
    /**
     * Creates the converters of one phase of a device.
     * @param deviceAddress     The bus address of the device
     * @param phaseID      The phase (page) the converters belong to
     * @return The converters of the phase
     */
    public List<Converter> makeConverters(byte deviceAddress, int phaseID);
    
    /**
     * Creates the triggers of one phase of a device.
     * @param deviceAddress The bus address of the device
     * @param phaseID  The phase (page) the triggers belong to
     * @return The triggers of the phase
     */
    public List<Trigger> makeTriggers(byte deviceAddress, int phaseID);
    
    /**
     * Creates the properties of a device.
     * @return A map from property name to property, or null if there are none
     */
    public Map<String, SimpleObjectProperty<Object>> makeProperties();
}
