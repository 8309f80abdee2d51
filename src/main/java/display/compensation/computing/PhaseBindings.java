/*
 * Holds an integer N_A and the C3 and R3 expressions that FrequencyPhaseBindings uses for its
 * feedback impedance.
 */
package display.compensation.computing;

import javafx.beans.binding.DoubleExpression;

public class PhaseBindings {
  private final int N_A; 
  final DoubleExpression C3_n;
  final DoubleExpression R3_n;


  PhaseBindings(int N_A, DoubleExpression C, DoubleExpression R) {
    this.N_A = N_A;
    this.C3_n = C;
    this.R3_n = R;
  }
  
  int getN_A() {
    return N_A;
  }
}
