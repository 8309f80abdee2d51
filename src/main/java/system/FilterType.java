/*
 * Lists the GUI filters; each constant pairs a display label, which toString returns, with a
 * register name. Device.includesFilterType looks for that register name in phase 0 to decide
 * whether a filter applies to a device. Several constants share one register name, so they apply
 * to the same devices.
 */
package system;

/**
 * Enumerates the options available for filtering the commands in the GUI. Filters are used for quickly hiding
 * all of a particular type of command such as the status registers.
 *
 */
public enum FilterType
{
    VOUT_COMMAND("Vout Command", "VOUT_COMMAND"),
    ON_OFF_CONFIG("On/Off Config", "ON_OFF_CONFIG"),
    /**
     * Only VOUT_MARGIN_HIGH is checked, so a device qualifies for this filter through that one
     * register.
     */
    VOUT_MARGINING("Vout Margining", "VOUT_MARGIN_HIGH"),
    ENABLE_COMMAND("Enable Command (En)", "OPERATION"),
    /**
     * This shares OPERATION with ENABLE_COMMAND, so the two filters always apply to the same
     * devices.
     */
    ENABLE_STATUS("Enabled Status", "OPERATION"),

    POWER_GOOD("Power Good Status (PG)", "POWER_GOOD_ON"),
    VOUT_STATUS("Vout Status", "STATUS_VOUT"),
    IOUT_STATUS("Iout Status", "STATUS_IOUT"),
    /**
     * This shares READ_VIN with VIN_READ, just as IIN_STATUS shares READ_IIN with IIN_READ.
     */
    VIN_STATUS("Vin Status", "READ_VIN"),
    IIN_STATUS("Iin Status", "READ_IIN"),
    VMON_STATUS("Vmon Status", "MFR_READ_VMON"),
    TEMP_STATUS("Temperature Status", "STATUS_TEMPERATURE"),

    VOUT_READ("Vout Read", "READ_VOUT"),
    IOUT_READ("Iout Read", "READ_IOUT"),
    VIN_READ("Vin Read", "READ_VIN"),
    IIN_READ("Iin Read", "READ_IIN"),
    PIN_READ("Pin Read", "READ_PIN"),
    POUT_READ("Pout Read", "READ_POUT"),
    VMON_READ("Vmon Read", "MFR_READ_VMON"),
    VSHUNT_READ("Vshunt Read", "READ_VSHUNT_OUT"),
    VAUX_READ("Vaux Read", "READ_VOUT_AUX"),
    VAUXSHUNT_READ("Vauxshunt Read", "READ_VSHUNT_OUT_AUX"),
    INT_TEMP_READ("Internal Temperature Read (Int)", "READ_TEMPERATURE_1"),
    EXT_TEMP_READ("External Temperature Read (Ext)", "READ_TEMPERATURE_2"),
    DUTY_CYCLE("Duty Cycle Read", "READ_DUTY_CYCLE"),
    SWITCHING_FREQ("Switching Frequency Read (Fsw)", "READ_FREQUENCY"),

    // Phase registers
    NPHASE("Phase Number", "NPHASE"),
    CPU_POWER_STATE("CPU_POWER_STATE", "CPU_POWER_STATE"),


    // Calculated registers
    EFFICIENCY("Efficiency", "CPU_POWER_STATE");


    public final String filterName;
    /**
     * Unlike filterName, this field is not final; enum constants are single shared instances, so a
     * reassignment here is seen everywhere the constant is used.
     */
    public String commandName;


    FilterType(String filterName, String commandName)
    {
        this.filterName = filterName;
        this.commandName = commandName;
    }

    @Override
    public String toString()
    {
        return filterName;
    }
}
