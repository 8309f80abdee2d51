/*
 * Holds the shared circuit parameters of a multi-phase compensation design as JavaFX properties
 * and builds the bindings derived from them, so dependent values recompute when an input changes.
 * Static constants supply the number one and the imaginary unit; ONEd turns plain numbers into
 * bindings. The constructor runs init once, which wraps each user-entered component value in a
 * binding with a scale factor and then wires the derived quantities: load resistance, G_m, sense
 * resistances and a gain ratio chosen by range.
 */
package display.compensation.computing;

import javafx.beans.binding.DoubleBinding;
import javafx.beans.binding.NumberBinding;
import javafx.beans.binding.When;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;

import science.Complex;
import science.SimpleComplexProperty;

public class SharedBindings {
	static final SimpleComplexProperty ONE;
	static final SimpleIntegerProperty ONEi;
	/**
	 * Nothing in this class sets ONEd, so bindings started from it, as in ONEd.multiply(11.76),
	 * behave as constants scaled from one.
	 */
	static final SimpleDoubleProperty ONEd;
	static final Complex IMAG1;
	static final Complex PHASOR;
	static {
		ONE = new SimpleComplexProperty(new Complex(1,0));
		ONEi = new SimpleIntegerProperty(1);
		ONEd = new SimpleDoubleProperty(1.0);
		IMAG1 = new Complex(0,1);
		// PHASOR is j·2π; the multiply is applied to a clone so that IMAG1 is not the receiver.
		PHASOR = ((Complex)IMAG1.clone()).multiply(2*Math.PI);
	}

	SimpleDoubleProperty I_O 	= new SimpleDoubleProperty(5.0); //output current load - max
	SimpleDoubleProperty V_O 	= new SimpleDoubleProperty(1.8); //output voltage - max
	/**
	 * Built once in init from the property objects I_O and V_O hold at that moment; since neither
	 * field is final, assigning a new property to one later leaves R_L following the old object.
	 */
	DoubleBinding R_L; //load resistance based on max voltage and current
	final SimpleDoubleProperty Lo	= new SimpleDoubleProperty(180e-09);
	final SimpleDoubleProperty R_DCR = new SimpleDoubleProperty(0.00033);
	final SimpleIntegerProperty N_Co1 = new SimpleIntegerProperty(2); //number of Co1 per stage
	final SimpleIntegerProperty N_Co2 = new SimpleIntegerProperty(1); //number of Co2 per stage
	final SimpleIntegerProperty N_Co3 = new SimpleIntegerProperty(56); //number of Co3 per stage
	final SimpleDoubleProperty C_o1	= new SimpleDoubleProperty(0.43e-03);
	final SimpleDoubleProperty ESL1	= new SimpleDoubleProperty(1.2e-09);
	final SimpleDoubleProperty R_ESR1	= new SimpleDoubleProperty(0.0045);
	final SimpleDoubleProperty C_o2	= new SimpleDoubleProperty(5e-06);
	final SimpleDoubleProperty ESL2	= new SimpleDoubleProperty(0.9e-09);
	final SimpleDoubleProperty R_ESR2	= new SimpleDoubleProperty(0.005);
	final SimpleDoubleProperty C_o3	= new SimpleDoubleProperty(14.5e-06);
	final SimpleDoubleProperty ESL3	= new SimpleDoubleProperty(0.9e-09);
	final SimpleDoubleProperty R_ESR3	= new SimpleDoubleProperty(0.005);
	final SimpleDoubleProperty Vpp 	= new SimpleDoubleProperty(1.2);
	/**
	 * G_m, R_sen and R_isense are bound in init, so calling set on them throws; change Vpp, R_DCR
	 * or R_SET instead.
	 */
	final SimpleDoubleProperty G_m 	= new SimpleDoubleProperty();
	final SimpleDoubleProperty F_MTCH_DCR 	= new SimpleDoubleProperty(1.1);
	final SimpleDoubleProperty R_sen = new SimpleDoubleProperty();
	//--- Fields of R-SET and R-G
	final SimpleDoubleProperty R_SET	= new SimpleDoubleProperty(8660.0);
	final SimpleDoubleProperty R_isense = new SimpleDoubleProperty();
	NumberBinding R_G_BAL;
	//--- Fields of PCB section
	final SimpleDoubleProperty R_pcb1 = new SimpleDoubleProperty(0.1e-03);
	final SimpleDoubleProperty R_pcb2 = new SimpleDoubleProperty(0.1e-03);
	final SimpleDoubleProperty L_pcb2 = new SimpleDoubleProperty(0.05e-09);
	final SimpleDoubleProperty R_skt = new SimpleDoubleProperty(0.05e-03);
	final SimpleDoubleProperty L_skt = new SimpleDoubleProperty(0.05e-09);
	
