/*
 * Builds the JavaFX grid panes that show target parameters, triggers and command headers. Each
 * pane pairs a name label with an editor control: a text field, a combo box or a slide toggle. The
 * editor is bound to the parameter through TargetConnector. It may also show a hexadecimal text
 * field bound to the whole register and a label with the command code and bit range. Horizontal
 * builders lay out one content row between 1 px margin rows. Vertical builders stack the name
 * above the editor. When a CommandRowConnectionControl is passed, the created controls are stored
 * in it, and its bitViewEnabled flag decides whether the register field and address appear.
 */
package display.computing;

import command.Command;

import connect.TargetConnector;

import converter.BitFieldConverter;

import java.util.Collection;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.HPos;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.layout.RowConstraints;
import javafx.util.Callback;

import target.commandInstance.Register;
import target.commandInstance.Trigger;
import target.parameter.ListNumericParameter;
import target.parameter.ListParameter;
import target.parameter.Parameter;

/**
 * Widget created based on parameters
 */
public class Widgets {

  /**
   * Passes a null connection control, so the nine-column builder always adds the register field at
   * column 5 and the address at column 7.
   */
  static Pane createHorizontalTextParameterPane(String name, Parameter<?> parameter, Register<?> register, Double nameWidth) {
    return createHorizontalTextParameterPane(name, parameter, register, nameWidth, null);
  }


