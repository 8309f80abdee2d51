/*
 * Reports a number outside its allowed range, recording which side was crossed and the limit that
 * applies. The message reads "at least" only for NEGATIVE and "at most" otherwise; for example
 * (Polarity.NEGATIVE, 5) gives "Data must be at least 5".
 */
package exception;

public class NumberOutOfRangeException extends IllegalArgumentException {
    private final Polarity p;
    private final double value;
    
    public NumberOutOfRangeException() {
        // Without a polarity the limit stays 0.0 and isPolarityKnown returns false.
        super();
        p = null;
        value = 0.0;
    }
    
    public NumberOutOfRangeException(String s) {
        super(s);
        p = null;
        value = 0.0;
    }
    
    public NumberOutOfRangeException(Polarity p, double value) {
        super("Data must be at " + ((p==Polarity.NEGATIVE) ? "least" : "most") + " " + Double.toString(value)
        );
        this.p = p;
        this.value = value;
    }
    
    /**
     * The int limit is widened to double for storage, while the message still prints it without a
     * decimal point.
     */
    public NumberOutOfRangeException(Polarity p, int value) {
        super("Data must be at " + ((p==Polarity.NEGATIVE) ? "least" : "most") + " " + Integer.toString(value)
        );
        this.p = p;
        this.value = value;
    }
    
    public boolean isPolarityKnown() {
        if (p != null) {
            return true;
        }
        return false;
    }
    
    /**
     * Returns false both for NEGATIVE and for an unknown polarity, so call isPolarityKnown first
     * to tell the two apart.
     */
    public boolean isPolarityPositive() {
        if (p != null) {
            if (p == Polarity.POSITIVE) {
                return true;
            }
        }
        return false;
    }
    public double getValue() {
        return value;
    }
}
