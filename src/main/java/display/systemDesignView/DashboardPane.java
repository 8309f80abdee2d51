/*
 * A BorderPane that holds a ToolBar field and runs an empty init on construction; DashboardItem
 * bundles a part name, a command and a value as observable string properties that can be bound to.
 */
package display.systemDesignView;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.control.ToolBar;
import javafx.scene.layout.BorderPane;

public class DashboardPane extends BorderPane
{
	ToolBar toolbar = new ToolBar();

	
	public DashboardPane()
	{
		init();
	}

	private void init()
	{
	}
	
	public static class DashboardItem
	{
		private StringProperty partName;
		private StringProperty command;
		private StringProperty value;

		/**
		 * The constructor is private, so only code inside DashboardPane can create items, and each
		 * argument is wrapped in its own SimpleStringProperty.
		 */
		private DashboardItem(String partName, String command, String value)
		{
			this.partName = new SimpleStringProperty(partName);
			this.command = new SimpleStringProperty(command);
			this.value = new SimpleStringProperty(value);
		}

		public StringProperty partNameProperty()
		{
			return partName;
		}

		public StringProperty commandProperty()
		{
			return command;
		}

		public StringProperty valueProperty()
		{
			return value;
		}
	}
}
