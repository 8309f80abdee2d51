/*
 * Wires shared circuit inputs, six per-phase binding sets, one binding set per frequency point and
 * a [point][phase] grid whose GnPH_f1 and phaseF properties are the outputs. Every output of phase
 * n notifies that phase's listener from ZeroCrossingListeners, and updateBandwidthAndPhaseMargin
 * stores a chosen point's frequency and phase as bandwidth and phase margin. getData hands
 * per-phase Triplet lists to plotting, and the accessors expose inputs for binding to controls.
 */
package display.compensation.computing;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.binding.DoubleExpression;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;

/*
 * Computes gain and phase of the compensation loop for each of six phases over a
 * logarithmically spaced frequency sweep, and tracks bandwidth and phase margin per phase.
 */
public class Compensation {

	private SharedBindings sharedBindings;

	/* One set of bindings per phase */
	private PhaseBindings[] phaseBindings;

	/* One set of bindings per frequency point */
	private FrequencyBindings[] frequencyBindings;

	/* Bindings per frequency point and phase, indexed [point][phase] */
	private FrequencyPhaseBindings[][] frequencyPhaseBindings;

	/**
	 * Six lists, one per phase, each holding points Triplets in ascending frequency.
	 */
	private List<List<Triplet>> data = new ArrayList<>();

	private final int points;
	private final double minFrequency;
	private final double maxFrequency;
	/**
	 * Decades between neighbouring points; points must be at least 2, or the division by points -
	 * 1 gives an infinite or NaN step.
	 */
	private double stepSize;

	/**
	 * The per-phase outputs, sized for six phases like every other per-phase array here.
	 */
	private SimpleDoubleProperty[] bandwidth = new SimpleDoubleProperty[6];
	private SimpleDoubleProperty[] phaseMargin = new SimpleDoubleProperty[6];

	private ZeroCrossingListeners zeroCrossingListeners;

	public Compensation(double minFrequency, double maxFrequency, int points)
	{
		this.minFrequency = minFrequency;
		this.maxFrequency = maxFrequency;
		this.points = points;

		for(int i = 0; i < 6; ++i)
		{
			bandwidth[i] = new SimpleDoubleProperty();
			phaseMargin[i] = new SimpleDoubleProperty();				
		}
		// Created before the bindings, because the loop below attaches its listeners to every
		// output.
		zeroCrossingListeners = new ZeroCrossingListeners(this);

		sharedBindings = new SharedBindings();

		// Logarithmic step between consecutive frequency points
		stepSize = Math.log10(maxFrequency / minFrequency) / (points - 1);

		phaseBindings = new PhaseBindings[6];
		for(int n = 0; n < 6; ++n)
		{
			// PhaseBindings gets a 1-based phase number and that phase's C3 and R3 entries from
			// the shared bindings.
			phaseBindings[n] = new PhaseBindings(n + 1, sharedBindings.C3[n], sharedBindings.R3[n]);
		}

		frequencyBindings = new FrequencyBindings[points];
		frequencyPhaseBindings = new FrequencyPhaseBindings[points][6];
		
		double f = minFrequency;
		for(int i = 0; i < points; ++i)
		{
			frequencyBindings[i] = new FrequencyBindings(sharedBindings, f);
			for(int n = 0; n < 6; ++n)
			{
				frequencyPhaseBindings[i][n] = new FrequencyPhaseBindings(sharedBindings, frequencyBindings[i], phaseBindings[n],false);
				// Gain and phase of every point report to the same listener n, so a change
				// anywhere on phase n's curve reaches that listener.
				frequencyPhaseBindings[i][n].GnPH_f1.addListener(zeroCrossingListeners.getListener(n));
				frequencyPhaseBindings[i][n].phaseF.addListener(zeroCrossingListeners.getListener(n));
	
			}
			// f grows by multiplying, while the Triplets below use frequencyForPoint, so the two
			// frequencies can differ by rounding.
			f *= Math.pow(10, stepSize);
		}
		
		for(int phase = 0; phase < 6; ++phase)
		{
			List<Triplet> phaseNData = new ArrayList<>();
			data.add(phaseNData);
			for(int point = 0; point <frequencyPhaseBindings.length; ++point)
			{
				double frequencyForPoint = frequencyForPoint(point);
				// The Triplet holds the live output properties, so plotted values follow later
				// input changes.
				phaseNData.add(new Triplet(frequencyForPoint, frequencyPhaseBindings[point][phase].GnPH_f1, frequencyPhaseBindings[point][phase].phaseF));
			}
		}
	}
	
	public double frequencyForPoint(int point)
	{
		// Example with 100 Hz, 10 MHz and 501 points: point 250 gives 100 × 10^2.5 ≈ 31 623 Hz.
		return minFrequency * Math.pow(10, point * stepSize);
	}
	
