/*
 * Maps a device type string to the behavior object that handles one concern for that device
 * family: current sharing, rail checks, config save/check/load, hex conversion, init, limits, NVM,
 * sequencing, compensation and CRC. Each static method runs a switch expression on an exact,
 * case-sensitive string and builds a new instance per call, so the factory holds no shared state.
 * Some methods take the type string directly, others read it from a Device or Rail, and
 * constructors that need context receive that object. An unlisted type usually yields null, so
 * callers must handle a missing behavior, while the limits and NVM methods fall back to a Zilker
 * variant instead.
 */
package system.behavior;

import system.Device;
import system.Rail;

/**
 * Factory class for creating device-specific behavior implementations.
 * Provides factory methods for instantiating behavior components based on device type.
 */
public class BehaviorFactory {

    /**
     * A String switch on null throws NullPointerException rather than reaching default, so
     * deviceType must be non-null here and in every other string-based method.
     */
    public static CurrentSharingBehavior createCurrentSharingBehavior(String deviceType) {
        return switch (deviceType) {
            case "ISL8270M", "ISL8271M" -> new CurrentSharingBehavior8270();
            case "ZL8801", "ZL9050", "ZLS4009", "ISL8272M", "ISL8273M" -> new CurrentSharingBehavior8801();
            case "ZL8800", "ZL8802", "ZLS4010", "ZL9023", "ZL9025", "ZL9030", "ZL9023M" -> new CurrentSharingBehavior8800();
            // ZLS3000 returns null just like an unlisted type, so it gets no current-sharing
            // object even though it has rail-check and sequencing behaviors.
            case "ZLS3000" -> null;
            case "ZL9040" -> new CurrentSharingBehavior9030();
            case "ZL2008E", "ZL61052", "ZL6200", "ZL8101", "ZL9006M", "ZL9010M",
                 "ZL9101M", "ZL9117", "ZL9117M", "ZL9122", "ZL9122M", "ZL6105", "ZLS1002", "ZLS1003" -> new CurrentSharingBehaviorGen2();
            default -> null;
        };
    }

    /**
     * Families here do not line up with current sharing: for example "ZL9040" gets
     * CurrentSharingBehavior9030 above but RailCheckBehavior9025 here, and "ZL8802" gets
     * RailCheckBehavior4010 rather than the 8800 variant.
     */
    public static RailCheckBehavior createRailCheckBehavior(String deviceType) {
        return switch (deviceType) {
            case "ZL8800" -> new RailCheckBehavior8800();
            case "ZL8802", "ZLS4010" -> new RailCheckBehavior4010();
            case "ZL9025", "ZL9023", "ZL9023M", "ZL9030", "ZL9040" -> new RailCheckBehavior9025();
            case "ZL9050", "ZL8801", "ZLS4009", "ISL8270M", "ISL8271M", "ISL8272M", "ISL8273M" -> new RailCheckBehavior8801();
            case "ZL61052", "ZL6200", "ZL8101", "ZL9006M", "ZL9010M", "ZL9101M", "ZL9117", "ZL9117M",
                 "ZL9122", "ZL9122M", "ZL2008E", "ZL6105", "ZLS1002", "ZLS1003", "ZLS3000" -> new RailCheckBehaviorGen2();
            default -> null;
        };
    }

    /**
     * The class is chosen from deviceType, not from device, and device is only forwarded to the
     * constructor, so the two arguments should describe the same part.
     */
    public static ConfigSaveBehavior createConfigSaveBehavior(Device device, String deviceType) {
        return switch (deviceType) {
            case "ZL8800", "ZL8802", "ZLS4010" -> new ConfigSaveBehavior8800(device);
            case "ZL9050", "ISL8272M", "ISL8273M" -> new ConfigSaveBehavior9050(device);
            case "ZL6105", "ZL8101", "ZL9006M", "ZL9010M", "ZL9101M",
                 "ZL20054", "ZL6200", "ZLS1002", "ZLS1003", "ZLS3000",
                 "ZL8801", "ZLS4009", "ZL9117", "ZL9122", "ZL9117M", "ZL9122M",
                 "ZL2008E", "ZL61052" -> new ConfigSaveBehaviorZilker(device);
            // ZL2101 builds the same Zilker saver as the group above; keeping it as its own case
            // does not change the result.
            case "ZL2101" -> new ConfigSaveBehaviorZilker(device);
            case "ZL9040", "ZL9023M", "ZL9025", "ZL9030",
                 "ZL9023", "ISL8270M", "ISL8271M" -> new ConfigSaveBehavior2102(device);
            case "ZL2102" -> new ConfigSaveBehavior2102(device);
            case "ISL6388", "ISL6398" -> new ConfigSaveBehaviorNj(device);
            case "ISL28023" -> new ConfigSaveBehaviorDpm(device);
            default -> null;
        };
    }

