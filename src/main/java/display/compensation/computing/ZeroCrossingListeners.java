package display.compensation.computing;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.beans.InvalidationListener;
import javafx.beans.Observable;

/**
 * Collects change invalidations per phase and handles them as a batch
 * one second after the first invalidation arrives.
 */
public class ZeroCrossingListeners {
	private Compensation compensation;
	private Listener[] listeners;

	public ZeroCrossingListeners(Compensation compensation) {
		listeners = new Listener[6]; //probably should follow N throughout
		this.compensation = compensation;
		for (int i = 0; i < listeners.length; i++) {
			listeners[i] = new Listener();
		}
	}
	/**
	 * n must be 0 to 5.
	 */
	public InvalidationListener getListener(int n)	{
		return listeners[n];
	}
	class Listener implements InvalidationListener {
		private volatile boolean changed = false;
		@Override public void invalidated(Observable o) {
			changed = true;
			// Only the first invalidation of a batch schedules the task. Later ones set the
			// flag and mark the batch pending, so one run covers every phase changed within the second.
			synchronized (ZeroCrossingListeners.this) {
				if (taskHandle == null) {
					scheduler = Executors.newScheduledThreadPool(1);
					taskHandle = scheduler.schedule(task, 1, TimeUnit.SECONDS);
				} else {
					pending = true;
				}
			}
		}
		boolean changed() {
			return changed;
		}
		void reset() {
			changed = false;
		}
	}
	private ScheduledExecutorService scheduler;
	private ScheduledFuture<?> taskHandle;
	private boolean pending;
	final Runnable task = new Runnable() {
		@Override public void run() {
			synchronized (ZeroCrossingListeners.this) {
				pending = false;
			}
			for (int i = 0; i < 6; i++) {
				if (listeners[i].changed()) {
					// Cleared before reading, so a change arriving meanwhile stays flagged; a phase
					// whose getZeroPoint throws is flagged again for the next batch.
					listeners[i].reset();
					try {
						final int n = i;
						// Runs on the scheduler thread; only the update goes to the FX thread.
						final int point = compensation.getZeroPoint(i);
						Platform.runLater(new Runnable() { @Override public void run() {
							compensation.updateBandwidthAndPhaseMargin(n, point);
							}
						});
					} catch (Exception e) {
						listeners[i].changed = true;
						System.out.println("Exception in tick:" + e.toString());
					}
				}
			}
			synchronized (ZeroCrossingListeners.this) {
				if (pending) {
					taskHandle = scheduler.schedule(this, 1, TimeUnit.SECONDS);
					return;
				}
				// Clearing taskHandle lets the next invalidation start a new executor and batch.
				taskHandle.cancel(true);
				taskHandle = null;
				scheduler.shutdown();
				scheduler = null;
			}
		}
	};
}
