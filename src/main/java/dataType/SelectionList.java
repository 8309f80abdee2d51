/*
 * Extends an ArrayList with a selection cursor, where index -1 means nothing is selected, and
 * stepping past either end stops or wraps depending on loopSelections.
 */
package dataType;

import java.util.ArrayList;
import java.util.List;

public class SelectionList<T> extends ArrayList<T> {

	// SelectionList declarations
	private int index = -1;
	private boolean loopSelections;

	public SelectionList(boolean loopSelections) {
		this.loopSelections = loopSelections;
	}

	public SelectionList(boolean loopSelections, List<T> items) {
		super(items);
		this.loopSelections = loopSelections;
	}

	public void incrementIndex() {
		if (this.index < size()-1)
			this.index++;
		else if (loopSelections)
			this.index = 0;
	}

	/**
	 * Without looping, decrementing from no selection stays at -1; with looping, it selects the
	 * last item.
	 */
	public void decrementIndex() {
		if (this.index > 0)
			this.index--;
		else if (loopSelections)
			this.index = size()-1;
	}

	public T getSelection() {
		if (index == -1 || this.size() == 0)
			return null;

		return get(index);
	}

	public void resetIndex() {
		index = -1;
	}
}
