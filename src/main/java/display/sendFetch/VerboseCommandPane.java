/*
 * Builds one editable command row for the send/fetch panel as a GridPane. It holds a command name
 * field with Search, Send and Read buttons, and, when the bound command instance is a Register, a
 * radix selector, a value field and one ParameterRow per parameter. setCommandInstance is the
 * entry point: it tears down the previous binding (children, parameter rows, value-field
 * connection, sync listener), then rebuilds the row constraints and the children, so layoutRows
 * and layoutComponents must agree on row indices. Button and key handlers forward to the parent
 * CommandSetsPane, so setParent must be called before the user can interact. The Send button's
 * style follows the register's sync property, and dispose detaches the handlers and listeners it
 * set.
 */
package display.sendFetch;

import common.IDisposable;

import connect.TargetConnector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.collections.FXCollections;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.HPos;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.Separator;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.RowConstraints;
import javafx.util.Duration;

import target.commandInstance.CommandInstance;
import target.commandInstance.Register;
import target.parameter.Parameter;
import target.parameter.VoidParameter;

public class VerboseCommandPane extends GridPane implements ICommandPane, IDisposable
{
    private CommandInstance commandInstance;
    /**
     * The register whose value is currently connected to valueField; it is null when the instance
     * is not a register and after disconnectOldInstance.
     */
    private Register<?> register;
    private CommandSetsPane parent;
    private Button subtractPaneButton;
    private Button addPaneButton;
    private Label cmdLabel;
    private TextField commandNameField;
    private Button searchButton;
    private Button readButton;
    private Button writeButton;
    private ChoiceBox<String> radixChoiceBox;
    private TextField valueField;
    private Separator separator;
    /**
     * Parameter rows in grid order; connectInstance fills it, and the delete buttons and
     * disconnectOldInstance shrink it.
     */
    private List<ParameterRow> parameterRows = new ArrayList<>();
    /**
     * Parameters kept while the command name has no matching instance, so getActiveParameters can
     * still return them; setCommandInstance resets it to empty for a blank name.
     */
    private List<Parameter<?>> cachedParameters = new ArrayList<>();

    public VerboseCommandPane()
    {
        // Components are created before layout because layoutComponents places these same objects;
        // the pane starts in the plain, non-register form.
        createFixedComponents();
        layoutColumns();
        layoutRows(false);
        layoutComponents(false);
    }

    @Override
    public void setParent(CommandSetsPane parent)
    {
            // Every button and key handler calls parent without a null check, so this must run
            // before the pane receives user input.
            this.parent = parent;
    }

    private void layoutColumns()
    {
        // Columns A and B (indices 3 and 7) hold the command name field and the parameter
        // controls, and C (index 15) takes leftover width before the narrow right edge.
        ColumnConstraints growColumnA = new ColumnConstraints(60, 100, 300, Priority.ALWAYS, HPos.LEFT, true);
        ColumnConstraints growColumnB = new ColumnConstraints(60, 100, 300, Priority.ALWAYS, HPos.LEFT, true);
        ColumnConstraints growColumnC = new ColumnConstraints(5, 15, Double.MAX_VALUE, Priority.ALWAYS, HPos.LEFT, true);
        
        // This yields 18 columns, indices 0 to 17; column 16 (12 px) holds the subtract and add
        // pane buttons, and the separator spans columns 0 to 16.
        getColumnConstraints().add(new ColumnConstraints(8));
        getColumnConstraints().add(new ColumnConstraints(60));
        getColumnConstraints().add(new ColumnConstraints(5));
        getColumnConstraints().add(growColumnA);
        getColumnConstraints().add(new ColumnConstraints(26));
        getColumnConstraints().add(new ColumnConstraints(26));
        getColumnConstraints().add(new ColumnConstraints(5));
        getColumnConstraints().add(growColumnB);
        getColumnConstraints().add(new ColumnConstraints(5));
        getColumnConstraints().add(new ColumnConstraints(60));
        getColumnConstraints().add(new ColumnConstraints(5));
        getColumnConstraints().add(new ColumnConstraints(35));
        getColumnConstraints().add(new ColumnConstraints(50));
        getColumnConstraints().add(new ColumnConstraints(5));
        getColumnConstraints().add(new ColumnConstraints(50));
        getColumnConstraints().add(growColumnC);
        getColumnConstraints().add(new ColumnConstraints(12));
        getColumnConstraints().add(new ColumnConstraints(1));
    }