    /**
     * Only the ISL6388/ISL6398 pair and the ZL8800 family differ from the broad Zilker checker;
     * ISL28023, which has a save behavior, gets no checker and returns null.
     */
    public static ConfigCheckBehavior createConfigCheckBehavior(String deviceType) {
        return switch (deviceType) {
            case "ZL8800", "ZLS4010", "ZL8802" -> new ConfigCheckBehavior8800();
            case "ZL2101", "ZL2102", "ZL6105", "ZL8101", "ZL9006M", "ZL9010M", "ZL9101M",
                 "ZL20054", "ZL6200", "ZLS1002", "ZLS1003", "ZLS3000",
                 "ZL9117M", "ZL9122M", "ZL9040", "ZL9023M", "ZL9025", "ZL9030",
                 "ZL9117", "ZL9122", "ZL2008E", "ZL61052", "ZL8801", "ZL9023", "ZL9050", "ZLS4009",
                 "ISL8270M", "ISL8271M", "ISL8272M", "ISL8273M" -> new ConfigCheckBehaviorZilker();
            case "ISL6388", "ISL6398" -> new ConfigCheckBehavior6388();
            default -> null;
        };
    }

    /**
     * The type is read through device.getDeviceType(), so device must be non-null and report a
     * non-null type, and the same device object is passed to the loader.
     */
    public static ConfigLoadBehavior createConfigLoadBehavior(Device device) {
        return switch (device.getDeviceType()) {
            case "ISL6388", "ISL6398" -> new ConfigLoadBehaviorNj(device);
            case "ZL2101", "ZL8801", "ZL8802", "ZL9025", "ZL9030", "ZL9023", "ZL9040", "ZL6105", "ZL8101", "ZL9006M", "ZL9010M",
                 "ZL9101M", "ZL20054", "ZL6200", "ZLS1002", "ZLS1003", "ZLS3000", "ZL61052", "ZL9117", "ZL9122",
                 "ZL2102", "ZL2008E", "ZL9117M", "ZL9122M", "ZLS4009", "ZL9023M", "ZL9050",
                 "ZL8800", "ZLS4010", "ISL8270M", "ISL8271M", "ISL8272M", "ISL8273M" -> new ConfigLoadBehaviorZilker(device);
            default -> null;
        };
    }

    /**
     * Every listed type maps to one Zilker converter, so null comes back for the ISL6388, ISL6398
     * and ISL28023 parts handled elsewhere in this class.
     */
    public static HexConvertBehavior createHexConvertBehavior(Device device) {
        return switch (device.getDeviceType()) {
            case "ZL2101", "ZL8801", "ZL9050", "ZLS4009",
                 "ZL8802", "ZLS4010", "ZL8800", "ZL9023","ZL9025",
                 "ZL9030", "ZL9040", "ZL2008E", "ZL9006M", "ZL9010M",
                 "ZL9101M", "ZL9117", "ZL9117M", "ZL9122", "ZL9122M",
                 "ZL6105", "ZL61052", "ZL6200", "ZL8101",
                 "ZL20054", "ZL2102", "ZLS1002", "ZLS1003", "ZLS3000",
                 "ZL9023M", "ISL8270M", "ISL8271M", "ISL8272M", "ISL8273M" -> new HexConvertBehaviorZilker(device);
            default -> null;
        };
    }

