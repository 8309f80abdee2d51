/*
 * Declares one method whose flag tells implementers whether to turn highlighting on or off.
 */
package common;

public interface ITargetHighlighter {
	void highlight(boolean shouldHighlight);
}
