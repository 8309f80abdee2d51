/*
 * Contract for configuration panes: each one releases its resources through dispose.
 */
package display.configuration;

import common.IDisposable;

public interface IConfigPane extends IDisposable
{
	@Override
	void dispose();
}
