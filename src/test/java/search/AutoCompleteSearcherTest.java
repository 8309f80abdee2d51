/*
 * Checks AutoCompleteSearcher: prefix matching that ignores case and returns sorted results, and a
 * history that keeps only its newest entries up to the size given to the constructor.
 */
package search;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class AutoCompleteSearcherTest {

	@Test
	public void matchesArePrefixCaseInsensitiveAndSorted() {
		AutoCompleteSearcher searcher = new AutoCompleteSearcher(5,
				Arrays.asList("VOUT_MODE", "READ_VOUT", "VOUT_COMMAND", "vout_trim", "VIN_ON"));
		// READ_VOUT does not start with the prefix and is left out. The other matches come back in
		// order, with their case kept.
		assertEquals(Arrays.asList("VOUT_COMMAND", "VOUT_MODE", "vout_trim"), searcher.getOrderedMatches("vout"));
		assertEquals(5, searcher.getOrderedMatches("").size());
	}

	@Test
	public void historyKeepsOnlyTheNewestEntries() {
		// With a size of 2, a third entry pushes out the oldest one.
		AutoCompleteSearcher searcher = new AutoCompleteSearcher(2);
		searcher.addToHistory("READ_VOUT");
		searcher.addToHistory("VOUT_COMMAND");
		searcher.addToHistory("PAGE");
		assertEquals(Arrays.asList("VOUT_COMMAND", "PAGE"), searcher.getHistoryList());
	}
}