    /**
     * ISL95800 appears here but not in the config save, check or load methods, so it can get an
     * init object while those return null.
     */
    public static InitBehavior createInitBehavior(String deviceType) {
        return switch (deviceType) {
            case "ISL95800", "ISL6388", "ISL6398" -> new InitBehavior6388();
            case "ZL8800", "ZL8802", "ZLS4010" -> new InitBehavior8800();
            case "ZL2101", "ZL9023", "ZL9025", "ZL9030", "ZL9040", "ZL6105", "ZL8101", "ZL9006M", "ZL9010M",
                 "ZL9101M", "ZL20054", "ZL6200", "ZLS1002", "ZLS1003", "ZLS3000", "ZL61052", "ZL2102",
                 "ZL2008E", "ZL9117M", "ZL9122M", "ZL9117", "ZL9122", "ZLS4009", "ZL8801", "ZL9050",
                 "ZL9023M", "ISL8270M", "ISL8271M", "ISL8272M", "ISL8273M" -> new InitBehaviorZilker();
            default -> null;
        };
    }

    /**
     * Unlike most methods, the switch lists only the types to exclude, so any unknown or
     * misspelled type still gets a LimitsBehaviorZilker built from the rail.
     */
    public static LimitsBehavior createLimitsBehavior(Rail rail) {
        return switch (rail.getDeviceType()) {
            // These controller types have no limits object; callers asking for limits on such a
            // rail receive null.
            case "ISL6388", "ISL6398", "ISL95800" -> null;
            default -> new LimitsBehaviorZilker(rail);
        };
    }

    /**
     * The NVM class is picked from deviceType while device goes to the constructor; as with
     * limits, the default branch means unlisted types get the Zilker variant.
     */
    public static NvmBehavior createNvmBehavior(Device device, String deviceType) {
        return switch (deviceType) {
            case "ZL2102", "ZL9023", "ZL9025", "ZL9030", "ZL9040", "ZL9050", "ZL9023M",
                 "ISL8270M", "ISL8271M", "ISL8272M", "ISL8273M" -> new NvmBehavior2102(device);
            case "ISL6398", "ISL6388" -> new NvmBehaviorNjComputing(device);
            // The ISL28023/ISL28025 monitors are the only explicit null here, overriding the
            // Zilker fallback below.
            case "ISL28023", "ISL28025" -> null;
            default -> new NvmBehaviorZilker(device);
        };
    }

    /**
     * ZL2102 is a separate case mapping to the same Gen2 class as the last group, and ZL9025M and
     * ZL9030M appear only in this method.
     */
    public static SequencingBehavior createSequencingBehavior(Rail rail) {
        return switch (rail.getDeviceType()) {
            case "ZL2102" -> new SequencingBehaviorGen2(rail);
            case "ZL8800", "ZL8802", "ZLS4010", "ZL8801", "ZL9023", "ZL9025", "ZL9030", "ZL9040", "ZL9050",
                 "ZL9023M", "ZL9025M", "ZL9030M", "ZLS4009",
                 "ISL8270M", "ISL8271M", "ISL8272M", "ISL8273M" -> new SequencingBehavior8800(rail);
            case "ZL2101", "ZL6105",
                 "ZL8101", "ZL9006M", "ZL9010M", "ZL9101M", "ZL9117", "ZL9122", "ZL2008E", "ZL9117M", "ZL9122M",
                 "ZLS1002", "ZLS1003", "ZL6200", "ZLS3000","ZL61052" -> new SequencingBehaviorGen2(rail);
            default -> null;
        };
    }

    /**
     * ZL2102 and the grouped list both build CompensationBehaviorZilker; ZL8800-family and
     * ZL9023/9025/9030/9040/9050 parts fall through to null.
     */
    public static CompensationBehavior createCompensationBehavior(Device device) {
        return switch (device.getDeviceType()) {
            case "ISL6398", "ISL6388" -> new CompensationBehavior6388(device);
            case "ZL2102" -> new CompensationBehaviorZilker(device);
            case "ZL6105", "ZL8101", "ZL9006M", "ZL9010M", "ZL9101M", "ZL9117",
                 "ZL9122",  "ZLS1003", "ZLS1002",
                 "ZL9117M", "ZL9122M",  "ZL20054", "ZL6200", "ZL61052", "ZL2008E",
                 "ZLS3000", "ZL2101", "ISL8270M", "ISL8271M" -> new CompensationBehaviorZilker(device);
            default -> null;
        };
    }

    /**
     * CRC handling exists only for ISL6388 and ISL6398; every other type, including all Zilker
     * parts, returns null.
     */
    public static CrcBehavior createCrcBehavior(Device device) {
        return switch (device.getDeviceType()) {
            case "ISL6388", "ISL6398" -> new CrcBehavior6388(device);
            default -> null;
        };
    }
}