    private void layoutRows(boolean isRegister)
    {
        // Cleared first because this runs again on every relayout and would otherwise append to
        // the old constraints.
        getRowConstraints().clear();
        getRowConstraints().add(new RowConstraints(12));
        getRowConstraints().add(new RowConstraints(20));
        if (isRegister)
        {
            int spacer = 5;      // There are already spacers above the radix/commandName and at the bottom of the GridPane
            // At least one data row is reserved because the radix box and value field occupy row 3
            // even when there are no parameters.
            int dataRowCount = Math.max(1, parameterRows.size());
            // Example with two parameter rows: lastRow is 5, giving a 5 px spacer at index 2, data
            // at 3, a 2 px spacer at 4 and data at 5; the two bottom rows then land at 6 and 7,
            // where layoutComponents puts the add button and separator.
            int lastRow = 1 + (2 * dataRowCount);

            for (int row = 3; row <= lastRow; row += 2)
            {
                // The list is built in order, so inserting at row - 1 appends; only the first
                // spacer is 5 px, later ones 2 px.
                getRowConstraints().add(row - 1, new RowConstraints(spacer));
                getRowConstraints().add(row, new RowConstraints(20));
                spacer = 2;
            }
        }
        
        // For a non-register pane these become rows 2 and 3, the add-button row and the separator
        // row.
        getRowConstraints().add(new RowConstraints(12));
        getRowConstraints().add(new RowConstraints(2));
    }

    private void createFixedComponents()
    {
        // The handler fields used here are instance initializers, which Java runs before the
        // constructor body, so they are already non-null when this method is called.
        subtractPaneButton = new Button();
        subtractPaneButton.setId("subtract-pane-button");
        setHalignment(subtractPaneButton, HPos.CENTER);
        subtractPaneButton.setOnAction(subtractPaneButtonActionHandler);

        addPaneButton = new Button();
        addPaneButton.setId("add-pane-button");
        setHalignment(addPaneButton, HPos.CENTER);
        addPaneButton.setOnAction(addPaneButtonActionHandler);

        cmdLabel = new Label("Cmd");
        setHalignment(cmdLabel, HPos.RIGHT);

        commandNameField = new TextField();
        commandNameField.setOnKeyReleased(commandFieldKeyReleaseHandler);
        commandNameField.addEventHandler(MouseEvent.MOUSE_CLICKED, mouseHandler);

        searchButton = new Button("Search");
        setHalignment(searchButton, HPos.RIGHT);
        searchButton.setOnAction(searchButtonActionHandler);

        writeButton = new Button("Send");
        setHalignment(writeButton, HPos.RIGHT);
        writeButton.setOnAction(writeButtonActionHandler);

        readButton = new Button("Read");
        setHalignment(readButton, HPos.LEFT);
        readButton.setOnAction(readButtonActionHandler);

        radixChoiceBox = new ChoiceBox<String>();
        radixChoiceBox.setItems(FXCollections.observableArrayList("Hex", "Bin", "Dec"));
        // Hex is preselected so getRadixDisplay has a selection when a register is first
        // connected.
        radixChoiceBox.getSelectionModel().select(0);
        // Changing the radix reconnects the value field so it redisplays in the new base.
        radixChoiceBox.valueProperty().addListener(radixInvalidationListener);
        setHalignment(radixChoiceBox, HPos.RIGHT);

        valueField = new TextField();
        
        separator = new Separator();
        separator.setId("command-separator");
    }

    private ParameterRow createRowComponents(Parameter<?> parameter)
    {
        ParameterRow parameterRow = new ParameterRow(parameter, false);
        
        // The row joins parameterRows, whose order becomes the grid order, and its delete button
        // is bound to removing exactly this row.
        parameterRows.add(parameterRow);
        Button deleteButton = parameterRow.getDeleteButton();
        deleteButton.setOnAction(new DeleteButtonAction(parameterRow));
        
        return parameterRow;
    }

