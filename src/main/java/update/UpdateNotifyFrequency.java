/*
 * Enumerates notify intervals; ordinals follow declaration order, Anytime being 0.
 */
package update;

public enum UpdateNotifyFrequency {
	Anytime, Weekly, Monthly
}