  /**
   * Content sits in odd columns of row 1: name in 1, parameter editor in 3, register field in 5,
   * address in 7. Even columns are fixed-preference spacers (20, 10, 10, 10, 5 px). Rows 0 and 2
   * are 1 px margins around the 22 px content row. The controls placed in connectionCtrl are the
   * same instances added to the pane, so the caller can reach them after the pane is built.
   */
  public static GridPane createHorizontalTextParameterPane(String name, Parameter<?> parameter, Register<?> register, Double nameWidth, final CommandRowConnectionControl connectionCtrl) {
    GridPane pane = new GridPane();
    // Each constraint is (min, pref, max), with min and max computed from content. The name column
    // prefers nameWidth, or 120 when it is null, right-aligns its label and fills the cell width.
    pane.getColumnConstraints().addAll(
            new ColumnConstraints(Region.USE_COMPUTED_SIZE, 20, Region.USE_COMPUTED_SIZE),
            new ColumnConstraints(Region.USE_COMPUTED_SIZE, (nameWidth != null) ? nameWidth : 120, Region.USE_COMPUTED_SIZE, null, HPos.RIGHT, true),
            new ColumnConstraints(Region.USE_COMPUTED_SIZE, 10, Region.USE_COMPUTED_SIZE),
            new ColumnConstraints(Region.USE_COMPUTED_SIZE, 120, Region.USE_COMPUTED_SIZE),
            new ColumnConstraints(Region.USE_COMPUTED_SIZE, 10, Region.USE_COMPUTED_SIZE),
            new ColumnConstraints(Region.USE_COMPUTED_SIZE, 40, Region.USE_COMPUTED_SIZE),
            new ColumnConstraints(Region.USE_COMPUTED_SIZE, 10, Region.USE_COMPUTED_SIZE),
            new ColumnConstraints(Region.USE_COMPUTED_SIZE, 80, Region.USE_COMPUTED_SIZE),
            new ColumnConstraints(Region.USE_COMPUTED_SIZE, 5, Region.USE_COMPUTED_SIZE)
    );

    pane.getRowConstraints().addAll(
            new RowConstraints(Region.USE_COMPUTED_SIZE, 1, Region.USE_COMPUTED_SIZE),
            new RowConstraints(Region.USE_COMPUTED_SIZE, 22, Region.USE_COMPUTED_SIZE),
            new RowConstraints(Region.USE_COMPUTED_SIZE, 1, Region.USE_COMPUTED_SIZE)
    );

    // The command comes from the register behind the parameter's converter, not from the register
    // argument. Its read-only flag is used below only to disable combo boxes.
    Command command = parameter.getConverter().getRegister().getCommand();

    boolean isReadOnly = command.isReadOnly();

    Label nameLabel = new Label((name != null) ? name : parameter.getName());

    Label registerAddress = buildRegisterAddressLabel(parameter, register);

    TextField registerField = new TextField();
    if (connectionCtrl != null) {
      // Stored whatever kind of parameter follows, because the register field is built for every
      // parameter type.
      connectionCtrl.registerControl = registerField;
    }
    // The whole register value is shown in hexadecimal with no units, independent of which
    // parameter or bit field this row edits.
    TargetConnector.connectTextField(register, null, registerField, true, TargetConnector.RadixDisplay.Hexadecimal);

    Node parameterField;
    // ListParameter is tested first, then ListNumericParameter. Any other parameter falls through
    // to a plain text field that shows the parameter's units.
    if (parameter instanceof ListParameter) {
      ListParameter listParameter = (ListParameter)parameter;
      ObservableList<String> list = FXCollections.observableArrayList(listParameter.getValues());

      ComboBox<String> comboBox = new ComboBox<>(list);
      comboBox.setFocusTraversable(false);
      comboBox.setPrefWidth(500);

      // Disable if read only
      if (isReadOnly) {
        comboBox.setDisable(true);
      }

      if (connectionCtrl != null) {
        connectionCtrl.parameterControl = comboBox;
      }

      TargetConnector.connectComboBox(listParameter, comboBox, true);
      parameterField = comboBox;

    } else if (parameter instanceof ListNumericParameter) {
      final ListNumericParameter listParameter = (ListNumericParameter)parameter;

      // The shared helper adds the units cells and the read-only disable, so this branch needs no
      // inline setup.
      ComboBox<Number> comboBox = createComboBox(listParameter.getValues(), listParameter.getUnits(), isReadOnly);

      if (connectionCtrl != null) {
        connectionCtrl.parameterControl = comboBox;
      }

      TargetConnector.connectComboBox(listParameter, comboBox, true);
      parameterField = comboBox;


    } else {
      TextField textField = new TextField();

      if (connectionCtrl != null) {
        connectionCtrl.parameterControl = textField;
      }

      TargetConnector.connectTextField(parameter, parameter.getUnits(), textField, true);
      parameterField = textField;
    }


    pane.add(nameLabel, 1, 1);
    pane.add(parameterField, 3, 1);
    // With no connection control the register field and address are always added. With one, they
    // appear only when bit view is enabled, so columns 5 and 7 stay unfilled otherwise.
    if (connectionCtrl == null || connectionCtrl.bitViewEnabled) {
      pane.add(registerField, 5, 1);
      pane.add(registerAddress, 7, 1);
    }

    return pane;
  }

