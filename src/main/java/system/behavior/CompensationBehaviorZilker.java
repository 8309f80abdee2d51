/*
 * Keeps two descriptions of one phase-0 filter in step: three tap coefficients, and a PID-style
 * gain, natural frequency and Q, both tied to the switching frequency. Listeners registered in
 * connect call tapsChanged when a tap or the frequency changes, and updateTaps when a PID value or
 * the frequency changes; each converts one side into the other. The shared converting flag makes a
 * conversion's own writes to the opposite parameters return at once. This stops the two directions
 * from re-triggering each other.
 */
package system.behavior;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;

import system.Device;
import system.Phase;

import target.parameter.ContinuousParameter;

public class CompensationBehaviorZilker extends CompensationBehavior {
	
	private boolean converting;

	public CompensationBehaviorZilker(Device device) {
		super(device);
		converting = false;
		// PID values are first derived from the current taps, before any listener is attached.
		tapsChanged();
		connect();
	}
	
	private void connect() {
		
		Phase phase = device.getPhase(0);
		ContinuousParameter a = (ContinuousParameter)phase.getParameter("TAP A");
		ContinuousParameter b = (ContinuousParameter)phase.getParameter("TAP B");
		ContinuousParameter c = (ContinuousParameter)phase.getParameter("TAP C");
		ContinuousParameter fsw = (ContinuousParameter)phase.getParameter("FREQUENCY_SWITCH");
		ContinuousParameter g = (ContinuousParameter)phase.getParameter("PID Gain");
		ContinuousParameter q = (ContinuousParameter)phase.getParameter("PID Q");
		ContinuousParameter fn = (ContinuousParameter)phase.getParameter("PID Natural Frequency");
		
		a.valueProperty().addListener(new InvalidationListener() {
		    @Override
		    public void invalidated(Observable observable) {
		    	tapsChanged();
		    }
		});
		
		b.valueProperty().addListener(new InvalidationListener() {
		    @Override
		    public void invalidated(Observable observable) {
		    	tapsChanged();
		    }
		});
		c.valueProperty().addListener(new InvalidationListener() {
		    @Override
		    public void invalidated(Observable observable) {
		    	tapsChanged();
		    }
		});
		// The frequency has a listener for each direction; whichever runs second finds the flag
		// cleared and converts fully, so the last conversion to run decides the final values.
		fsw.valueProperty().addListener(new InvalidationListener() {
		    @Override
		    public void invalidated(Observable observable) {
		    	tapsChanged();
		    }
		});
		
		g.valueProperty().addListener(new InvalidationListener() {
		    @Override
		    public void invalidated(Observable observable) {
		    	updateTaps();
		    }
		});
		fn.valueProperty().addListener(new InvalidationListener() {
		    @Override
		    public void invalidated(Observable observable) {
		    	updateTaps();
		    }
		});
		q.valueProperty().addListener(new InvalidationListener() {
		    @Override
		    public void invalidated(Observable observable) {
		    	updateTaps();
		    }
		});
		fsw.valueProperty().addListener(new InvalidationListener() {
		    @Override
		    public void invalidated(Observable observable) {
		    	updateTaps();
		    }
		});
	}
	
	public void tapsChanged() {
		if (converting) return;
		converting = true;
		
		Phase phase = device.getPhase(0);
		double a = ((ContinuousParameter)phase.getParameter("TAP A")).getValue();
		double b = ((ContinuousParameter)phase.getParameter("TAP B")).getValue();
		double c = ((ContinuousParameter)phase.getParameter("TAP C")).getValue();
		double fsw = ((ContinuousParameter)phase.getParameter("FREQUENCY_SWITCH")).getValue();
		
		double g = calculateG(a, b, c, fsw);
		double fn = calculateFn(a, b, c, fsw);
		// Q needs fn, so fn is computed first.
		double q = calculateQ(a, c, fsw, fn);
		
		((ContinuousParameter)phase.getParameter("PID Gain")).setValue(g);
		((ContinuousParameter)phase.getParameter("PID Natural Frequency")).setValue(fn);
		((ContinuousParameter)phase.getParameter("PID Q")).setValue(q);
		
		converting = false;
	}
	
	public void updateTaps() {
		if (converting) return;
		converting = true;
		
		Phase phase = device.getPhase(0);
		double g = ((ContinuousParameter)phase.getParameter("PID Gain")).getValue();
		double q = ((ContinuousParameter)phase.getParameter("PID Q")).getValue();
		double fn = ((ContinuousParameter)phase.getParameter("PID Natural Frequency")).getValue();
		double fsw = ((ContinuousParameter)phase.getParameter("FREQUENCY_SWITCH")).getValue();
		
		double a = calculateA(fsw, g, q, fn);
		double b = calculateB(fsw, q, fn, a);
		double c = calculateC(fsw, q, fn, a);
		
		((ContinuousParameter)phase.getParameter("TAP A")).setValue(a);
		((ContinuousParameter)phase.getParameter("TAP B")).setValue(b);
		((ContinuousParameter)phase.getParameter("TAP C")).setValue(c);
		
		converting = false;
	}
	