	final SimpleObjectProperty<Number>	C1User = new SimpleObjectProperty<>(67.3);
	final SimpleObjectProperty<Number>	C2User = new SimpleObjectProperty<>(1253);
	final SimpleObjectProperty<Number>	C3_0_User = new SimpleObjectProperty<>(1442.1);
	final SimpleObjectProperty<Number>	C3_1_User = new SimpleObjectProperty<>(146.4);
	final SimpleObjectProperty<Number>	C3_2_User = new SimpleObjectProperty<>(146.4);
	final SimpleObjectProperty<Number>	C3_3_User = new SimpleObjectProperty<>(146.4);
	final SimpleObjectProperty<Number>	C3_4_User = new SimpleObjectProperty<>(146.4);
	final SimpleObjectProperty<Number>	C3_5_User = new SimpleObjectProperty<>(146.4);
	final SimpleObjectProperty<Number>	R1User = new SimpleObjectProperty<>(2684);
	final SimpleObjectProperty<Number>	R2User = new SimpleObjectProperty<>(6929);
	final SimpleObjectProperty<Number>	R3_0_User = new SimpleObjectProperty<>(492.5);
	final SimpleObjectProperty<Number>	R3_1_User = new SimpleObjectProperty<>(252.7);
	final SimpleObjectProperty<Number>	R3_2_User = new SimpleObjectProperty<>(252.7);
	final SimpleObjectProperty<Number>	R3_3_User = new SimpleObjectProperty<>(252.7);
	final SimpleObjectProperty<Number>	R3_4_User = new SimpleObjectProperty<>(252.7);
	/**
	 * Unlike its siblings this holds a String that carries the unit, and init hands it to
	 * R3p6DoubleBinding rather than to FactoredNumberBinding.
	 */
	final SimpleObjectProperty<String>	R3_5_User = new SimpleObjectProperty<>("252.7 \u2126");

	FactoredNumberBinding C1;
	FactoredNumberBinding C2;
	/**
	 * C3 and R3 get one entry per C3_k_User or R3_k_User property (k from 0 to 5) in init, and
	 * stay null until the constructor runs.
	 */
	FactoredNumberBinding[] C3 = new FactoredNumberBinding[6];
	FactoredNumberBinding R1;
	FactoredNumberBinding R2;
	DoubleBinding[] R3 = new DoubleBinding[6];
	FactoredNumberBinding NGLL;
	
	static final double t_d = 80e-9;
	
	final SimpleIntegerProperty ENdrp = new SimpleIntegerProperty(1);	//droop enable
	SimpleIntegerProperty N = new SimpleIntegerProperty(6);	//number of phases
	final SimpleDoubleProperty R_ib = new SimpleDoubleProperty(833.0);		//virtual ramp resistor 833
	final SimpleObjectProperty<Number> ngllUser = new SimpleObjectProperty<>(100.0);	//n/gll ratio
	final SimpleObjectProperty<Number> ENdrpUser = new SimpleObjectProperty<>(1);	//droop enable

	SharedBindings() {
		init();
	}

	private void init() {
		// Capacitor entries use the factor 1e-12, resistor entries 1.0, and NGLL .01.
		C1 = new FactoredNumberBinding(C1User ,1e-12);
		C2 = new FactoredNumberBinding(C2User ,1e-12);
		C3[0] = new FactoredNumberBinding(C3_0_User,1e-12);
		C3[1] = new FactoredNumberBinding(C3_1_User,1e-12);
		C3[2] = new FactoredNumberBinding(C3_2_User,1e-12);
		C3[3] = new FactoredNumberBinding(C3_3_User,1e-12);
		C3[4] = new FactoredNumberBinding(C3_4_User,1e-12);
		C3[5] = new FactoredNumberBinding(C3_5_User,1e-12);
		R1 = new FactoredNumberBinding(R1User, 1.0);
		R2 = new FactoredNumberBinding(R2User, 1.0);
		R3[0] = new FactoredNumberBinding(R3_0_User, 1.0);
		R3[1] = new FactoredNumberBinding(R3_1_User, 1.0);
		R3[2] = new FactoredNumberBinding(R3_2_User, 1.0);
		R3[3] = new FactoredNumberBinding(R3_3_User, 1.0);
		R3[4] = new FactoredNumberBinding(R3_4_User, 1.0);
		R3[5] = new R3p6DoubleBinding(R3_5_User);
		NGLL = new FactoredNumberBinding(ngllUser,.01); // as a percent

		// With the defaults this is 1.8 / 5.0 = 0.36.
		R_L				= V_O.divide(I_O);
		// With the defaults this is 11.76 / 1.2 = 9.8.
		G_m				.bind(ONEd.multiply(11.76).divide(Vpp));
		R_sen			.bind(R_DCR);
		// With the default R_SET this is 8660 / 64 = 135.3125.
		R_isense		.bind(R_SET.divide(64));
		// Chooses a numerator by the range R_SET falls in, so for R_SET above 7680 and up to 61440
		// the ratio stays between 1 and 2. For example the default 8660 lies in the (7680, 15360]
		// band and gives 15360 / 8660 ≈ 1.774. Above 61440 the ratio falls below 1. At or below
		// 7680 it grows without bound, and R_SET = 0 gives infinity.
		R_G_BAL			=
		new When(R_SET.greaterThan(30720)).
		then(ONEd.multiply(61440).divide(R_SET)).
		otherwise(
				new When(R_SET.greaterThan(15360)).
				then(ONEd.multiply(30720).divide(R_SET)).
				otherwise(
						new When(R_SET.greaterThan(7680)).
						then(ONEd.multiply(15360).divide(R_SET)).
						otherwise(ONEd.multiply(7680).divide(R_SET))));
	
	}

}
