/*
 * Empty class with no fields or methods.
 */
package persistence;

public class LoadProjectAction {
}
