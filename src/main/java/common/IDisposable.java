/*
 * Declares a single no-argument, no-result method named dispose for implementers to supply.
 */
package common;

public interface IDisposable { void dispose(); }
