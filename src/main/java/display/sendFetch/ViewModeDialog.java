/*
 * Shows a modal settings window with a name field for the command tool, a Verbose or Concise view
 * choice, a Bit Address option, and a target choice between tracking the selected rail or a
 * specific phase. Bindings tie the controls together: Bit Address is disabled while Verbose is
 * selected, and the phase choice box is disabled while Track Selected Rail is selected. The phase
 * list is filled once at construction from the devices of the application's power system. The OK
 * button has no handler here; callers reach every control through the getters to preset and read
 * the choices.
 */
package display.sendFetch;

import app.ApplicationManager;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Separator;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Modality;
import javafx.stage.Stage;

import system.Device;
import system.Phase;

public class ViewModeDialog extends Stage
{
    private ChoiceBox<String> targetChoiceBox;
    private RadioButton trackSelectedRadioButton;
    private RadioButton trackSpecificRadioButton;
    private CheckBox addressBitViewOptionButton;
    private TextField instanceIdTextField;

    private RadioButton verboseButton;
    private RadioButton conciseButton;
    
    private Button okButton;

    /**
     * Neither toggle group starts with a selection, so callers are expected to preset the buttons.
     */
    public ViewModeDialog()
    {
    	// for instance Name
    	HBox hbox = new HBox();
    	Label cmdToolTitle = new Label("Command Tool Name ");
    	cmdToolTitle.setAlignment(Pos.CENTER_RIGHT);
    	instanceIdTextField = new TextField();
    	instanceIdTextField.setAlignment(Pos.CENTER_RIGHT);
    	
    	hbox.getChildren().addAll(cmdToolTitle, instanceIdTextField);
    	hbox.setSpacing(10);
    	hbox.setPrefWidth(100);
    	hbox.setAlignment(Pos.CENTER);
    	
        // for View
        Label label1 = new Label("View");
        label1.setAlignment(Pos.CENTER_LEFT);

        ToggleGroup group = new ToggleGroup();

        verboseButton = new RadioButton("Verbose (Command-based)");
        verboseButton.setToggleGroup(group);
        
        conciseButton = new RadioButton("Concise (Parameter-based)");
        conciseButton.setToggleGroup(group);

        addressBitViewOptionButton = new CheckBox("Bit Address");
        addressBitViewOptionButton.setAlignment(Pos.CENTER_RIGHT);
        // The bit-address option applies only to the concise view, so it is disabled whenever
        // Verbose is selected.
        addressBitViewOptionButton.disableProperty().bind(verboseButton.selectedProperty());

        // for Target
        Label label2 = new Label("Target");
        label2.setAlignment(Pos.CENTER_LEFT);

        ToggleGroup group2 = new ToggleGroup();

        trackSelectedRadioButton = new RadioButton("Track Selected Rail");
        trackSelectedRadioButton.setToggleGroup(group2);

        trackSpecificRadioButton = new RadioButton("Track Specific Phase");
        trackSpecificRadioButton.setToggleGroup(group2);

        // Must run after trackSelectedRadioButton exists, because the choice box's disable
        // property is bound to it.
        initTargetChoiceBox();

        // OK button
        okButton = new Button("OK");
        
        VBox root = new VBox();
        root.setAlignment(Pos.CENTER);
        root.getChildren().addAll(hbox, new Separator(), label1, verboseButton, conciseButton, addressBitViewOptionButton, new Separator(), label2, trackSelectedRadioButton, trackSpecificRadioButton, targetChoiceBox, new Separator(), okButton);
        root.setSpacing(20);
        Scene scene = new Scene(root, 400, 500);
        // The stylesheet is resolved as the resource path app/Aspen.css.
        scene.getStylesheets().add("app/Aspen.css");
		
        setScene(scene);
        // Application-modal, so other windows of the application are blocked while the dialog is
        // showing.
        initModality(Modality.APPLICATION_MODAL);
    }
    
    private void initTargetChoiceBox() {

        ObservableList<Device> devices = ApplicationManager.getInstance().getPowerSystem().getDevices();
        ObservableList<String> phaseNameList = FXCollections.observableArrayList();

        // Names are collected device by device, then phase by phase, so the list follows device
        // order and keeps duplicate names.
        for (Device device : devices)
        {
            int numPhases = device.getPhaseCount();
            for (int i = 0; i < numPhases; i++)
            {
                Phase phase = device.getPhase(i);
                phaseNameList.add(phase.nameProperty().get());
            }
        }

        targetChoiceBox = new ChoiceBox<String>();
        targetChoiceBox.getItems().addAll(phaseNameList);
        targetChoiceBox.disableProperty().bind(trackSelectedRadioButton.selectedProperty());
    }

    public void setTarget(String phaseName)
    {
        assert phaseName != null : "phaseName cannot be null";
        // A name not in the list leaves the current selection unchanged; the null check only runs
        // when assertions are enabled.
        for (String name : targetChoiceBox.getItems())
        {
            if (name.equals(phaseName))
            {
                targetChoiceBox.getSelectionModel().select(phaseName);
                break;
            }
        }
    }

    public String getTargetPhaseName()
    {
        // Returns null when no phase has been selected.
        return targetChoiceBox.getSelectionModel().getSelectedItem();
    }

    public RadioButton getTrackSpecificRadioButton()
    {
        return trackSpecificRadioButton;
    }

    public RadioButton getTrackSelectedRadioButton()
    {
        return trackSelectedRadioButton;
    }

    public CheckBox getAddressBitViewOptionButton()
    {
        return addressBitViewOptionButton;
    }

    public RadioButton getVerboseButton()
    {
        return verboseButton;
    }
    
    public RadioButton getConciseButton()
    {
    	return conciseButton;
    }

    public Button getOkButton()
    {
        return okButton;
    }

	public TextField getInstanceIdTextField() {
		return instanceIdTextField;
	}
}
