/*
 * Selects which system view initApplication opens when the command tool is not started instead.
 */
package app;

public enum StartOption
{
	MONITOR, SYSTEM, PROJECT;
}
