/*
 * Builds, for one frequency, the complex bindings for component impedances, current-sense gain,
 * amplifier response and delay that FrequencyPhaseBindings combines into a loop gain. The
 * constructor forms s from the frequency and then runs init, which assigns each binding field from
 * the SharedBindings parameters, so later parameter changes propagate without re-running init.
 */
package display.compensation.computing;

import science.Complex;
import science.ComplexBinding;
import science.SimpleComplexProperty;

public class FrequencyBindings {
  private final SharedBindings sB;

  final SimpleComplexProperty f;
  final ComplexBinding s;

  FrequencyBindings(SharedBindings sharedBindings, double frequency) {
    this.sB = sharedBindings;
    f = new SimpleComplexProperty(new Complex(frequency, 0.0));
    // s is the frequency scaled by the shared PHASOR constant, and every expression built in init
    // depends on it.
    s = f.multiply(SharedBindings.PHASOR);

    init();
  }
  
  ComplexBinding Ki;
  ComplexBinding Z_Lo;
  ComplexBinding Z_Co3;
  ComplexBinding Z_Co12;
  ComplexBinding Z_skt;
  ComplexBinding Z_pcb2;
  ComplexBinding A_EA;
  ComplexBinding Z_1;
  ComplexBinding Z_C;
  ComplexBinding td;
  
  private void init() {
    ComplexBinding Ki_computation = s.multiply(sB.Lo).divide(sB.R_DCR);
    ComplexBinding A_CS = (Ki_computation.add(1.0)).divide(Ki_computation.multiply(sB.F_MTCH_DCR).add(1.0));
    // Ki is A_CS·R_sen/R_isense divided by two first-order factors (1 + s/(2π·fc)), one per corner
    // constant; A_CS is (1+x)/(1+x·F_MTCH_DCR) with x = s·Lo/R_DCR.
    Ki = (A_CS.multiply(sB.R_sen)).divide(     ((s.divide(100.0e6*2.0*Math.PI)).add(1)).multiply((s.divide((6000.0e3)*2.0*Math.PI)).add(1)).multiply(sB.R_isense)     );

    Z_Lo = s.multiply(sB.Lo).add(sB.R_DCR);
    // Each capacitor bank is N identical series C, ESR, ESL branches in parallel: 1/(s·C·N) +
    // ESR/N + s·ESL/N.
    ComplexBinding Z_Co1 = SharedBindings.ONE.divide(s.multiply(sB.C_o1).multiply(sB.N_Co1)).add(
            sB.R_ESR1.divide(sB.N_Co1)).add(
                    s.multiply(sB.ESL1.divide(sB.N_Co1)));    
    ComplexBinding Z_Co2 = SharedBindings.ONE.divide(s.multiply(sB.C_o2).multiply(sB.N_Co2)).add(
            sB.R_ESR2.divide(sB.N_Co2)).add(
                    s.multiply(sB.ESL2.divide(sB.N_Co2)));
    Z_Co3 = SharedBindings.ONE.divide(s.multiply(sB.C_o3).multiply(sB.N_Co3)).add(
            sB.R_ESR3.divide(sB.N_Co3)).add(
                    s.multiply(sB.ESL3.divide(sB.N_Co3)));
    Z_skt = s.multiply(sB.L_skt).add(sB.R_skt);
    ComplexBinding Z_Load=Z_skt.add(sB.R_L);
    Z_pcb2 = s.multiply(sB.L_pcb2).add(sB.R_pcb2);
    double GEA = 9.8;  //DC Gain of Amp
    double tenToPowerGeaDiv20dB = Math.pow(10, (GEA/2));
    double UGBW=80.0e6;
    // The gain factor is 10^(GEA/2), about 79433 for GEA = 9.8, so the single pole sits at UGBW
    // divided by it, near 1007 Hz.
    ComplexBinding A_EA_denominator = (s.divide(2*Math.PI*(UGBW/tenToPowerGeaDiv20dB)).add(1));
    A_EA = SharedBindings.ONE.divide(A_EA_denominator).multiply(tenToPowerGeaDiv20dB);
    Z_Co12 = (Z_Co1.multiply(Z_Co2)).divide(Z_Co1.add(Z_Co2));

    ComplexBinding Z_1_numerator = (Z_Load.multiply(Z_Co3)).divide(Z_Load.add(Z_Co3));
    ComplexBinding Z_1_numerator_2 = Z_1_numerator.add(Z_pcb2);
    ComplexBinding Z_1_numera = Z_1_numerator_2.multiply(Z_Co12);
    ComplexBinding Z_1_denomin = Z_1_numerator_2.add(Z_Co12);
    // Z_1 is Z_Co12 in parallel with Z_pcb2 plus (Z_skt + R_L in parallel with Z_Co3).
    Z_1 = Z_1_numera.divide(Z_1_denomin);

    ComplexBinding Z_Cterm1 = (SharedBindings.ONE).divide(s.multiply(sB.C1));
    ComplexBinding Z_Cterm2numerator = (s.multiply(sB.C2).multiply(sB.R2)).add(1);
    ComplexBinding Z_Cterm2denominator = Z_Cterm2numerator.add(sB.C2.divide(sB.C1));
    ComplexBinding Z_Cterm2 = Z_Cterm2numerator.divide(Z_Cterm2denominator);
    Z_C = Z_Cterm1.multiply(Z_Cterm2);
    
    td = s.multiply(-1).multiply(SharedBindings.t_d).exp();  //Equation for delaytime
  }
}
