package event.sendFetch;

import display.sendFetch.CommandLineTextArea;

import javafx.event.Event;
import javafx.event.EventDispatchChain;
import javafx.event.EventDispatcher;
import javafx.event.EventType;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import target.commandInstance.CommandInstance;
import target.commandInstance.Register;

/**
 * The EventDispatcher that captures any events that the CommandLineTextArea has
 * focus over, so that the CommandLineTextArea will still work even as events go
 * past.
 */
public class CommandLineDispatcher implements EventDispatcher {

	/** The original dispatcher that this dispatcher is wrapping */
	private EventDispatcher originalDispatcher;

	/** The CommandLineTextArea that is being monitored for events */
	private CommandLineTextArea textArea;

	/** The name of the KEY_PRESSED enum to facilitate easy switches */
	private final String KEY_PRESSED = "KEY_PRESSED";

	public CommandLineDispatcher(EventDispatcher originalDispatcher,
			CommandLineTextArea textArea) {
		this.originalDispatcher = originalDispatcher;
		this.textArea = textArea;
	}

	/**
	 * Capture events instantly and check to see if any actions need to be added
	 * to the events before they continue on. This method will consume the event
	 * in some circumstances, so be certain that you do not use that event after
	 * this method is called.
	 * 
	 * @param event
	 *            the original event
	 * @param tail
	 *            the EventDispatchChain for event propagation
	 */
	public Event dispatchEvent(Event event, EventDispatchChain tail) {
		if (event instanceof MouseEvent) {

			// mouse events are consumed based on location
			mouseEventActions((MouseEvent) event);

		} else if (event instanceof KeyEvent) {

			keyEventActions((KeyEvent) event);

		} else if (event instanceof CommandEvent) {

			commandEventActions((CommandEvent) event);

		}

		// send event down the chain
		return originalDispatcher.dispatchEvent(event, tail);
	}

	/** Manages all actions that should occur based on mouse actions */
	private void mouseEventActions(MouseEvent mouseEvent) {
		// add to the scroll width to let the scroll bar take over the grabby
		// events
		int SCROLL_WIDTH = 15; // width of scroll bar
		// Treats the rightmost 15 pixels as the scroll bar so drags there still reach it. For
		// example, width 400 and local x 390 gives 10, which is under 15. The scene coordinate
		// is converted to the area's own coordinates before comparing with its width.
		boolean clickingScroll = textArea.getWidth() - textArea.sceneToLocal(
				mouseEvent.getSceneX(), mouseEvent.getSceneY()).getX() < SCROLL_WIDTH;

		EventType<? extends Event> eventType = mouseEvent.getEventType();
		// While focused, every primary-button event outside the scroll bar is consumed, drags
		// included, so no text selection can start.
		if (MouseButton.PRIMARY == mouseEvent.getButton()
				&& textArea.isFocused() && !clickingScroll) {
			// consume all events while focused by primary mouse button
			mouseEvent.consume();

		} else if (isButtonAction(eventType) && !clickingScroll) {

			// send these events to end of text area and consume
			// this is to prevent highlighting on single clicks
			textArea.positionCaret(textArea.getLength());

			// Clicking an unfocused area moves the caret to the end and takes focus in a single
			// click.
			if (!textArea.isFocused())
				textArea.requestFocus();

			mouseEvent.consume();
		}
	}

	/** 
	 * Returns true if the event type is a common mouse button
	 * action
	 */
	private boolean isButtonAction(EventType<? extends Event> eventType) {

		if (eventType == MouseEvent.MOUSE_CLICKED
				|| eventType == MouseEvent.MOUSE_PRESSED
				|| eventType == MouseEvent.MOUSE_RELEASED)
			return true;
		else
			return false;
	}

	/** 
	 * Manages all actions that should occur based on key actions
	 */
	private void keyEventActions(KeyEvent keyEvent) {

		// Shortcut combinations are consumed but still fall through to the switch below, so
		// shortcut with Enter still sends the command.
		if (keyEvent.isShortcutDown())
			keyEvent.consume();

		EventType<? extends Event> eventType = keyEvent.getEventType();
		// Only key-pressed events are handled here; typed and released events pass through
		// untouched.
		if (eventType.getName().equals(KEY_PRESSED)) {

			switch (keyEvent.getCode()) {
			case ENTER:
				textArea.sendCommand();
				textArea.resetLibrarySearch();
				keyEvent.consume();
				break;
			case BACK_SPACE:
				// Backspace is blocked when the caret sits at the line start offset. For example,
				// offset 5 and caret 5 gives 4, which is out of bounds.
				if (!isLeftMoveInBounds())
					keyEvent.consume();
				textArea.resetLibrarySearch();
				break;
			case TAB:
				textArea.tabResult();
				keyEvent.consume();
				break;
			case LEFT:
				if (!isLeftMoveInBounds())
					keyEvent.consume();
				break;
			case UP:
				textArea.upHistory();
				keyEvent.consume();
				break;
			case DOWN:
				textArea.downHistory();
				keyEvent.consume();
				break;
			case SEMICOLON:
				if (keyEvent.isShiftDown())
					textArea.fillInfo();
				break;
			case DELETE:
				textArea.resetLibrarySearch();
				break;

			}
		}
	}

	/** 
	 * Manages all actions that should occur based on command events
	 */
	private void commandEventActions(CommandEvent commandEvent) {
		EventType<CommandEvent> eventType = commandEvent.getEventType();
		if (eventType == CommandEvent.READ) {
			// The source must be a Register for READ and a CommandInstance for WRITE, or the cast
			// throws.
			Register<?> register = (Register<?>) commandEvent.getSource();
			textArea.displayText(
					CommandLineTextArea.displayResponse(register, true), true);
			commandEvent.consume();
		} else if (eventType == CommandEvent.WRITE) {
			CommandInstance commandInstance = (CommandInstance) commandEvent.getSource();
			textArea.displayText(
					CommandLineTextArea.displayResponse(commandInstance, false),
					true);
			commandEvent.consume();
		} else if (eventType == CommandEvent.ERROR) {
			textArea.displayText(commandEvent.getSource().toString(), true);
			commandEvent.consume();
		}
	}

	/** Checks to determine if a backward cursor move will be in bounds */
	private boolean isLeftMoveInBounds() {
		return isCursorInBounds(textArea.getCaretPosition() - 1);
	}

	/** 
	 * Checks to determine if a cursor position, passed in as a parameter,
	 * will be in bounds 
	 */
	private boolean isCursorInBounds(int position) {

		// The upper bound includes the length, so the caret may sit just after the last character.
		if (position < textArea.getLineStartOffset()
				|| position > textArea.getLength())
			return false;
		else
			return true;
	}

}
