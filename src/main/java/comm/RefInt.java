/*
 * Mutable int box letting native calls return counts and handles through arguments.
 */
package comm;

public class RefInt {
	public int value;

	public RefInt(int value) {
		this.value = value;
	}
}
