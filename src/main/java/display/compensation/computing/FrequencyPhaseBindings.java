/*
 * Combines the per-frequency impedances of a FrequencyBindings, the shared parameters and one
 * PhaseBindings into a loop gain G_loop, and exposes its magnitude in dB and its phase in degrees
 * as double properties. init builds the whole chain once from the constructor: output-stage
 * dividers, a modulator term, the feedback network, a droop term, then G_loop = -G_v/(1 +
 * G_droop). When toPrint is true, intermediate values are sent to StatusReporter as they stand at
 * construction time; later changes are not reported.
 */
package display.compensation.computing;

import error.StatusReporter;

import javafx.beans.Observable;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

import science.ComplexBinding;

public class FrequencyPhaseBindings {
  private final SharedBindings sB;
  private final FrequencyBindings fB;
  private final PhaseBindings pB;

  /**
   * Loop magnitude in dB and phase in degrees; both stay bound to G_loop, so they update when any
   * input binding changes.
   */
  final SimpleDoubleProperty GnPH_f1 = new SimpleDoubleProperty();
  final SimpleDoubleProperty phaseF = new SimpleDoubleProperty();
  
  public Boolean toPrint = false;

  FrequencyPhaseBindings(SharedBindings sharedBindings, 
          FrequencyBindings frequencyBindings, 
          PhaseBindings phaseBindings,
          Boolean bPrint) {
  	// toPrint has to be set before init runs, because init reads it to decide whether to report.
  	this.toPrint = bPrint;
    this.sB = sharedBindings;
    this.fB = frequencyBindings;
    this.pB = phaseBindings;

    init();
  }

  FrequencyPhaseBindings(SharedBindings sharedBindings, 
          FrequencyBindings frequencyBindings, 
          PhaseBindings phaseBindings) {
  	this.toPrint = false;
    this.sB = sharedBindings;
    this.fB = frequencyBindings;
    this.pB = phaseBindings;

    init();
  }
  