  /**
   * Two-row layout. Row 1 holds the name and the address, and row 3 holds the editor and the
   * register field. Single-argument constraints fix min, pref and max, so column 1 is exactly 100
   * px and column 3 exactly 60 px. No connection control is involved, so the created controls are
   * reachable only through the pane.
   */
  public static Pane createVerticalTextParameterPane(String name, Parameter<?> parameter, Register<?> register) {
    GridPane pane = new GridPane();
    pane.getColumnConstraints().addAll(
            new ColumnConstraints(5),
            new ColumnConstraints(100),
            new ColumnConstraints(10),
            new ColumnConstraints(60),
            new ColumnConstraints(5)
    );

    pane.getRowConstraints().addAll(
            new RowConstraints(1),
            new RowConstraints(26),
            new RowConstraints(2),
            new RowConstraints(22),
            new RowConstraints(1)
    );

    Command command = parameter.getConverter().getRegister().getCommand();

    boolean isReadOnly = command.isReadOnly();

    Label nameLabel = new Label((name != null) ? name : parameter.getName());
    Label registerAddress = buildRegisterAddressLabel(parameter, register);
    // The address sits above the register field in the 60 px column, so it is centred over it.
    registerAddress.setAlignment(Pos.BASELINE_CENTER);

    TextField registerField = new TextField();
    TargetConnector.connectTextField(register, null, registerField, true, TargetConnector.RadixDisplay.Hexadecimal);

    Node parameterField;
    if (parameter instanceof ListParameter) {
      ListParameter listParameter = (ListParameter)parameter;

      ObservableList<String> list = FXCollections.observableArrayList(listParameter.getValues());

      ComboBox<String> comboBox = new ComboBox<>(list);
      comboBox.setFocusTraversable(false);
      comboBox.setPrefWidth(500);

      // Disable if read only
      if (isReadOnly) {
        comboBox.setDisable(true);
      }

      TargetConnector.connectComboBox(listParameter, comboBox, true);
      parameterField = comboBox;

    } else if (parameter instanceof ListNumericParameter) {
      final ListNumericParameter listParameter = (ListNumericParameter)parameter;
      // Builds the same combo box that createComboBox produces, but inline.
      ObservableList<Number> list = FXCollections.observableArrayList(listParameter.getValues());
      ComboBox<Number> comboBox = new ComboBox<>(list);
      comboBox.setFocusTraversable(false);
      comboBox.setPrefWidth(500);

      // Create unit cell
      comboBox.setCellFactory(new Callback<ListView<Number>, ListCell<Number>>() {
        @Override
        public ListCell<Number> call(ListView<Number> listView) {
          return new UnitsCell(listParameter.getUnits());
        }
      });
      // Without its own button cell, the closed combo box would render the selection through the
      // default cell rather than UnitsCell.
      comboBox.setButtonCell(new UnitsCell(listParameter.getUnits()));

      // Disable if read only
      if (isReadOnly) {
        comboBox.setDisable(true);
      }

      TargetConnector.connectComboBox(listParameter, comboBox, true);
      parameterField = comboBox;


    } else {
      TextField textField = new TextField();
      TargetConnector.connectTextField(parameter, parameter.getUnits(), textField, true);
      parameterField = textField;
    }



    pane.add(nameLabel, 1, 1);
    pane.add(registerAddress, 3, 1);
    pane.add(parameterField, 1, 3);
    pane.add(registerField, 3, 3);

    return pane;
  }


  /**
   * With a null control, the seven-column layout is used and the address lands in column 5.
   */
  static Pane createHorizontalBooleanParameterPane(String name, Parameter<Boolean> parameter, Register<?> register, Double nameWidth, boolean inverted) {
    return createHorizontalBooleanParameterPane(name, parameter, register, nameWidth, inverted, null);
  }