    private void layoutComponents(boolean isRegister)
    {
        add(subtractPaneButton, 16, 0);
        add(cmdLabel, 1, 1);
        // The name field spans columns 3 to 7, covering both 26 px button columns.
        add(commandNameField, 3, 1, 5, 1);
        add(searchButton, 9, 1);
        add(writeButton, 12, 1);
        add(readButton, 14, 1);
        // Next free grid row; row 2 is the one after the command line.
        int row = 2;
        
        if (isRegister)
        {
            add(radixChoiceBox, 1, 3);
            add(valueField, 3, 3);
            
            // Each parameter row uses two grid indices, data then spacer, so the first parameter
            // shares row 3 with the radix box and value field.
            for (ParameterRow parameterRow : this.parameterRows)
            {
                row++;
                
                add(parameterRow.getDeleteButton(), 5, row);
                add(parameterRow.getControl(), 7, row, 3, 1);
                add(parameterRow.getLabel(), 11, row, 5, 1);
                setHgrow(parameterRow.getControl(), Priority.ALWAYS);
                row++;
            }
            
            // With no parameters row stays 2 and is raised to 4 so the add button lands below the
            // value row; with n rows it is 2 + 2n, matching layoutRows.
            row = Math.max(4, row);
        }
        
        // The add button goes in the row after the last data row and the separator in the next,
        // spanning columns 0 to 16.
        add(addPaneButton, 16, row++);
        add(separator, 0, row, 17, 1);
    }

    private void removeComponents()
    {
        // Fixed components are removed too; callers put them back through layoutComponents.
        getChildren().clear();
    }

    /**
     * Disposes the fields of a parameter row and removes the row from the list.
     * 
     * @param parameterRow
     *            ParameterRow to be disposed
     */
    private void disposeParameterFields(ParameterRow parameterRow)
    {
        // The row is disposed and then dropped from the list, so callers that loop over
        // parameterRows must iterate a copy.
        parameterRow.dispose();
        parameterRows.remove(parameterRow);
    }
    
    EventHandler<ActionEvent> subtractPaneButtonActionHandler = new EventHandler<ActionEvent>()
    {
        @Override
        public void handle(ActionEvent event)
        {
            parent.removeCommandPane(VerboseCommandPane.this);
        }
    };

    EventHandler<ActionEvent> addPaneButtonActionHandler = new EventHandler<ActionEvent>()
    {
        @Override
        public void handle(ActionEvent event)
        {
            parent.createCommandPane(VerboseCommandPane.this);
        }
    };
    
    /**
     * One action per parameter row, capturing the row it removes.
     */
    class DeleteButtonAction implements EventHandler<ActionEvent>
    {
        private ParameterRow parameterRow;

        DeleteButtonAction(ParameterRow parameterRow)
        {
            this.parameterRow = parameterRow;
        }

        @Override
        public void handle(ActionEvent event)
        {
            // Children are cleared first so layoutComponents starts from an empty grid instead of
            // adding the fixed components a second time; rows and constraints are then rebuilt so
            // the remaining parameter rows close the gap.
            removeComponents();
            VerboseCommandPane.this.disposeParameterFields(this.parameterRow);
            layoutRows(commandInstance instanceof Register);
            layoutComponents(commandInstance instanceof Register);
        }
    }
    
    /** 
    * The action handler for the search command button.
    * It opens a command search dialog for this command pane.
    */
    EventHandler<ActionEvent> searchButtonActionHandler = new EventHandler<ActionEvent>()
    {
        @Override
        public void handle(ActionEvent event)
        {
            parent.openCommandSearch(VerboseCommandPane.this);
            // The list view is hidden after the search dialog is opened.
            parent.hideListView();
        }
    };
    
    /** 
    * The action handler for the write command button.
    * It gives the write command to the parent so that the command can be performed. 
    */
    EventHandler<ActionEvent> writeButtonActionHandler = new EventHandler<ActionEvent>()
    {
        @Override
        public void handle(ActionEvent event)
        {
            parent.writeCommand(commandInstance);
            
            // Blink effect for the write button
            int cycleCount = 10;
            // Each of the ten 0.1 s frames shifts opacity: counts 0 to 4 subtract 0.1 and counts 5
            // to 9 add 0.1, so from 1.0 the button dims to 0.5 and returns to 1.0 over one second,
            // a net change of zero per timeline.
            Timeline timer = new Timeline(new KeyFrame(Duration.seconds(0.1), new EventHandler<ActionEvent>()
            {
                private int count = 0;
                @Override
                public void handle(ActionEvent event)
                {
                    double value = 0.1;
                    int halfPoint = 5;
                    
                    if (count++ >= halfPoint)
                    {
                        value = 0.1;
                    }
                    else 
                    {
                        value = -0.1;
                    }
                    
                    writeButton.opacityProperty().set(writeButton.opacityProperty().get() + value);
                }
            }));
            timer.setCycleCount(cycleCount);
            timer.play();
        }
    };
    
