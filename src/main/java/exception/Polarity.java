/*
 * Two fixed instances with a private constructor, compared by identity as an enum would be.
 */
package exception;

public class Polarity {
    private final String name;
    private Polarity(String name) {
        this.name = name;
    }
    
    public final static Polarity POSITIVE = new Polarity("positive");
    public final static Polarity NEGATIVE = new Polarity("negative");
}