  /**
   * There are three cases. A null control gives seven columns with the address at 5. A control
   * with bit view on gives the nine text-pane columns with the address at 7, leaving column 5
   * empty where a register field would be. A control with bit view off gives seven columns and no
   * address.
   */
  public static GridPane createHorizontalBooleanParameterPane(String name, Parameter<Boolean> parameter, Register<?> register, Double nameWidth, boolean inverted, final CommandRowConnectionControl controlToConnect) {
    GridPane pane = new GridPane();
    // The nine-column variant matches createHorizontalTextParameterPane, so boolean and text rows
    // line up when both are shown with bit view.
    if (controlToConnect != null && controlToConnect.bitViewEnabled) {
      pane.getColumnConstraints().addAll(
              new ColumnConstraints(Region.USE_COMPUTED_SIZE, 20, Region.USE_COMPUTED_SIZE),
              new ColumnConstraints(Region.USE_COMPUTED_SIZE, (nameWidth != null) ? nameWidth : 120, Region.USE_COMPUTED_SIZE, null, HPos.RIGHT, true),
              new ColumnConstraints(Region.USE_COMPUTED_SIZE, 10, Region.USE_COMPUTED_SIZE),
              new ColumnConstraints(Region.USE_COMPUTED_SIZE, 120, Region.USE_COMPUTED_SIZE),
              new ColumnConstraints(Region.USE_COMPUTED_SIZE, 10, Region.USE_COMPUTED_SIZE),
              new ColumnConstraints(Region.USE_COMPUTED_SIZE, 40, Region.USE_COMPUTED_SIZE),
              new ColumnConstraints(Region.USE_COMPUTED_SIZE, 10, Region.USE_COMPUTED_SIZE),
              new ColumnConstraints(Region.USE_COMPUTED_SIZE, 80, Region.USE_COMPUTED_SIZE),
              new ColumnConstraints(Region.USE_COMPUTED_SIZE, 5, Region.USE_COMPUTED_SIZE)
      );
    } else {
      // Column 3 has default constraints, so the toggle column is sized from its content instead
      // of the fixed 120 px preference.
      pane.getColumnConstraints().addAll(
              new ColumnConstraints(Region.USE_COMPUTED_SIZE, 20, Region.USE_COMPUTED_SIZE),
              new ColumnConstraints(Region.USE_COMPUTED_SIZE, (nameWidth != null) ? nameWidth : 120, Region.USE_COMPUTED_SIZE, null, HPos.RIGHT, true),
              new ColumnConstraints(Region.USE_COMPUTED_SIZE, 10, Region.USE_COMPUTED_SIZE),
              new ColumnConstraints(),
              new ColumnConstraints(Region.USE_COMPUTED_SIZE, 10, Region.USE_COMPUTED_SIZE),
              new ColumnConstraints(Region.USE_COMPUTED_SIZE, 80, Region.USE_COMPUTED_SIZE),
              new ColumnConstraints(Region.USE_COMPUTED_SIZE, 5, Region.USE_COMPUTED_SIZE)
      );
    }

    pane.getRowConstraints().addAll(
            new RowConstraints(1),
            new RowConstraints(26),
            new RowConstraints(1)
    );

    Label nameLabel = new Label((name != null) ? name : parameter.getName());
    nameLabel.setAlignment(Pos.BASELINE_RIGHT);

    // The toggle carries the name as its text, as well as sitting next to a separate label. The
    // inverted flag only chooses which style class is added. It is not passed to
    // connectToggleButton.
    ToggleButton toggleButton = new ToggleButton((name != null) ? name : parameter.getName());
    toggleButton.getStyleClass().add("graphic-only-button");
    toggleButton.getStyleClass().add((inverted) ? "toggle-slide-inverted" : "toggle-slide");

    Label registerAddress = buildRegisterAddressLabel(parameter, register);
    registerAddress.setAlignment(Pos.BASELINE_CENTER);

    pane.add(nameLabel, 1, 1);
    pane.add(toggleButton, 3, 1);
    if (controlToConnect == null) {
      pane.add(registerAddress, 5, 1);
    } else {
      // Registered through the setter rather than by assigning the parameterControl field as the
      // text pane does.
      controlToConnect.setParameterControl(toggleButton);
      if (controlToConnect.bitViewEnabled) {
        pane.add(registerAddress, 7, 1);
      }
    }

    // The binding is made after layout. The read-only flag of the command is not consulted here,
    // so the toggle is not disabled for read-only commands.
    TargetConnector.connectToggleButton(parameter, toggleButton, true);

    return pane;
  }


