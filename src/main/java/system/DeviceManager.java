/*
 * Keeps, in a lazily created singleton, the names and addresses already handed out. addName
 * normalizes a name and makes it unique before recording it. addAddress records an address, or
 * substitutes the lowest free address from 32 upward when it is already taken. The remove and
 * clear methods free entries for reuse.
 */
package system;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the names and addresses used by the elements in the system unique.
 *
 */
public class DeviceManager
{
    private DeviceManager()
    {

    }

    public static DeviceManager getInstance()
    {
        if (instance == null)
        {
            instance = new DeviceManager();
        }
        return instance;
    }

    public void nameDevice(Device device)
    {

    }

    /**
     * Spaces become underscores before the uniqueness check; "My Rail" becomes "My_Rail", which
     * has no numeric suffix, so the result is "My_Rail_1" when that name is free.
     */
    public String addName(String name)
    {
        name = name.replace(" ", "_");
        name = getUniqueName(name);
        nameSpace.add(name);
        return name;
    }

    public boolean removeName(String name)
    {
        return nameSpace.remove(name);
    }

    public void clearNamespace()
    {
        nameSpace.clear();
    }

    public void clearAddressSpace()
    {
        addressSpace.clear();
    }


    /**
     * A taken address is swapped for a new one; getUniqueAddress has already recorded it, so the
     * add that follows changes nothing.
     */
    public Integer addAddress(Integer address)
    {
        if (addressSpace.contains(address))
        {
            address = getUniqueAddress();
        }
        addressSpace.add(address);
        return address;
    }

    public boolean removeAddress(Integer address)
    {
        return addressSpace.remove(address);
    }



    private String getUniqueName(String name)
    {
        // For "Rail_3", the base is "Rail_" and counting starts at 3; the name stays "Rail_3" if
        // it is free, or becomes "Rail_4" if "Rail_3" is taken and "Rail_4" is free.
        String[] nameArray = name.split("_");
        String basename = "";
        int i = 1;

        // A name ending in "_<number>" keeps its base and counts up from that number; any other name gets "_1".
        if (nameArray == null || nameArray.length == 1)
        {
            basename = name + "_";
            i = 1;
        }
        else
        {
            try
            {
                i = Integer.parseInt(nameArray[nameArray.length - 1]);
                for (int j = 0; j < nameArray.length - 1; j++)
                {
                    basename = basename + nameArray[j] + "_";
                }
            }
            catch (NumberFormatException e)
            {
                basename = name + "_";
                i = 1;
            }
        }


        while (nameSpace.contains(basename + i)) i++;

        return basename + i;
    }


    public Integer getUniqueAddress()
    {
        // With 32 and 33 taken, this returns 34 and records it.
        int i = 32;     // Start the address search at 32.
        while (addressSpace.contains(i)) i++;

        addressSpace.add(i);
        return i;
    }


    private final Set<String> nameSpace = new HashSet<>();
    private final Set<Integer> addressSpace = new HashSet<>();


    private static DeviceManager instance;

}