    /** 
    * The action handler for the read command button.
    * It gives the read command to the parent so that the command can be performed. 
    * (Currently, it only works for the register which is combined with parameters)
    */
    EventHandler<ActionEvent> readButtonActionHandler = new EventHandler<ActionEvent>()
    {
        @Override
        public void handle(ActionEvent event)
        {
            // A read is forwarded only for a Register; any other instance type gets only the
            // blink.
            if (commandInstance instanceof Register)
            {
                parent.readCommand((Register<?>) commandInstance);
            }
            
            // Blink effect for the read button
            int cycleCount = 10;
            // Same ten-frame dim-and-restore blink as the Send button, applied to the Read button.
            Timeline timer = new Timeline(new KeyFrame(Duration.seconds(0.1), new EventHandler<ActionEvent>()
            {
                private int count = 0;
                @Override
                public void handle(ActionEvent event)
                {
                    double value = 0.1;
                    int halfPoint = 5;
                    
                    if (count++ >= halfPoint)
                    {
                        value = 0.1;
                    }
                    else 
                    {
                        value = -0.1;
                    }
                    
                    readButton.opacityProperty().set(readButton.opacityProperty().get() + value);
                }
            }));
            timer.setCycleCount(cycleCount);
            timer.play();
        }
    };
    
    /** 
    * The event handler which can give specific editing behavior to command name input field
    * when the mouse is clicked on the field.
    */
    EventHandler<MouseEvent> mouseHandler = new EventHandler<MouseEvent>()
    {
        @Override
        public void handle(MouseEvent event)
        {
            // Selecting all on click lets the next keystroke replace the whole name.
            commandNameField.selectAll();
        }
    };

    /** 
    * The event handler which can give a search feature to command name input field
    * when the user is typing.
    */
    EventHandler<KeyEvent> commandFieldKeyReleaseHandler = new EventHandler<KeyEvent>()
    {
        @Override
        public void handle(KeyEvent event)
        {
            // Every key release, including navigation keys, asks the parent to refresh the search
            // results for this pane.
            parent.showSearchResults(VerboseCommandPane.this);
        }
    };

    @Override
    public String getCommandName()
    {
        return commandNameField.getText();
    }

    public TextField getCommandNameField()
    {
        return commandNameField;
    }

    @Override
    public void setCommandInstance(CommandInstance instance, String cmdName, List<Parameter<?>> parameters)
    {
        // Old bindings are torn down before the new instance is stored because
        // disconnectOldInstance needs the previous instance to remove its sync listener.
        disconnectOldInstance(this.commandInstance);
        this.commandInstance = instance;
        // connectInstance may later overwrite this with the command's own name.
        this.commandNameField.setText(cmdName);
        
        // A blank name restores the plain layout with an enabled name field, both buttons visible
        // and an empty cache.
        if ((cmdName == null) || cmdName.isEmpty())
        {
            // An empty pane (as a view switch rebuilds it) gets back its plain layout.
            cachedParameters = new ArrayList<>();
            this.commandNameField.disableProperty().set(false);
            this.writeButton.setVisible(true);
            this.readButton.setVisible(true);
            layoutRows(false);
            layoutComponents(false);
            return;
        }
        
        if (instance != null)
        {
            this.commandNameField.disableProperty().set(false);
            this.writeButton.setVisible(true);
            this.readButton.setVisible(true);
            
            // If the command is found
            
            connectInstance(instance, parameters);
            // Layout runs after connectInstance because the rows it places are created there.
            boolean isRegister = instance instanceof Register;
            layoutRows(isRegister);
            layoutComponents(isRegister);
        }
        else
        {
            // If the command doesn't exist
            
            cachedParameters = parameters;
            this.commandNameField.disableProperty().set(true);      // Prevent the user to change the value
            this.writeButton.setVisible(false);						// Hide the send button for a not found command
            this.readButton.setVisible(false);						// Hide the read button for a not found command
            layoutRows(false);
            layoutComponents(false);
        }
    }

