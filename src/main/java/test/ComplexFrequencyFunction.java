/*
 * Declares a frequency range, plus gain and phase lookups at a given frequency.
 */
package test;

public interface ComplexFrequencyFunction {
	public double getMinimumFrequency();
	public double getMaximumFrequency();
	public double getGain(double freq);
	public double getPhase(double freq);
}
