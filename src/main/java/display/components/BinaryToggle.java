/*
 * A two-button toggle control whose buttons share one ToggleGroup, so choosing one clears the
 * other; callers watch the group returned by getToggleGroup.
 */
package display.components;

import javafx.scene.Node;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Region;

public class BinaryToggle extends HBox {
	private ToggleGroup toggleGroup; 
	private ToggleButton toggle1;
	private ToggleButton toggle2;

	/* A two-option toggle button.
	 */
	public BinaryToggle() {
		init("Off","On");
	}
	public BinaryToggle(String option1, String option2) {
		init(option1, option2);
	}
	private void init(String option1, String option2) {
		setMaxSize(Region.USE_PREF_SIZE, Region.USE_PREF_SIZE);
		// The stylesheet is looked up next to this class, and a missing file makes getResource
		// return null, which fails here.
		getStylesheets().add(getClass().getResource("binary-toggle.css").toExternalForm());
		getStyleClass().add("binary-toggle");
		toggleGroup = new ToggleGroup();
		toggle1 = new ToggleButton();
		toggle1.getStyleClass().add("binary-toggle-button");
		toggle1.setText(option1);
		// Selecting the first option up front gives the group a selection from the start, though
		// clicking the selected ToggleButton can still leave the group with none.
		toggle1.setSelected(true);
		toggle1.setToggleGroup(toggleGroup);
		toggle2 = new ToggleButton();
		toggle2.getStyleClass().add("binary-toggle-button");
		toggle2.setText(option2);
		toggle2.setToggleGroup(toggleGroup);
		getChildren().addAll(toggle1, toggle2);
	}
	public ToggleGroup getToggleGroup() {
		return toggleGroup;
	}

}
