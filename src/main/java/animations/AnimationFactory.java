/*
 * Declares an empty public class with no members of its own.
 */
package animations;

public class AnimationFactory {
}