  /**
   * The trigger only supplies a fallback name. The "Write" button gets no action handler here:
   * whoever holds connectionCtrl.triggerButton must attach behaviour. With a null connectionCtrl,
   * nothing outside the pane refers to the button.
   */
  public static GridPane createHorizontalTriggerPane(String name, Trigger trigger, Double nameWidth, CommandRowConnectionControl connectionCtrl) {
    GridPane pane = new GridPane();
    pane.getColumnConstraints().addAll(
            new ColumnConstraints(Region.USE_COMPUTED_SIZE, 20, Region.USE_COMPUTED_SIZE),
            new ColumnConstraints(Region.USE_COMPUTED_SIZE, (nameWidth != null) ? nameWidth : 120, Region.USE_COMPUTED_SIZE, null, HPos.RIGHT, true),
            new ColumnConstraints(Region.USE_COMPUTED_SIZE, 10, Region.USE_COMPUTED_SIZE),
            new ColumnConstraints(),
            new ColumnConstraints(Region.USE_COMPUTED_SIZE, 5, Region.USE_COMPUTED_SIZE)
    );

    pane.getRowConstraints().addAll(
            new RowConstraints(1),
            new RowConstraints(26),
            new RowConstraints(1)
    );

    Label nameLabel = new Label((name != null) ? name : trigger.getName());
    nameLabel.setAlignment(Pos.BASELINE_RIGHT);

    Button triggerButton = new Button("Write");
    if (connectionCtrl != null) {
      connectionCtrl.triggerButton = triggerButton;
    }

    pane.add(nameLabel, 1, 1);
    pane.add(triggerButton, 3, 1);

    return pane;
  }

  /**
   * <p>Create a command row pane for command holder (set of parameters)<br/>
   *         Displays command code, command name or an empty row</p>
   *
   * @param   name            a "Name" is required, could be "Command name" or "" or ...
   * @param   nameWidth       "Name" width
   * @param   bCmd            "cmd" label or "param" label ?
   */

   public static GridPane createHorizontalCommandHolderPane(String name, Double nameWidth, boolean bCmd)
   {
     // Uses the same five-column, three-row grid as the trigger pane, so header rows align with
     // trigger rows.
     GridPane pane = new GridPane();
     pane.getColumnConstraints().addAll(
           new ColumnConstraints(Region.USE_COMPUTED_SIZE, 20, Region.USE_COMPUTED_SIZE),
           new ColumnConstraints(Region.USE_COMPUTED_SIZE, (nameWidth != null) ? nameWidth : 120, Region.USE_COMPUTED_SIZE, null, HPos.RIGHT, true),
           new ColumnConstraints(Region.USE_COMPUTED_SIZE, 10, Region.USE_COMPUTED_SIZE),
           new ColumnConstraints(),
           new ColumnConstraints(Region.USE_COMPUTED_SIZE, 5, Region.USE_COMPUTED_SIZE)
      );

      pane.getRowConstraints().addAll(
           new RowConstraints(1),
           new RowConstraints(26),
           new RowConstraints(1)
      );

      // Column 1 shows the fixed word "cmd" or "param", chosen by bCmd. The supplied name goes to
      // column 3.
      Label cmdLabel = new Label();
      cmdLabel.setAlignment(Pos.BASELINE_RIGHT);
      if (bCmd)
      {
          cmdLabel.setText("cmd");
      }
      else
      {
          cmdLabel.setText("param");
      }


      Label cmdNameLabel = new Label(name);
      cmdNameLabel.setAlignment(Pos.BASELINE_RIGHT);
      // Disabled so the name renders in the disabled style and takes no interaction. Unlike other
      // panes, a null name is not replaced by a fallback.
      cmdNameLabel.setDisable(true);

      pane.add(cmdLabel, 1, 1);
      pane.add(cmdNameLabel, 3, 1);

      return pane;
   }

