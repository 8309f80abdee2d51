/*
 * Collects failed test results and joins their summaries into one text, which print both passes to
 * StatusReporter and returns.
 */
package testReports;

import error.StatusReporter;

import java.util.ArrayList;
import java.util.List;

public class TestReport {
	public List<FailedTestResult> results = new ArrayList<FailedTestResult>();
	
	public String print() {
		StringBuffer sb = new StringBuffer();
		for (FailedTestResult test : results) {
			// Each summary is followed by a blank line made of two CRLF pairs; an empty list
			// yields an empty string.
			sb.append(test.failSummary + "\r\n\r\n");
		}
		StatusReporter.report(sb.toString());
		return sb.toString();
	}
	
}
