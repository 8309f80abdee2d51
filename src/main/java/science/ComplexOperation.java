/*
 * Operation codes that ComplexExpression's operator methods hand to DefaultComplexBinding.
 */
package science;

public enum ComplexOperation {
  Add,
  Subtract,
  Multiply,
  Divide,
  Abs,
  Exp,
  Log
}
