/*
 * Shows a fault status column for each rail of the power system, side by side in a horizontal box,
 * and puts a vertical separator right after each one; the removal code expects that separator at
 * the next index. A weakly held listener on the rail list adds and removes columns, and a listener
 * for each rail follows its phase changes. Each rail's toggle expands or collapses its phases. A
 * rail with several phases gets phase panes inserted after it, built once through the device's
 * DeviceUi and cached in phaseMap. A single-phase rail shows the phase name in its title instead.
 */
package display.statusView;

import app.ApplicationManager;

import connect.PhaseConnectable;
import connect.RailConnectable;

import dataType.DualMap;

import display.pane.ToolTitlePane;

import error.StatusReporter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javafx.collections.ListChangeListener;
import javafx.collections.WeakListChangeListener;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Orientation;
import javafx.scene.control.Label;
import javafx.scene.control.Separator;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;

import setup.DeviceUi;

import system.Device;
import system.Phase;
import system.Rail;

public class FaultStatusViewPane extends BorderPane
{
    public FaultStatusViewPane()
    {
        initListeners();
        initDisplay();
    }
    
//---------------------------------------------------------------------------  
//  Rail listener
//---------------------------------------------------------------------------    
    private void initListeners()
    {
        // Kept in a field because the power system holds it only through a WeakListChangeListener;
        // this strong reference keeps it alive exactly as long as the pane.
        railListener = new ListChangeListener<Rail>()
        {
            @Override
            public void onChanged(Change<? extends Rail> change)
            {
                railsInvalidated(change);
            }
        };
        ApplicationManager.getInstance().getPowerSystem().getRails().addListener(
                (ListChangeListener<Rail>)new WeakListChangeListener<Rail>(railListener)
        );
    }
    private void railsInvalidated(ListChangeListener.Change<? extends Rail> change)
    {
        while (change.next())
        {
            // Permutations and in-place updates leave the set of rails unchanged, so only adds,
            // removes and replacements are handled; a replacement removes the old rails before
            // adding the new ones.
            if (!change.wasPermutated() && !change.wasUpdated())
            {
                removeRails(change.getRemoved());
                addRails(change.getAddedSubList());
            }
        }
    }
//---------------------------------------------------------------------------    
    
    public void viewSelectedRails(List<Rail> railList)
    {
        // Only the pane's children are cleared; the rail views stay in railMap and are reused
        // whenever their rail is listed again.
        displayPane.getChildren().clear();
        
        if (railList.size() > 0)
        {
            for (Rail rail : railList)
            {
                // A failure for one rail is reported and the loop goes on to the next rail.
                try
                {
                    RailConnectable railView = railMap.getValue2(rail);
                    displayPane.getChildren().add((Pane)railView); 
                    railView.connect(rail);  
                    displayPane.getChildren().add(makeSeparator());  
                    
                    ToggleButton phaseOpenButton = railView.getPhaseOpenControl();
                    // Restores the layout the toggle already shows; expanding inserts phase panes
                    // after the separator that was just added for this rail.
                    if(phaseOpenButton.isSelected())
                        expandPhaseView(rail);
                    else 
                        collapsePhaseView(rail);
                }
                catch(Exception e)
                {
                    StatusReporter.report(e);
                }
            }
        }
    }
    
    private void removeAllRails()
    {
        // Each rail is disconnected, loses its phase listener and has its phase views removed
        // before the maps and the pane are cleared.
        Iterator<Rail> i = railMap.values1().iterator();
        while (i.hasNext())
        { 
            Rail rail = i.next();
            RailConnectable railView = railMap.getValue2(rail);
            railView.disconnect(rail);
            rail.getPhases().removeListener(phaseListenerMap.get(rail));
            for (Phase phase : rail.getPhases())
                removePhase(phase);
        }
        displayPane.getChildren().clear(); 
        railMap.clear();
        phaseMap.clear();
    }
    
    public void clear()
    {
        removeAllRails();
    }
    
    private void addRails(List<? extends Rail> rails)
    {
        for (Rail rail: rails)
        {
            try
            {
                // makeNewRailPane already connects the view and wires its phase toggle; if it
                // throws, railMap gets no entry for this rail.
                railMap.put(rail, makeNewRailPane(rail));
                RailConnectable railView = railMap.getValue2(rail);
                displayPane.getChildren().add((Pane)railView);  // add the rail view
                displayPane.getChildren().add(makeSeparator());  // add the separator
                // The listener is kept for each rail so that removeRails and removeAllRails can
                // later remove the same instance.
                phaseListenerMap.put(rail, new PhaseChangeListener(rail));
                rail.getPhases().addListener(phaseListenerMap.get(rail));
            }
            catch(Exception e)
            {
                StatusReporter.report(e);
            }
        }
    }
    
