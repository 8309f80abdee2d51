/*
 * Holds the display names of the groups that commands are sorted into, as static strings that
 * other classes read directly. FactoryDDF, for one, puts every command it reads into the
 * TIMING_AND_OPERATION group. Constants are compared by their text, so two fields holding the same
 * string name the same group.
 */
package factory;

/**
 * Labels of the command sets that commands are grouped into
 */
public final class CommandSetLabels {
    /**
     * The private constructor stops instances from being made, since the class only holds static
     * fields.
     */
    private CommandSetLabels(){};
    
    public static String ADVANCED_CONFIG = "Advanced Configuration";
    /**
     * COMP further down holds the same text, so a command labelled with either ends up in one
     * group.
     */
    public static String COMPENSATION = "Compensation";
    public static String ENGINEERING = "Engineering";
    public static String IOUT = "Iout";
    public static String MISC = "Miscellaneous";
    /**
     * The field name and its text differ: the text shown is "Timing and Enable Setup", not "Timing
     * and Operation".
     */
    public static String TIMING_AND_OPERATION = "Timing and Enable Setup";
    public static String TEMPERATURE = "Temperature";
    public static String VIN = "Vin";
    public static String VOUT = "Vout";
    public static String VMON = "Vmon";
    public static String STATUS = "Status";
    public static String SNAPSHOT = "Snapshot";
    public static String SEND = "Send";
    public static String READ_ONLY = "Read-Only";
    public static String MANUFACTURER_AND_USER_DATA = "Manufacturing and User Data";
    public static String NEW_CMD = "New";
    public static String DELETE_ME = "Delete me";
    public static String REPURPOSED = "Repurposed";
    public static String IC_DEVICE_DETAILS = "IC Device Details";
    public static String GLOBAL_IC_CONTROLS = "Global IC Controls";
    public static String PRIMARY_AND_AUX_CONTROLS = "Primary and Auxillary Channel Controls";
    public static String MEASUREMENT_REGISTERS = "Measurement Registers";
    public static String THRESHOLD_DETECTORS = "Threshold Detectors";
    public static String SMB_ALERT = "SMB Alert";
    public static String VOLTAGE_MARGIN = "Voltage Margining";
    public static String EXTERNAL_CLOCK_CONTROL = "External Clock Control";
    public static String CHIP_CONTROLS = "Chip Controls";
    public static String LOAD_LINE = "Output Regulation & Load Line";
    public static String FAULT_STATUS = "Fault Status";
    public static String OPERATION = "Operation";
    public static String AUTO = "Auto Phase";
    public static String PROTECTION = "Protection";
    public static String EEPROM_DIRECT = "EEPROM Direct";
    public static String TELEMETRY = "Telemetry";
    public static String MFR_INPUT = "Manufacturer Input";
    public static String SYS_CONFIG = "System Config";
    public static String CURRENT_BAL = "Current/Thermal Balance";
    public static String DVID = "DVID Compensation";
    public static String ADVANCED = "Advanced";
    public static String COMP = "Compensation";
    public static String TRANSITION_COMPENSATION = "Transition Compensation";
    public static String IOUT_CAL = "Iout Calibration";
}
