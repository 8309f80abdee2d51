/*
 * Holds one Factory per device variant name and uses it to build Device objects. The single
 * instance, created on the first getInstance call, scans a devices folder for library files, adds
 * each to the class path and instantiates the factory class named after the file. Variants not
 * found that way are created on demand by createFactory from a fixed list of built-in factories;
 * both paths store factories in factoryMap under the factory's own name. resetDeviceCounts asks
 * each stored factory to reset its count.
 */
package library;

import error.StatusReporter;

import factory.Factory;
import factory.Factory1002;
import factory.Factory1003;
import factory.Factory2101;
import factory.Factory2102;
import factory.Factory28023;
import factory.Factory28025;
import factory.Factory6105;
import factory.Factory6200;
import factory.Factory6388;
import factory.Factory6398;
import factory.Factory8101;
import factory.Factory8270;
import factory.Factory8271;
import factory.Factory8272;
import factory.Factory8800;
import factory.Factory8801;
import factory.Factory9006;
import factory.Factory9010;
import factory.Factory9040;
import factory.Factory9050;
import factory.Factory9101;
import factory.Factory9117;
import factory.Factory9117M;
import factory.FactoryZLS3000;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import system.Device;

public class DeviceLibrary {

    /**
     * Private so that getInstance is the only way to build the library, which makes the plug-in
     * scan run once.
     */
    private DeviceLibrary() {
        loadDeviceLibraries();
    }

    private void loadDeviceLibraries(){
        String pathSeparator = File.separator;
        File userDirectory = new File(System.getProperty("user.dir"));
        File topDir = userDirectory.getParentFile().getParentFile();
        // The folder is first looked for two levels above the working directory under
        // build/Devices, e.g. working directory /a/b/c gives /a/build/Devices; if that does not
        // exist, a Devices folder inside the working directory is used.
        File devicesDir = new File(topDir, "build" + pathSeparator + "Devices");
        if (!devicesDir.exists()) {
            devicesDir = new File(userDirectory, "Devices");
        }

        File[] deviceLibraries = devicesDir.listFiles();
        // listFiles returns null when the folder is missing or cannot be read, and then no plug-in
        // factories are loaded.
        if (deviceLibraries == null) {return;}
        // One try surrounds the whole loop, so the first file that fails to load ends the scan,
        // later files are skipped and the error goes to StatusReporter.
        try {
            for (File deviceLibrary : deviceLibraries) {
                // ignore directories and hidden files
                if (deviceLibrary.isDirectory() || deviceLibrary.isHidden()) {
                    continue;
                }

                String className = deviceLibrary.getName();  // begin creating the classFileName by starting with the file name.
                // The class name is the file name up to its first dot, e.g. "Factory1234.jar"
                // gives "Factory1234"; a name without a dot makes indexOf return -1, substring
                // throw, and the scan stop.
                className = className.substring(0, className.indexOf("."));  // remove the file extension
        
                // add the library to the class path, then load its factory class
                URL url = deviceLibrary.toURI().toURL();
                // addURL is protected on URLClassLoader, so it is reached by reflection and made
                // accessible; invoking it on the loader that loaded Factory needs that loader to
                // be a URLClassLoader, otherwise invoke throws and the scan stops.
                Method method = URLClassLoader.class.getDeclaredMethod("addURL", URL.class);
                method.setAccessible(true);
                method.invoke(Factory.class.getClassLoader(), url);
                // The loaded class must sit in the fixed factory package, have a public
                // no-argument constructor and implement Factory, or the cast fails.
                Class<?> clazz = Factory.class.getClassLoader().loadClass("com.quadavio.aspen.factory." + className);
                Factory factory = (Factory) clazz.getConstructor().newInstance();
                // Stored under the factory's reported name, which is the variant string
                // makeDeviceInstance looks up.
                factoryMap.put(factory.getName(), factory);
            }
        } catch (Throwable e) {
            StatusReporter.report(e);
        }
    }

    public Device makeDeviceInstance(String variant, byte deviceAddress, boolean online) {
        // A cached factory is used first and createFactory runs only on a miss, so each variant's
        // factory is created once and reused; null is returned when no factory exists.
        Factory factory = factoryMap.get(variant);
        if (factory == null) {
            factory = createFactory(variant);
        }
        if (factory == null) {return (null);}
        // The factory is fetched again from factoryMap by variant, so a factory's getName must
        // equal the variant string it was created for.
        Device device = factoryMap.get(variant).makeDevice(deviceAddress);
        // Every new device starts marked as disconnected with its default values restored.
        device.connectedProperty().set(false);
        device.restoreDefaults();
        return device;
    }

    private Factory createFactory(String variant) {
        // NOTE: MUST CHANGE THIS METHOD WHEN ADDING SUPPORT FOR A NEW DEVICE VARIATION
        Factory factory = null;
        // Each known variant string maps to one built-in factory, which is stored under its own
        // name and returned.
        switch (variant) {
            case "ZL2101":
                factory = new Factory2101();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ZL2102":
                factory = new Factory2102();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ZL6105":
                factory = new Factory6105();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ZL8101":
                factory = new Factory8101();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ZL8800":
                factory = new Factory8800();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ZL8801":
                factory = new Factory8801();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ZL9117":
                factory = new Factory9117();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ZL9006M":
                factory = new Factory9006();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ZL9010M":
                factory = new Factory9010();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ZL9101M":
                factory = new Factory9101();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ZL9117M":
                factory = new Factory9117M();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ISL6388":
                factory = new Factory6388();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ISL6398":
                factory = new Factory6398();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ISL8270M":
                factory = new Factory8270();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ISL8271M":
                factory = new Factory8271();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ISL8272M":
                factory = new Factory8272();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ZL9040":
                factory = new Factory9040();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ZL9050":
                factory = new Factory9050();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ZL6200":
                factory = new Factory6200();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ZLS1002":
                factory = new Factory1002();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ZLS1003":
                factory = new Factory1003();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ZLS3000":
                factory = new FactoryZLS3000();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ISL28023":
                factory = new Factory28023();
                factoryMap.put(factory.getName(), factory);
                return factory;
            case "ISL28025":
                factory = new Factory28025();
                factoryMap.put(factory.getName(), factory);
                return factory;
        }
        // Reached only for variants with no case, and it repeats the lookup makeDeviceInstance
        // already made, so for such variants the result is null and no device is built.
        factory = factoryMap.get(variant);
        return factory;
    }

    public void resetDeviceCounts() {
        // Only factories already loaded or created are reset; variants never requested have no
        // factory yet.
        for (String factoryName : factoryMap.keySet()) {
            Factory factory = factoryMap.get(factoryName);
            factory.resetDeviceCount();
        }
    }


    // ------------------------------------------------------------------
    // Singleton Boilerplate

    public static DeviceLibrary getInstance() {
        // The first call builds the instance and runs the plug-in scan; later calls return the
        // same object.
        if (instance == null) {
            instance = new DeviceLibrary();
        }
        return instance;
    }

    private static DeviceLibrary instance;

    // ------------------------------------------------------------------
    // Private Fields

    private Map<String, Factory> factoryMap = new HashMap<>();

}