    private void removeRails(List<? extends Rail> rails)
    {
        for (Rail rail: rails)
        {
            RailConnectable railView = railMap.getValue2(rail);
            if (railView == null)
                continue;
            // Removing the separator at index+1 first keeps index pointing at the view; the
            // reverse order would shift the separator into index and leave the view behind.
            int index = displayPane.getChildren().indexOf(railView);
            if (index!=-1)
            {
                displayPane.getChildren().remove(index+1);  // remove the separator
                displayPane.getChildren().remove(index);  // remove the rail view
            }
            railView.disconnect(rail);
            // The entry is removed from both sides, so neither the rail lookup nor the view lookup
            // finds a stale pair.
            railMap.removeValue1(rail);
            railMap.removeValue2(railView);
            rail.getPhases().removeListener(phaseListenerMap.get(rail));
            for (Phase phase : rail.getPhases())
            {
                removePhase(phase);
            }
        }
    }
    
    private RailConnectable makeNewRailPane(Rail rail)
    {
        // The rail's device type picks the Device, and that device's DeviceUi builds the pane, so
        // the view class depends on the device.
        String deviceType = rail.getDeviceType();
        Device device = ApplicationManager.getInstance().getPowerSystem().getDevice(deviceType);
        DeviceUi deviceUi = ApplicationManager.getInstance().getDeviceUiMap().get(device);
        RailConnectable railView = deviceUi.createFaultStatusRailPane(deviceType);
        railView.connect(rail);
        ToggleButton phaseOpenButton = railView.getPhaseOpenControl();
        phaseOpenButton.onActionProperty().set(new EventHandler<ActionEvent>()
        {
            @Override
            public void handle(ActionEvent event)
            {  
                ToggleButton phaseOpenButton = (ToggleButton)event.getSource();
                // The rail is found at click time by scanning railMap for the view whose toggle is
                // the event source, compared by identity, so the handler keeps no rail reference
                // of its own.
                Iterator<RailConnectable> i = railMap.values2().iterator();
                while (i.hasNext())
                {
                    RailConnectable railBox = i.next();
                    if (phaseOpenButton != railBox.getPhaseOpenControl())
                        continue;
                    Rail rail = railMap.getValue1(railBox);
                    if(phaseOpenButton.isSelected())
                        expandPhaseView(rail);
                    else
                        collapsePhaseView(rail);
                    break;
                }
            }
        });
        return railView;
    }
    
    private PhaseConnectable makeNewPhaseView(Phase phase)
    {
        Device device = ApplicationManager.getInstance().getPowerSystem().getDevice(phase);
        DeviceUi deviceUi = ApplicationManager.getInstance().getDeviceUiMap().get(device);
        PhaseConnectable phaseView = deviceUi.createFaultStatusPhasePane();
        // A phase view starts disconnected unless polling is running; addPhase connects it when it
        // is shown while polling.
        if (isPolling())
            phaseView.connect(phase);
        return phaseView;
    }
    
    private Separator makeSeparator()
    {
        return new Separator(Orientation.VERTICAL);
    }
    
    private void setDisplayPane()
    {
        // Replacing the HBox drops every view and separator it held, but the maps keep their
        // entries.
        if(displayPane != null)
            getChildren().remove(displayPane);
        displayPane = new HBox();
        setLeft(displayPane);
    }
    
    private void initDisplay()
    {
        this.setStyle("-fx-background-color: -fx-panel-background;");
        // The HBox must exist before addRails appends to it; initListeners already ran in the
        // constructor, so rails added later arrive through railsInvalidated.
        setDisplayPane();
        addRails(ApplicationManager.getInstance().getPowerSystem().getRails());
        initTitlePane();
    }
    
    private void initTitlePane()
    {
        ToolTitlePane titlePane = new ToolTitlePane("Fault Status");
        titlePane.setStyle("-fx-background-color: -fx-menu-background; -fx-text-fill: white;");
        titlePane.getButton().setVisible(false);
        setTop(titlePane);
    } 
    
    private void collapsePhaseView(Rail rail)
    {
        int phaseCount = rail.getPhases().size();
        // This branch undoes the two-line title that expandPhaseView sets for a rail with one
        // phase.
        if (phaseCount > 1)
        {
            for(Phase phase:rail.getPhases())
                removePhase(phase);
        }
        else
        {
            RailConnectable railView = railMap.getValue2(rail);
            Label title = railView.getChannelTitle();
            // Binding again replaces the two-line binding, leaving only the rail name.
            title.textProperty().bind(rail.nameProperty());
            title.getStyleClass().remove("railNphase-name-label");
        }
    }
    
