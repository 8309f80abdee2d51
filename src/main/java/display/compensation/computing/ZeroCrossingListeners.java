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
		private boolean changed = false;
		@Override public void invalidated(Observable o) {
			changed = true;
			// Only the first invalidation of a batch schedules the task. Later ones just set the
			// flag, so one run covers every phase changed within the second.
			if (taskHandle == null) {
				scheduler = Executors.newScheduledThreadPool(1);
				taskHandle = scheduler.schedule(task, 1, TimeUnit.SECONDS);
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
	final Runnable task = new Runnable() {
		@Override public void run() {
			for (int i = 0; i < 6; i++) {
				if (listeners[i].changed()) {
					try {
						final int n = i;
						// Runs on the scheduler thread; only the update goes to the FX thread.
						final int point = compensation.getZeroPoint(i);
						Platform.runLater(new Runnable() { @Override public void run() {
							compensation.updateBandwidthAndPhaseMargin(n, point);
							}
						});
						// Cleared only after posting, so a phase whose getZeroPoint throws stays
						// flagged for the next batch.
						listeners[i].reset();
					} catch (Exception e) {
						System.out.println("Exception in tick:" + e.toString());
					}
				}
			}
			// Clearing taskHandle lets the next invalidation start a new executor and batch.
			taskHandle.cancel(true);
			taskHandle = null;
			scheduler.shutdown();
			scheduler = null;
		}
	};
}
