/*
 * Computes a gain in decibels from complex arithmetic on fixed R, C and f, printing each
 * intermediate value. main builds the object directly and never launches JavaFX, so start is left
 * empty. getGain calls G, which calls gNum and then gDen; gDen calls gNum again, so the S, C*S and
 * gNum lines print twice.
 */
package test;

import javafx.application.Application;
import javafx.stage.Stage;

import science.Complex;

public class ComplexNumberTest extends Application {
	
	public static void main(String[] args) {
		ComplexNumberTest cnt = new ComplexNumberTest();
		System.out.println("R:" + cnt.R + "   C:" + cnt.C + "   f:" + cnt.f + "   j:" + cnt.j);
		System.out.println("Gain:" + cnt.getGain());
	}

	/*
	 * @see javafx.application.Application#start(javafx.stage.Stage)
	 */
	@Override
	public void start(Stage stage) throws Exception {
		
	}
	
	private final double R = 1000, C = 10e-9, f = 1e6;
	private final Complex j = new Complex(0, 1);
	
	/**
	 * S is j·2π·f; with f = 1e6 its imaginary part is about 6.28e6.
	 */
	private Complex S() {
		Complex ret = (Complex) j.clone();
		ret = ret.multiply(2.0);
		ret = ret.multiply(Math.PI);
		ret = ret.multiply(f);
		
		System.out.println("S:" + ret);
		return ret;
	}
	
	private Complex gNum() {
		Complex one = new Complex(1.0);
		
		Complex cTimesS = new Complex(C);
		cTimesS = cTimesS.multiply(S());
		
		System.out.println("C*S:" + cTimesS);
		
		Complex ret = one.divide(cTimesS);
		
		System.out.println("gNum:" + ret);
		
		return ret;
	}
	
	private Complex gDen() {
		Complex ret = new Complex(1.0);
		
		ret = ret.divide(gNum());
		System.out.println("1/gNum:" + ret);
		ret = ret.add(R);
		
		System.out.println("gDen:" + ret);
		
		return ret;
	}
	
	private Complex G() {
		Complex ret = gNum();

		ret.divide(gDen());
		
		System.out.println("G:" + ret);
		
		return ret;
	}
	
	private double getGain() {
		Complex g = G();
		
		double ret = g.abs();
		
		System.out.println("|G|:" + ret);
		
		// Converts the magnitude to decibels as 20·log10|G|; a magnitude of 0.1 gives -20.
		ret = Math.log10(ret);
		
		ret *= 20;
		
		return ret;
	}
}