    @Override
    public CommandInstance getCommandInstance()
    {
        return commandInstance;
    }

    private void disconnectOldInstance(CommandInstance instance)
    {
        removeComponents();

        // Iterates a copy because disposeParameterFields removes each row from parameterRows.
        for (ParameterRow parameterRow : new ArrayList<>(parameterRows))
        {
            disposeParameterFields(parameterRow);
        }

        // The value field is disconnected through the register field, independent of the instance
        // argument.
        if (this.register != null)
        {
            TargetConnector.disconnectTextField(this.register, valueField);
            this.register = null;
        }

        if ((instance == null) || !(instance instanceof Register))
        {
            return;
        }
        Register<?> register = (Register<?>) instance;

        // Only a register instance has a sync listener to remove.
        register.syncProperty().removeListener(syncListener);
    }

    private void connectInstance(CommandInstance instance, List<Parameter<?>> parameters)
    {
        // The field shows the command's own name, replacing whatever name setCommandInstance
        // wrote.
        this.commandNameField.setText(instance.getCommand().getName());
        // Send is hidden for read-only commands and Read for write-only ones.
        this.writeButton.setVisible(!instance.getCommand().isReadOnly());
        this.readButton.setVisible(!instance.getCommand().isWriteOnly());
        
        if ((instance == null) || !(instance instanceof Register))
        {
            return;
        }
        Register<?> register = (Register<?>) instance;

        // setRegister connects the value field in the current radix; the listener then keeps the
        // Send button's style in step with the register's sync state.
        setRegister(register);
        setWriteButtonListener(register);

        if (instance.getCommand().isReadOnly())
        {
            // A read-only register's value can be viewed but not typed into.
            valueField.setEditable(false);
        }
        
        // Parameters are resolved against the register and sorted by bit start, so the rows appear
        // in bit order whatever the input order.
        List<Parameter<?>> newParameters = getRealParameters(parameters, register);
        Collections.sort(newParameters, Parameter.BIT_START_COMPARATOR);
        
        for (int i = 0; i < newParameters.size(); i++)
        {
            Parameter<?> parameter = newParameters.get(i);
            createRowComponents(parameter);
        }
    }
    
    /** 
    * This method is used for replacing bits with the real Parameter objects from the existing command instance
    * and generating new void parameters (without a parent).
    * @param parameters: The list of old parameters for comparison 
    * @param register: The register to look the parameters up in
    * @return newParameters: A new list of parameters
    */
    private List<Parameter<?>> getRealParameters(List<Parameter<?>> parameters, Register<?> register)
    {
        List<Parameter<?>> newParameters = new ArrayList<>();
        
        for (Parameter<?> param : parameters)
        {
            String paramName = param.getName();
            // Lookup is by name only; a name the register lacks becomes a VoidParameter so its row
            // still shows, and input order and duplicates are kept.
            Parameter<?> parameter = register.getParameter(paramName);
            
            if (parameter != null)
            {
                // If the parameter exists in the Register, use the Register's parameter in the list
                
                newParameters.add(parameter);
            }
            else
            {
                // If the parameter is void
                
                VoidParameter voidParam = new VoidParameter(paramName);
                newParameters.add(voidParam);
            }
        }
        
        return newParameters;
    }

    @Override
    public void setRegister(Register<?> register)
    {
        // The previous register's text-field connection and sync listener are dropped before
        // switching.
        if (this.register != null)
        {
            TargetConnector.disconnectTextField(this.register, valueField);
            this.register.syncProperty().removeListener(syncListener);
        }
        
        this.register = register;
        // The value field is connected in the radix currently chosen in the radix box.
        TargetConnector.connectTextField(register, null, valueField, false, getRadixDisplay());
    }