    private void expandPhaseView(Rail rail)
    {
        int phaseCount = rail.getPhases().size();
        if (phaseCount > 1)
        {
            // Phase panes follow the rail's separator: with the rail view at index 2 and its
            // separator at 3, the first phase pane goes to 4, its separator to 5, and the next
            // phase to 6.
            int index = displayPane.getChildren().indexOf(railMap.getValue2(rail));
            index = index + 2;
            for(Phase phase : rail.getPhases())
            {
                index = addPhase(phase, index);
            }
        }
        else
        {
            RailConnectable railView = railMap.getValue2(rail);
            Label title = railView.getChannelTitle();
            // The title becomes the rail name, a line break and the reference phase's name, and it
            // follows either name as that name changes.
            title.textProperty().bind(rail.nameProperty().concat("\n").concat(rail.getReferencePhase().nameProperty()));
            // The extra style class is added only to titles that carry rail-name-label, which
            // DpmFaultStatusRailPane sets.
            if(title.getStyleClass().contains("rail-name-label"))
                title.getStyleClass().add("railNphase-name-label");
        }
    }
    
    private int addPhase(Phase phase, int index)
    {
        // Each phase gets one view, cached in phaseMap; removePhase leaves the view in the cache
        // so it can be shown again.
        PhaseConnectable phaseView = phaseMap.getValue2(phase);
        if(phaseView == null)
        {
            phaseView = makeNewPhaseView(phase);
            phaseMap.put(phase, phaseView);
        }
        // A phase already on screen stays where it is and index does not move, so the next phase
        // is inserted in front of it.
        if(!displayPane.getChildren().contains(phaseView))
        {
            // A view cached in phaseMap was disconnected when it was removed.
            if (isPolling())
                phaseView.connect(phase);
            displayPane.getChildren().add(index++,(Pane)phaseView);  // add the phase view
            displayPane.getChildren().add(index++,makeSeparator());  // add the separator
        }
        // The returned index is where the next phase pane belongs, two past this one if it was
        // inserted.
        return index;
    }
    
    private void removePhase(Phase phase)
    {
        PhaseConnectable phaseView = phaseMap.getValue2(phase);
        if(phaseView == null) 
        {
            return;
        }
        // The view is disconnected even when it is not on screen, which is the case for phases of
        // collapsed rails.
        phaseView.disconnect();
        int phaseIndex = displayPane.getChildren().indexOf(phaseView);
        if (phaseIndex!=-1)
        {
            // remove the separator and the phaseView Pane
            displayPane.getChildren().remove(phaseIndex + 1);
            displayPane.getChildren().remove(phaseView);
        }
    }
    
    private class PhaseChangeListener implements ListChangeListener<Phase>
    {
        private PhaseChangeListener(Rail rail)
        {
            this.rail = rail;
        }
        
        @Override
        public void onChanged(Change<? extends Phase> c)
        {
            // Changes to a rail whose view is not in the pane, such as one left out by
            // viewSelectedRails, are ignored.
            int index = displayPane.getChildren().indexOf(railMap.getValue2(rail));
            if (index == -1)
                return;
            index = index + 2;
            // Phase panes are shown only while the rail's toggle is on and it has more than one phase.
            boolean expanded = railMap.getValue2(rail).getPhaseOpenControl().isSelected()
                    && rail.getPhases().size() > 1;
            // Added phases are inserted starting just after the rail's separator, so they appear
            // ahead of phase panes already shown; removed phases are taken out even when the rail
            // is collapsed.
            while (c.next())
            {
                for (Phase phase : c.getAddedSubList())
                    if (expanded)
                        index = addPhase(phase, index);
                for (Phase phase : c.getRemoved())
                    removePhase(phase);
            }
        }
        private Rail rail;
    }
    
    public boolean isPolling()
    {
        return ApplicationManager.getInstance().getPollingService().isPolling();
    }
    private Pane displayPane;
    /**
     * Lookups run both ways: from rail to view when laying out, and from view to rail in the
     * toggle handler.
     */
    private DualMap<Rail,RailConnectable> railMap = new DualMap<>();
    private DualMap<Phase, PhaseConnectable> phaseMap = new DualMap<>();
    private HashMap<Rail,PhaseChangeListener> phaseListenerMap = new HashMap<>();
    private ListChangeListener<Rail> railListener;
}
