/*
 * Plain holder for a command tool's display name, label set and view flags. It is filled by three
 * chained constructors, each adding parameters to the one it delegates to.
 */
package calveVik;

import java.util.Set;

public class CommandToolPersistentData
{
    public String displayName;
    public Set<String> cmdLabels;
    public CommandToolPersistentData(String cmdToolDisplayName, Set<String> cmdLabels, boolean bConciseView)
    {
        this.displayName = cmdToolDisplayName;
        // The caller's set is stored by reference, not copied, so later changes to it show through
        // this object.
        this.cmdLabels = cmdLabels;
        this.bConciseView = bConciseView;
    }
    public CommandToolPersistentData(String cmdToolDisplayName, Set<String> cmdLabels,
                                     boolean bConciseView,
                                     boolean bAddressBitView)
    {
        this(cmdToolDisplayName, cmdLabels, bConciseView);
        this.bAddressBitView = bAddressBitView;
    }


    public CommandToolPersistentData(String cmdToolDisplayName, Set<String> cmdLabels,
                                     boolean bConciseView,
                                     boolean bAddressBitView,
                                     String phaseName,
                                     boolean bTrackSelectedRail)
    {

        this(cmdToolDisplayName, cmdLabels, bConciseView, bAddressBitView);
        this.targetDisplayString = phaseName;
        this.bTrackSelectedRail = bTrackSelectedRail;
    }

    /**
     * Field initializers run before any constructor body, so these act as defaults for whatever a
     * shorter constructor leaves unset; for example, the three-argument form keeps bAddressBitView
     * and bTrackSelectedRail true and targetDisplayString empty.
     */
    public boolean bConciseView = true;
    public boolean bAddressBitView = true;
    public String targetDisplayString = "";
    public boolean bTrackSelectedRail = true;
}