    @Override
    public List<Parameter<?>> getActiveParameters()
    {
        List<Parameter<?>> parameters = null;
        
        // With an instance, parameters come from the rows in display order; without one, a copy of
        // the cache is returned so callers cannot alter it.
        if (commandInstance != null)
        {
            parameters = new ArrayList<>();
            
            for (ParameterRow parameterRow : this.parameterRows)
            {
                parameters.add(parameterRow.getParameter());
            }
        }
        else
        {
            parameters = new ArrayList<>(cachedParameters);
        }
        
        return parameters;
    }

    @Override
    public void dispose()
    {
        for (ParameterRow parameterRow : new ArrayList<>(parameterRows))
        {
            // Delete handlers are cleared before disconnectOldInstance disposes the rows.
            parameterRow.getDeleteButton().setOnAction(null);
        }
        // This removes the children, disposes every parameter row and disconnects the register and
        // sync listener.
        disconnectOldInstance(commandInstance);

        if (subtractPaneButton != null) subtractPaneButton.setOnAction(null);
        if (addPaneButton != null) addPaneButton.setOnAction(null);
        if (commandNameField != null)
        {
            commandNameField.setOnKeyReleased(null);
            commandNameField.removeEventHandler(MouseEvent.MOUSE_CLICKED, mouseHandler);
        }
        if (searchButton != null) searchButton.setOnAction(null);
        if (writeButton != null) writeButton.setOnAction(null);
        if (readButton != null) readButton.setOnAction(null);
        if (radixChoiceBox != null) radixChoiceBox.valueProperty().removeListener(radixInvalidationListener);
    }
    
    /** 
    * The method which returns the radixDisplay value for the register value editor.
    */
    private TargetConnector.RadixDisplay getRadixDisplay() 
    {
        // A selection that matches none of the three labels returns null.
        TargetConnector.RadixDisplay radixDisplay = null;
        
        switch (radixChoiceBox.getSelectionModel().getSelectedItem())
        {
        	case "Hex":
        		radixDisplay = TargetConnector.RadixDisplay.Hexadecimal;
        		break;
        	
        	case "Bin":
        		radixDisplay = TargetConnector.RadixDisplay.Binary;
        		break;
        	
        	case "Dec":
        		radixDisplay = TargetConnector.RadixDisplay.Decimal;
				break;
				
			default:
				break;
        }
        
    	return radixDisplay;
    }

	/** 
	* The listener for the radix choice box, which is able to update the value in the value field.
	* When the radix changes, it disconnects the value field and then connect it with the corresponding radix value.
	*/
    InvalidationListener radixInvalidationListener = new InvalidationListener()
    {
        @Override
        public void invalidated(Observable observable)
        {
            // setRegister reconnects the value field in the new radix but also removes the sync
            // listener, so it is added back here for a non-null register.
            setRegister(register);
            if (register != null)
            {
                register.syncProperty().addListener(syncListener);
            }
        }
    };
    
    
    //////////////////////////////////////////////////////////////////////////////////////
    // UI Feedback Section
    //////////////////////////////////////////////////////////////////////////////////////

    private void setWriteButtonStyle(SimpleBooleanProperty property) 
    {
    	String NO_SYNC_NEEDED_STYLE = "";
		String SYNC_NEEDED_STYLE = "-fx-background-color: linear-gradient(#ffff00, #c4c400); -fx-text-fill: black;";
		
		// True clears the inline style; false paints the Send button with a yellow gradient and
		// black text.
		if (property.getValue() == true) 
        {
            writeButton.setStyle(NO_SYNC_NEEDED_STYLE);
        }
        else	// property.getValue() == false
        {
            writeButton.setStyle(SYNC_NEEDED_STYLE);
        }
	}

	private void setWriteButtonListener(Register<?> register) 
	{
        // The style is applied once now because the listener only reacts to later changes.
        setWriteButtonStyle(register.syncProperty());
		
        // Automatically changes the color of the write button per change to the sync property of the register instance
        register.syncProperty().addListener(syncListener);
	}

	// The listener for sync property. If the sync property changes, the write button style will change as well.
	private InvalidationListener syncListener = new InvalidationListener()
    {
        @Override
        public void invalidated(Observable observable)
        {
        	// The cast requires the sync property to be a SimpleBooleanProperty.
        	setWriteButtonStyle((SimpleBooleanProperty) observable);
        }
    };
}