	public SimpleDoubleProperty gainProperty(int point, int phaseNumber)
	{
		return frequencyPhaseBindings[point][phaseNumber].GnPH_f1;
	}
	
	/**
	 * Linear scan over all points; on ties the first point wins because the test is strict, and -1
	 * comes back when points is 0 or no gain has a magnitude below Double.MAX_VALUE, such as all
	 * NaN.
	 */
	public int getZeroPoint(int phaseNumber)
	{
		// point whose gain is closest to zero
		double closestMagnitude = Double.MAX_VALUE;
		int closestPoint = -1;
		for(int point = 0; point < points; ++point)
		{
			double gain = frequencyPhaseBindings[point][phaseNumber].GnPH_f1.doubleValue();
			double magnitude = Math.abs(gain);
			if(magnitude < closestMagnitude)
			{
				closestPoint = point;
				closestMagnitude = magnitude;
			}
		}
		return closestPoint;

	}
	
	/**
	 * Takes phase then point, the reverse of gainProperty and phaseProperty; point 250 in the
	 * default sweep sets the bandwidth to about 31 623 Hz.
	 */
	public void updateBandwidthAndPhaseMargin(int phaseNumber, int point)
	{
		bandwidth[phaseNumber].set(frequencyForPoint(point));
		phaseMargin[phaseNumber].set(phaseProperty(point, phaseNumber).get());
	}
	
	/**
	 * Non-static inner class, so every Triplet keeps a reference to its Compensation.
	 */
	public class Triplet
	{
		public double f;
		public SimpleDoubleProperty g;
		public SimpleDoubleProperty ph;
		Triplet(double f, SimpleDoubleProperty g, SimpleDoubleProperty ph)
		{
			this.f = f;
			this.g = g;
			this.ph = ph;
		}
	}

	public List<List<Triplet>> getData()
	{
		// Returns the internal lists themselves, so callers see and can change the model's own
		// data.
		return data;
	}
	
	public SimpleDoubleProperty phaseProperty(int point, int phaseNumber)
	{
		return frequencyPhaseBindings[point][phaseNumber].phaseF;
	}

	public SimpleDoubleProperty I_OProperty()
	{
		return sharedBindings.I_O;
	}

	public SimpleDoubleProperty V_OProperty()
	{
		return sharedBindings.V_O;
	}

	public SimpleDoubleProperty LoProperty()
	{
		return sharedBindings.Lo;
	}

	public SimpleDoubleProperty R_DCRProperty()
	{
		return sharedBindings.R_DCR;
	}

	public SimpleIntegerProperty N_Co1Property()
	{
		return sharedBindings.N_Co1;
	}

	public SimpleIntegerProperty N_Co2Property()
	{
		return sharedBindings.N_Co2;
	}

	public SimpleIntegerProperty N_Co3Property()
	{
		return sharedBindings.N_Co3;
	}

	public SimpleDoubleProperty C_o1Property()
	{
		return sharedBindings.C_o1;
	}

	public SimpleDoubleProperty ESL1Property()
	{
		return sharedBindings.ESL1;
	}

	public SimpleDoubleProperty R_ESR1Property()
	{
		return sharedBindings.R_ESR1;
	}

	public SimpleDoubleProperty C_o2Property()
	{
		return sharedBindings.C_o2;
	}

	public SimpleDoubleProperty ESL2Property()
	{
		return sharedBindings.ESL2;
	}

	public SimpleDoubleProperty R_ESR2Property()
	{
		return sharedBindings.R_ESR2;
	}

	public SimpleDoubleProperty C_o3Property()
	{
		return sharedBindings.C_o3;
	}

	public SimpleDoubleProperty ESL3Property()
	{
		return sharedBindings.ESL3;
	}

	public SimpleDoubleProperty R_ESR3Property()
	{
		return sharedBindings.R_ESR3;
	}

	public SimpleDoubleProperty VppProperty()
	{
		return sharedBindings.Vpp;
	}

	public SimpleDoubleProperty G_mProperty()
	{
		return sharedBindings.G_m;
	}

	public SimpleDoubleProperty F_MTCH_DCRProperty()
	{
		return sharedBindings.F_MTCH_DCR;
	}

	public SimpleDoubleProperty R_senProperty()
	{
		return sharedBindings.R_sen;
	}

	public SimpleDoubleProperty R_SETProperty()
	{
		return sharedBindings.R_SET;
	}

	public SimpleDoubleProperty R_isenseProperty()
	{
		return sharedBindings.R_isense;
	}

	public SimpleDoubleProperty R_pcb1Property()
	{
		return sharedBindings.R_pcb1;
	}

	public SimpleDoubleProperty R_pcb2Property()
	{
		return sharedBindings.R_pcb2;
	}

	public SimpleDoubleProperty L_pcb2Property()
	{
		return sharedBindings.L_pcb2;
	}

	public SimpleDoubleProperty R_sktProperty()
	{
		return sharedBindings.R_skt;
	}