	//========================= taps --> pid ===============================================
	private double calculateG(double a, double b, double c, double fsw) {
		
		// Gain is the tap sum in decibels; a+b+c = 10 gives 20 dB.
		double g = 20*Math.log10(a + b + c);
		
		return g;
	}
	
	private double calculateQ(double a, double c, double fsw, double fn) {
		
		double kHz = 1000;
		double PI = 3.14159265358979323846;
		
		// fsw is scaled by 1000, so it is taken in kHz; with c = a·exp(-2ζωT) as calculateC builds
		// it, ln(a/c) = ωT/Q, and this returns that Q.
		double q = 2*PI*fn / (fsw*kHz * Math.log(a / c));
		
		return q;
	}
	
	private double calculateFn(double a, double b, double c, double fsw) {
		
		double kHz = 1000;
		double PI = 3.14159265358979323846;
		
		double fn;
		// The ratio x = -b/(2√(ac)) picks the branch: below 1 uses acos(x) for an oscillating pole
		// pair, otherwise the log term equals acosh(x) for real poles. Both branches combine it
		// with ln(a/c)/2 as the decay part.
		if ((-b / (2 * Math.sqrt(a * c))) < 1) {
			fn =      (fsw*kHz)/(2*PI) * Math.sqrt((Math.pow(Math.acos(-b / (2 * Math.sqrt(a * c))), 2)) + (Math.pow(0.5 * Math.log(a / c), 2)));
		}
		else { // >= 1
			fn =      (fsw*kHz)/(2*PI) * Math.sqrt((Math.pow(0.5 * Math.log(a / c), 2)) - (Math.pow(Math.log(-b / (2 * Math.sqrt(a * c)) + Math.sqrt((Math.pow(b, 2) / (4 * a * c) - 1))), 2)));
		}
		
		return fn;
	}
	
	//========================= pid --> taps ===============================================
	private double calculateA(double fsw, double g, double q, double fn) {
		
		double kHz = 1000;
		double PI = Math.PI;
		double zeta = 1 / (2 * q);
		double omega = fn*2*PI;
		
		// Converts decibels back to a linear factor: 20 dB gives 10.
		double gvv = Math.pow(10, g/20);

		double a;
		// Q above 0.5 means ζ below 1, so the poles are complex and a cosine is used; at or below
		// 0.5 the square root of ζ²-1 is real and two exponentials replace it.
		if (q > 0.5) {
			// The denominator equals 1 + b/a + c/a from calculateB and calculateC, so a+b+c comes
			// back to the linear gain, inverting calculateG.
			a = gvv / (1 - 2 * Math.exp(-zeta*omega/(fsw*kHz)) * Math.cos(omega * Math.sqrt(1 - Math.pow(zeta, 2))/(fsw*kHz)) + Math.exp(-2*omega*zeta/(fsw*kHz)));
		}
		else {
			a = gvv / (1 - ((Math.exp(-omega*(zeta - Math.sqrt(-1 + Math.pow(zeta, 2)))/(fsw*kHz))) + (Math.exp(-omega*(zeta + Math.sqrt(-1 + Math.pow(zeta, 2)))/(fsw*kHz)))) + Math.exp(-2*omega*zeta/(fsw*kHz)));
		}
		
		return a;
	}
	
	private double calculateB(double fsw, double q, double fn, double a) {
		double kHz = 1000;
		double PI = Math.PI;
		double zeta = 1 / (2 * q);
		double omega = fn*2*PI;
		
		double b;
		if (q > 0.5) {
			b = -a * ((2 * Math.exp(-zeta*omega/(fsw*kHz)) * Math.cos(omega * Math.sqrt(1 - Math.pow(zeta, 2))/(fsw*kHz))));
		}
		else {
			b = -a * ((Math.exp(-omega*(zeta - Math.sqrt(-1 + Math.pow(zeta, 2)))/(fsw*kHz))) + (Math.exp(-omega*(zeta + Math.sqrt(-1 + Math.pow(zeta, 2)))/(fsw*kHz))));
		}
		
		return b;
	}
	
	private double calculateC(double fsw, double q, double fn, double a) {
		double kHz = 1000;
		double PI = Math.PI;
		double zeta = 1 / (2 * q);
		double omega = fn*2*PI;
		
		// c/a = exp(-2ζωT) is the product of the two poles, the same ratio calculateQ takes the
		// log of.
		double c = a * Math.exp(-2*omega*zeta/(fsw*kHz));
		return c;
	}
}