  /**
   * The name spans columns 1 to 3 of row 1 (column span 3), with the toggle and address below in
   * row 3. Column 1 has default constraints, so its width follows the toggle's content.
   */
  static Pane createVerticalBooleanParameterPane(String name, Parameter<Boolean> parameter, Register<?> register, boolean inverted) {
    GridPane pane = new GridPane();
    pane.getColumnConstraints().addAll(
            new ColumnConstraints(5),
            new ColumnConstraints(),
            new ColumnConstraints(10),
            new ColumnConstraints(60),
            new ColumnConstraints(5)
    );

    pane.getRowConstraints().addAll(
            new RowConstraints(1),
            new RowConstraints(26),
            new RowConstraints(2),
            new RowConstraints(26),
            new RowConstraints(1)
    );

    Label nameLabel = new Label((name != null) ? name : parameter.getName());

    ToggleButton toggleButton = new ToggleButton((name != null) ? name : parameter.getName());
    toggleButton.getStyleClass().add("graphic-only-button");
    toggleButton.getStyleClass().add((inverted) ? "toggle-slide-inverted" : "toggle-slide");

    Label registerAddress = buildRegisterAddressLabel(parameter, register);
    registerAddress.setAlignment(Pos.BASELINE_CENTER);

    pane.add(nameLabel, 1, 1, 3, 1);
    pane.add(toggleButton, 1, 3);
    pane.add(registerAddress, 3, 3);

    TargetConnector.connectToggleButton(parameter, toggleButton, true);

    return pane;
  }


  static Pane createHorizontalStatusPane() {
    return null;
  }


  /**
   * Formats the command code as upper-case hexadecimal with an "h" suffix. For a BitFieldConverter
   * it adds the bit range as end:start, e.g. code 0x2A with bits 4 to 7 gives "2Ah [7:4]". The
   * code comes from the register argument, while the bit range comes from the parameter's
   * converter.
   */
  private static Label buildRegisterAddressLabel(Parameter<?> parameter, Register<?> register) {
    Label registerAddressLabel = new Label();

    StringBuilder sb = new StringBuilder();
    // shortValue() truncates the code to 16 bits, and the short is then sign-extended to int. A
    // code of 0x8001 therefore prints as "FFFF8001h", while codes up to 0x7FFF print with no
    // leading digits.
    sb.append(Integer.toHexString(register.getCommand().getCode().shortValue() ).toUpperCase());
    sb.append("h");
    if (parameter.getConverter() instanceof BitFieldConverter) {
      sb.append(" [");
      sb.append(((BitFieldConverter)parameter.getConverter()).getBitFieldEndOffset());
      sb.append(":");
      sb.append(((BitFieldConverter)parameter.getConverter()).getBitFieldStartOffset());
      sb.append("]");
    }
    registerAddressLabel.setText(sb.toString());

    return registerAddressLabel;
  }

  /**
   * Builds a non-focus-traversable combo box over a copy of the given numbers. It is disabled when
   * isReadOnly is set. Both the drop-down rows and the button cell are UnitsCell instances with
   * the given units. The caller still has to bind it to a parameter, as
   * createHorizontalTextParameterPane does with TargetConnector.connectComboBox.
   */
  public static ComboBox<Number> createComboBox(List<Number> listNumber, final String units, boolean isReadOnly) {
    ObservableList<Number> list = FXCollections.observableArrayList(listNumber);
    ComboBox<Number> comboBox = new ComboBox<>(list);
    comboBox.setFocusTraversable(false);
    comboBox.setPrefWidth(500);

    // Disable if read only
    if (isReadOnly) {
      comboBox.setDisable(true);
    }

    comboBox.setCellFactory(new Callback<ListView<Number>, ListCell<Number>>() {
      @Override
      public ListCell<Number> call(ListView<Number> listView) {
        return new UnitsCell(units);
      }
    });

    // A separate UnitsCell from those the factory creates, because the button cell shows the
    // current selection outside the list.
    comboBox.setButtonCell(new UnitsCell(units));

    return comboBox;
  }



  /**
   * Same setup as the numeric overload, but with no cell factory, so entries render with the
   * default string cells. The collection is copied into a new observable list, so later changes to
   * listString don't reach the combo box.
   */
  public static ComboBox<String> createComboBox(Collection<String> listString, boolean isReadOnly) {
    ObservableList<String> list = FXCollections.observableArrayList(listString);
    ComboBox<String> comboBox = new ComboBox<>(list);
    comboBox.setFocusTraversable(false);
    comboBox.setPrefWidth(500);

    // Disable if read only
    if (isReadOnly) {
      comboBox.setDisable(true);
    }

    return comboBox;
  }


}
