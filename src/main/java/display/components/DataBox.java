/*
 * A titled panel that places a header label on top of a BorderPane and an optional content node in
 * its center. Both constructors run init first, because it creates the container that the header
 * and content are placed into. setContent moves the content style class and view order from the
 * old node to the new one, and layoutChildren fills the area inside the insets with the container.
 */
package display.components;

import javafx.geometry.HPos;
import javafx.geometry.VPos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Region;

/**
 * A Region in the style of a grouped data panel with a header.
 */
public class DataBox extends Region {
	private BorderPane container;
	private Label headerLabel;
	private HBox header;
	Node content;

	public DataBox() {
		init();
		headerLabel = new Label();
		headerLabel.getStyleClass().add("data-box-label");
		headerLabel.setLabelFor(container);
		header = new HBox();
		header.getStyleClass().addAll("data-box", "data-box-header");
		header.getChildren().add(headerLabel);
		container.setTop(header);
	}

	public DataBox(String headerText, Node content) {
		init();
		headerLabel = new Label();
		headerLabel.getStyleClass().add("data-box-label");
		headerLabel.setText(headerText);
		headerLabel.setLabelFor(container);
		header = new HBox();
		header.getStyleClass().add("data-box-header");
		header.getChildren().add(headerLabel);
		container.setTop(header);
		if (content != null) {
			this.content = content;
			content.getStyleClass().add("data-box-content");
			container.setCenter(content);
			// Puts content below the header in drawing order. toBack() would take it out of the
			// BorderPane's center slot.
			content.setViewOrder(1);
		}
	}
	
	private void init() {
		getStylesheets().add(getClass().getResource("data-box.css").toExternalForm());
		getStyleClass().add("data-box");
		container = new BorderPane();
		getChildren().add(container);
		// Pinning the minimum size to the preferred size stops parents from shrinking the panel
		// below what its header and content need.
		setMinSize(USE_PREF_SIZE, USE_PREF_SIZE);
	}
	
	public Labeled getHeaderLabeled() {
		return headerLabel;
	}
	
	public Node getContent() {
		return content;
	}
	
	public void setContent(Node newContent) {
		// Passing the current node again is a no-op, which leaves its style class and view order
		// untouched.
		if (content == newContent) return;
		if (content != null) {
			content.getStyleClass().remove("data-box-content");
			// The outgoing node gets back its default view order and loses the content style
			// class, so it can be shown elsewhere without either.
			content.setViewOrder(0);
		}
		content = newContent;
		container.setCenter(content);
		if (newContent != null) {
			content.getStyleClass().add("data-box-content");
			content.setViewOrder(1);
		}
	}
	
	@Override protected void layoutChildren() {
		double width = getWidth();
		double height = getHeight();
		double top = getInsets().getTop();
		double right = getInsets().getRight();
		double left = getInsets().getLeft();
		double bottom = getInsets().getBottom();
		// The container fills the space inside the insets and is anchored top-left.
		layoutInArea(container, left, top, width - left - right, height - top - bottom,
				(height / 2), null, HPos.LEFT, VPos.TOP);
	}

}
