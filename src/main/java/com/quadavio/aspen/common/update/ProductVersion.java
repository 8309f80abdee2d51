/*
 * Splits a dotted version string into major, minor, build and revision text parts, each starting
 * as "-1", and orders versions numerically. The constructor splits once and keeps the strings. The
 * number getters parse a part on every call and return -1 when it is missing or not an integer.
 * isValid and compareTo are built only on those getters.
 */
package com.quadavio.aspen.common.update;

public final class ProductVersion implements Comparable<ProductVersion> {
	private String version;
	private final String DOT = "\\.";
	private final String UNDERLINE = "_";
	private final String NOT_ASSIGNED = "-1";

	private String major = NOT_ASSIGNED;
	private String minor = NOT_ASSIGNED;
	private String build = NOT_ASSIGNED;
	private String revision = NOT_ASSIGNED;	
	 
	public ProductVersion(final String version){
		this.version = version;
		// split takes a regex, so "\\." matches a literal dot; for example "5.1.2_7" gives ["5",
		// "1", "2_7"].
		String[] versionArray = this.version.split(DOT);
		// parse the version. It can be in one of the following formats:
		// major.minor
		// major.minor.build
		// major.minor.build.revision
		// major.minor.build_revision
		if (versionArray.length > 0){
			major = versionArray[0];
			if (versionArray.length > 1){
				minor = versionArray[1];
			}
			// Only a three-part string has its third part split on underscore, so "5.1.2_7" yields
			// build "2" and revision "7". With four or more parts the third and fourth are taken
			// whole, and anything after the fourth is ignored.
			if (versionArray.length == 3) {
				// the possibility is major.minor.build_revision
				String[] buildRevArray = versionArray[2].split(UNDERLINE);
				if (buildRevArray.length > 0){
					build = buildRevArray[0];
				}
				if (buildRevArray.length > 1){
					revision = buildRevArray[1];
				}
			} else if (versionArray.length > 3){
				build = versionArray[2];
				revision = versionArray[3];
			}
		}
		// An invalid version is still built; the only effect is the printed message.
		if (isValid() == false){
			System.out.println("ProductVersion(" + this.version + ") is not valid. Pattern should follow: major.minor[.build[.revision]] | major.minor[.build[_revision]]");
		}
	}
	
	/**
	 * Only major and minor must parse to non-negative ints; build and revision may stay at -1.
	 */
	public boolean isValid(){
		if (getMajorNumber() >= 0 && getMinorNumber() >= 0){
			return true;
		} else{
			return false;
		}
	}
	public String getVersion(){
		return this.version;
	}
	public String getMajor(){
		return this.major;
	}
	public String getMinor(){
		return this.minor;
	}
	public String getBuild(){
		return this.build;
	}
	public String getRevision(){
		return this.revision;
	}

	/**
	 * A missing or non-numeric part gives -1 here and in the three getters below.
	 */
	public Integer getMajorNumber(){
		int number = -1;
		try {
			number = Integer.parseInt(major);
		} catch (NumberFormatException ex){
			System.out.println("getMinorNumber() got NumberFormatException when parsing " + major);
		}
		return number;
	}

	public Integer getMinorNumber(){
		int number = -1;
		try {
			number = Integer.parseInt(minor);
		} catch (NumberFormatException ex){
			System.out.println("getMinorNumber() got NumberFormatException when parsing " + minor);
		}
		return number;
	}
	
	public Integer getBuildNumber(){
		int number = -1;
		try {
			number = Integer.parseInt(build);
		} catch (NumberFormatException ex){
			System.out.println("getMinorNumber() got NumberFormatException when parsing " + build);
		}
		return number;
	}

	public Integer getRevisionNumber(){
		int number = -1;
		try {
			number = Integer.parseInt(revision);
		} catch (NumberFormatException ex){
			System.out.println("getMinorNumber() got NumberFormatException when parsing " + revision);
		}
		return number;
	}

	@Override
	public String toString(){
		return this.version;
	}

	/**
	 * Equal numbers on all four parts return 0, so "1.2" and "1.02" compare equal.
	 */
	@Override
	public int compareTo(ProductVersion otherObj) {
		// A missing part counts as -1, so "1.2" sorts before "1.2.0" because -1 < 0.
		int result = getMajorNumber().compareTo(otherObj.getMajorNumber());
		if (result != 0){
			return result;
		}
		result = getMinorNumber().compareTo(otherObj.getMinorNumber());
		if (result != 0){
			return result;
		}
		result = getBuildNumber().compareTo(otherObj.getBuildNumber());
		if (result != 0){
			return result;
		}
		result = getRevisionNumber().compareTo(otherObj.getRevisionNumber());
		if (result != 0){
			return result;
		}
		return 0;
	}
}
