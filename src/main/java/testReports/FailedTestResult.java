/*
 * Plain record of one failed test; TestReport.print reads only its failSummary.
 */
package testReports;

public class FailedTestResult {
	public int fileLineNumber;
	public String commandName = "";
	public String nvmStore = "";
	public String expectedResult = "";
	public String actualResult = "";
	public String failSummary = "";
}