  private void  init() {

  	String msg, formatStr;
  	
    // Z_2 is Z_Lo divided by N_A plus R_pcb1; for example N_A = 4 and Z_Lo = 4 Ω give 1 Ω +
    // R_pcb1.
    ComplexBinding Z_2 = fB.Z_Lo.divide(pB.getN_A()).add(sB.R_pcb1); 
    if (toPrint) {
       msg = new StringBuilder("Z_2@").append(fB.f.get()).append(":").append(Z_2.get()).toString();
       StatusReporter.report(msg);
    }
    
    // G_LCBK is the divider ratio between Z_2 and Z_Co12.
    ComplexBinding G_LCBK = fB.Z_Co12.divide(Z_2.add(fB.Z_Co12));

    ComplexBinding G_LPCER = fB.Z_Co3.divide((G_LCBK.multiply(Z_2)).add(fB.Z_pcb2).add(fB.Z_Co3));

    ComplexBinding G_RLSKTterm1 = ((G_LCBK.multiply(Z_2)).add(fB.Z_pcb2)).multiply(fB.Z_Co3);
    ComplexBinding G_RLSKTterm2 = (G_LCBK.multiply(Z_2)).add(fB.Z_pcb2).add(fB.Z_Co3);
    ComplexBinding G_RLSKTdenominator = (G_RLSKTterm1.divide(G_RLSKTterm2)).add(sB.R_L).add(fB.Z_skt);
    // G_RLSKT divides R_L by R_L + Z_skt plus the parallel combination of (G_LCBK·Z_2 + Z_pcb2)
    // and Z_Co3, computed as term1/term2.
    ComplexBinding G_RLSKT = (SharedBindings.ONE.multiply(sB.R_L)).divide(G_RLSKTdenominator);
    
    // G_LCph is the product of the three cascaded ratios.
    ComplexBinding G_LCph = ((G_LCBK.multiply(G_LPCER)).multiply(G_RLSKT));
    if (toPrint) {
       msg = new StringBuilder("G_LCPh@").append(fB.f.get()).append(":").append(G_LCph.get()).toString();
       StatusReporter.report(msg);
    }
        
    ComplexBinding G_Mnumerator = fB.td.multiply(sB.G_m);  
    ComplexBinding G_Mterm1 = ( fB.Ki.multiply(SharedBindings.ONEi.multiply(sB.R_ib).multiply(sB.R_G_BAL).divide(pB.getN_A())) ).multiply(sB.G_m);
    ComplexBinding G_Mterm2 = fB.Z_1.add(Z_2);
    ComplexBinding G_Mdenominator = (G_Mterm1.divide(G_Mterm2)).add(1);
    // G_M = td·G_m / (1 + Ki·ONEi·R_ib·R_G_BAL·G_m / (N_A·(Z_1 + Z_2))).
    ComplexBinding G_M = G_Mnumerator.divide(G_Mdenominator);
    if (toPrint) {
       msg = new StringBuilder("G_M@").append(fB.f.get()).append(":").append(G_M.get()).toString();
       StatusReporter.report(msg);
    }
    
    // Z_FB = R1·(1 + s·C3·R3)/(1 + s·C3·(R1 + R3)), which is R1 at low frequency and tends to
    // R1·R3/(R1 + R3) at high frequency.
    ComplexBinding Z_FB = ((fB.s.multiply(pB.C3_n).multiply(pB.R3_n)).add(1)).divide((fB.s.multiply(pB.C3_n).multiply(sB.R1.add(pB.R3_n))).add(1)).multiply(sB.R1);
    if (toPrint) {
       formatStr="       -------  ";
       msg = new StringBuilder("Z_FB@").append(fB.f.get()).append(",").append(pB.getN_A()).append(":")
           .append(Z_FB.get()).toString();
       StatusReporter.report(msg);

       msg = new StringBuilder("s@").append(fB.s.get()).toString();
       StatusReporter.report(new StringBuilder(formatStr).append(msg).toString());

       msg = new StringBuilder("pB.C3_n@").append(pB.C3_n.get()).toString();
       StatusReporter.report(new StringBuilder(formatStr).append(msg).toString());

       msg = new StringBuilder("pB.R3_n@").append(pB.R3_n.get()).toString();
       StatusReporter.report(new StringBuilder(formatStr).append(msg).toString());

       msg = new StringBuilder("sB.R1@").append(sB.R1.get()).toString();
       StatusReporter.report(new StringBuilder(formatStr).append(msg).toString());
    }

    ComplexBinding G_vNumerator = fB.Z_C.multiply(fB.A_EA);
    ComplexBinding G_vDenominator = (fB.A_EA.add(1)).multiply(Z_FB).add(fB.Z_C);
    // G_v multiplies the amplifier ratio Z_C·A_EA/((1 + A_EA)·Z_FB + Z_C) by G_M and G_LCph.
    ComplexBinding G_v = (G_vNumerator.divide(G_vDenominator)).multiply(G_M).multiply(G_LCph);
    if (toPrint) {
       msg = new StringBuilder("Z_C@").append(fB.f.get()).append(",").append(pB.getN_A()).append(":")
           .append(fB.Z_C.get()).toString();
       StatusReporter.report(msg);

       msg = new StringBuilder("A_EA@").append(fB.f.get()).append(",").append(pB.getN_A()).append(":")
           .append(fB.A_EA.get()).toString();
       StatusReporter.report(msg);

       msg = new StringBuilder("G_v@").append(fB.f.get()).append(",").append(pB.getN_A()).append(":")
           .append(G_v.get()).toString();
       StatusReporter.report(msg);
    }

    ComplexBinding G_droopNumerator1 = fB.Ki.multiply(sB.NGLL).divide(sB.N); //Ke
    // This is Z_FB times the same amplifier ratio used in G_v.
    ComplexBinding G_droopNumerator2 = Z_FB.multiply(fB.Z_C).multiply(fB.A_EA).divide(        (fB.A_EA.add(1)).multiply(Z_FB)      .add(fB.Z_C)            );
    ComplexBinding G_droopNumerator = (G_droopNumerator1.multiply(sB.ENdrp)).multiply(G_droopNumerator2).multiply(G_M);

    ComplexBinding G_droopDenominator = fB.Z_1.add(Z_2);
    // G_droop = Ki·NGLL/N · ENdrp · G_droopNumerator2 · G_M / (Z_1 + Z_2).
    ComplexBinding G_droop = G_droopNumerator.divide(G_droopDenominator);
    if (toPrint) {
       msg = new StringBuilder("G_droop@").append(fB.f.get()).append(",").append(pB.getN_A()).append(":")
           .append(G_droop.get()).toString();
       StatusReporter.report(msg);
    }
        
    // Both output bindings depend only on G_loop, which depends on every binding built above, so
    // any upstream change invalidates both.
    ComplexBinding G_loop = G_v.multiply(-1).divide(G_droop.add(1));
    if (toPrint) {
       msg = new StringBuilder("G_loop@").append(fB.f.get()).append(",").append(pB.getN_A()).append(":")
           .append(G_loop.get()).toString();
       StatusReporter.report(msg);
    }
       
    GnPH_f1.bind(new DoubleBinding() {
      {
        // Registering G_loop in the initializer block marks this binding invalid whenever G_loop
        // changes; dispose removes that registration.
        super.bind(G_loop);
      }

      @Override
      public ObservableList<?> getDependencies() {
        return FXCollections.singletonObservableList(G_loop);
      }

      @Override
      protected double computeValue() {
        // 20·log10 of the magnitude gives dB: a magnitude of 10 gives 20 dB, 1 gives 0 dB, and a
        // zero magnitude gives negative infinity.
        return (20.0 * Math.log10((G_loop.get()).abs()));
      }

      @Override
      public void dispose() {
        unbind(G_loop);
      }
    });
    if (toPrint) {
       msg = new StringBuilder("GnPH_f1@").append(fB.f.get()).append(",").append(pB.getN_A()).append(":")
           .append(GnPH_f1.get()).toString();
       StatusReporter.report(msg);
    }
  
    phaseF.bind(new DoubleBinding() {
      {
        super.bind(G_loop);
      }

      @Override
      public ObservableList<?> getDependencies() {
        return FXCollections.singletonObservableList(G_loop);
      }

      @Override
      protected double computeValue() {
        // Multiplying by 180/π converts the angle to degrees, so π/2 gives 90.
        return (G_loop.get()).getDirection() * 180.0 / Math.PI;
      }

      @Override
      public void dispose() {
        unbind(G_loop);
      }
    });
    if (toPrint) {
       msg = new StringBuilder("phaseF@").append(fB.f.get()).append(",").append(pB.getN_A()).append(":")
           .append(phaseF.get()).toString();
       StatusReporter.report(msg);
    }
    
  }
}