	public SimpleDoubleProperty L_sktProperty()
	{
		return sharedBindings.L_skt;
	}

	public SimpleObjectProperty<Number> C1UserProperty()
	{
		return sharedBindings.C1User;
	}

	public SimpleObjectProperty<Number> C2UserProperty()
	{
		return sharedBindings.C2User;
	}

	public SimpleObjectProperty<Number> C3_0_UserProperty()
	{
		return sharedBindings.C3_0_User;
	}

	public SimpleObjectProperty<Number> C3_1_UserProperty()
	{
		return sharedBindings.C3_1_User;
	}

	public SimpleObjectProperty<Number> C3_2_UserProperty()
	{
		return sharedBindings.C3_2_User;
	}

	public SimpleObjectProperty<Number> C3_3_UserProperty()
	{
		return sharedBindings.C3_3_User;
	}

	public SimpleObjectProperty<Number> C3_4_UserProperty()
	{
		return sharedBindings.C3_4_User;
	}

	public SimpleObjectProperty<Number> C3_5_UserProperty()
	{
		return sharedBindings.C3_5_User;
	}

	public SimpleObjectProperty<Number> R1UserProperty()
	{
		return sharedBindings.R1User;
	}

	public SimpleObjectProperty<Number> R2UserProperty()
	{
		return sharedBindings.R2User;
	}

	public SimpleObjectProperty<Number> R3_0_UserProperty()
	{
		return sharedBindings.R3_0_User;
	}

	public SimpleObjectProperty<Number> R3_1_UserProperty()
	{
		return sharedBindings.R3_1_User;
	}

	public SimpleObjectProperty<Number> R3_2_UserProperty()
	{
		return sharedBindings.R3_2_User;
	}

	public SimpleObjectProperty<Number> R3_3_UserProperty()
	{
		return sharedBindings.R3_3_User;
	}

	public SimpleObjectProperty<Number> R3_4_UserProperty()
	{
		return sharedBindings.R3_4_User;
	}

	public SimpleObjectProperty<String> R3_5_UserProperty()
	{
		return sharedBindings.R3_5_User;
	}

	public DoubleExpression C1Property()
	{
		return sharedBindings.C1;
	}

	public DoubleExpression C2Property()
	{
		return sharedBindings.C2;
	}

	public DoubleExpression R1Property()
	{
		return sharedBindings.R1;
	}

	public DoubleExpression R2Property()
	{
		return sharedBindings.R2;
	}

	/**
	 * phaseIndex ranges over 0 to 5, matching the six PhaseBindings.
	 */
	public DoubleExpression C3_nProperty(int phaseIndex)
	{
		return phaseBindings[phaseIndex].C3_n;
	}

	public DoubleExpression R3_nProperty(int phaseIndex)
	{
		return phaseBindings[phaseIndex].R3_n;
	}

	public SimpleIntegerProperty enDrpProperty()
	{
		return sharedBindings.ENdrp;
	}

	/**
	 * The phase count; PlotVisibilityControl shows a row for each index below this value.
	 */
	public SimpleIntegerProperty NProperty()
	{
		return sharedBindings.N;
	}

	public SimpleDoubleProperty R_ibProperty()
	{
		return sharedBindings.R_ib;
	}

	public SimpleObjectProperty<Number> ngllUserProperty()
	{
		return sharedBindings.ngllUser;
	}

	/**
	 * Changed only by updateBandwidthAndPhaseMargin.
	 */
	public SimpleDoubleProperty bandwidthProperty(int phaseIndex)
	{
		return bandwidth[phaseIndex];
	}

	public SimpleDoubleProperty phaseMarginProperty(int phaseIndex)
	{
		return phaseMargin[phaseIndex];
	}

	public static void main(String[] args)
	{
		// With two points the step is the whole log10 span, so point 0 is minFrequency and point 1
		// is maxFrequency; index 5 is the sixth phase.
		Compensation compensation = new Compensation(9.999999822924869, 988.553083088906, 2); 

		SimpleDoubleProperty gain_10Hz_n5 =compensation.gainProperty(0, 5);  
		SimpleDoubleProperty gain_1000Hz_n5 = compensation.gainProperty(1, 5);
		
		System.out.println("Gain @100 Hz phase6:" + String.valueOf(gain_10Hz_n5.get()));
		System.out.println("Gain @10000 Hz phase6: " + String.valueOf(gain_1000Hz_n5.get()));
		SimpleDoubleProperty phase_10Hz_n5 =compensation.phaseProperty(0, 5); 
		SimpleDoubleProperty phase_1000Hz_n5 = compensation.phaseProperty(1, 5);
		System.out.println("Phase @100 Hz phase6:" + String.valueOf(phase_10Hz_n5.get()));
		System.out.println("Phase @10000 Hz phase6: " + String.valueOf(phase_1000Hz_n5.get()));

	}

}
