/*
 * Pairs a display name with an integer index, and toString shows only the name.
 */
package dataType;

/**
 * Search item consisting of a name and an index.
 */
public class SearchItem implements Comparable<SearchItem> {

	private String name;
	private Integer index;

	public SearchItem(String name, int index) {
		this.name = name;
		this.index = index;
	}

	public Integer getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	/**
	 * Sorts by descending index, with ties broken by descending name; index -1 sorts after every
	 * other index.
	 */
	@Override
	public int compareTo(SearchItem otherSearchItem) {

		if (otherSearchItem.getIndex().equals(this.getIndex()))
			return otherSearchItem.getName().compareTo(this.getName());
		else if (otherSearchItem.getIndex() != -1 && this.index == -1)
			return 1;
		else
			return otherSearchItem.getIndex().compareTo(this.index);
	}

	@Override
	public String toString() {
		return name;
	}
}
