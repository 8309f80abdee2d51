/*
 * Renders a list cell's number followed by a space and a fixed units string.
 */
package display.computing;

import javafx.scene.control.ListCell;

public class UnitsCell extends ListCell<Number>
{
	private final String units;

	public UnitsCell(String units) {
		super();
		this.units = units;
	}

	@Override
	protected void updateItem(Number item, boolean empty) {
		super.updateItem(item, empty);

		// A null item shows no text. For example, a Double 1.5 with units "V" shows "1.5 V".
		if (item == null) {
			setText("");
		} else if (item instanceof Double) {
			setText(Double.toString((Double) item) + " " + units);
		} else if (item instanceof Integer) {
			setText(Integer.toString((Integer) item) + " "
					+ units);
		} else {
			setText(item.toString() + " " + units);
		}

	}
}
