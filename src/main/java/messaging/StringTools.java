package messaging;

import exception.NumberOutOfRangeException;

/**
 * Generic tools for modifying strings. Used by message classes as well as
 * persistence classes.
 */
public class StringTools {
	/**
	 * Inserts the specified tag at the start of the string and after each
	 * newline.
	 * 
	 * @param input
	 *            the string to 'comment'.
	 * @param tag
	 *            the string tag to use.
	 * @return the same string with comment tags inserted at the start of each
	 *         line.
	 */
	public static String commentize(String input, String tag) {
		// An empty input gets no tag at all, not even a leading one.
		if (input.length() == 0) {
			return input;
		}

		String newline = "\n";
		StringBuffer buf = new StringBuffer(input);

		buf.insert(0, tag);
		// A newline that ends the buffer gets no tag after it, so "a\nb" with "# " becomes "# a\n#
		// b" and "a\n" becomes "# a\n". The search resumes at i + 1, where the inserted tag
		// begins.
		for (int i = buf.indexOf(newline); i != -1 && i < buf.length() - 1; i = buf
				.indexOf(newline, i + 1)) {
			buf.insert(i + 1, tag);
		}
		return buf.toString();
	}

	/**
	 * Sets the string length at the specified radix, and returns the LSBs of
	 * the input string of the specified length if the input string is longer
	 * than the desired length and it can be sign-extended. e.g. If the length
	 * is 2 and the desired radix is 16, then the string FFF0 or FF90 will
	 * return the string 'F0' and '90' respectively, and the string 0090 or
	 * 1A0A will cause an exception. If the String is shorter than the desired
	 * length, it pads the string with '0's on the left, so "30" with
	 * length = 4 and radix = 16 will return "0030". Length specification does
	 * not include radix modifiers (0x, 0b).
	 * 
	 * @param input
	 *            The string to modify, exception thrown if the string cannot be
	 *            lengthened or shortened without data loss.
	 * @param desiredLength
	 *            The length of the string to return.
	 * @param radix
	 *            radix of the input string.
	 * @return A string of length <code>desiredLength</code> with the same
	 *         binary value as the input string.
	 */
	public static String setRadixLength(String input, int desiredLength,
			int radix) {
		final boolean SIGN_EXTEND = false;
		
		createMaxRadixChar(radix);

		if (input.length() > desiredLength) {
			// upperBits holds the digits that will be dropped; they must all be 0 or all be the
			// highest digit of the radix.
			String upperBits = input.substring(0,
					input.length() - desiredLength).toUpperCase();
			String lowerBits = input.substring(input.length() - desiredLength,
					input.length());
			int msbSign;
			// Only the first kept digit decides the sign; a character that is not a digit of the
			// radix throws NumberFormatException here.
			msbSign = Byte.parseByte(lowerBits.substring(0, 1), radix);
			// A top digit above radix / 2 - 1 counts as negative: 8 to F for radix 16, 5 to 9 for
			// radix 10, 1 for radix 2.
			boolean negativeSign = msbSign > (radix / 2 - 1);
			String maxRadixRegex = createSignExtensionRegex(radix);
			// Dropped zeros are lossless only when the kept part still reads as non-negative:
			// "0070" to length 2 gives "70", "0090" throws.
			if (upperBits.matches("0*")) {
				if (negativeSign) { // can't zero-extend it to correct the sign
					throw new NumberOutOfRangeException("Too large");
				}
			} else if (upperBits.matches(maxRadixRegex)) {
				// Dropped top digits are lossless only when the kept part is negative too: "FF90"
				// to length 2 gives "90", "FF70" throws.
				if (!negativeSign) {
					throw new NumberOutOfRangeException("Too large");
				}
			} else {
				throw new NumberOutOfRangeException("Too large");
			}
			return lowerBits;
		} else if (input.length() < desiredLength) {
			// Padding is always '0', never the sign digit, so "F0" widened to 4 gives "00F0".
			StringBuffer buf = new StringBuffer(desiredLength);
			for (int i = 0; i < desiredLength - input.length(); i++) {
				buf.append('0');
			}
			buf.append(input);
			return buf.toString();
		}

		return input; // the strings are the same size already.
	}

	/**
	 * Creates a Regex that matches any run of the highest digit of the
	 * specified radix.
	 * 
	 * @param radix
	 *            most-likely 2, 10, or 16.
	 * @return the regex.
	 */
	public static String createSignExtensionRegex(int radix) {
		String maxRadixRegex;
		// Integer.toString in base 36 gives lowercase letters above 9, so radix 16 yields 'f'.
		char maxRadixChar = createMaxRadixChar(radix);

		StringBuffer buf = new StringBuffer(5);
		buf.append('[');
		buf.append(maxRadixChar);
		// Bases above 10 end on a letter, so the upper-case form is added: radix 16 gives "[fF]*",
		// radix 2 gives "[1]*". The * also matches an empty string.
		if (radix > 10) {
			buf.append(Character.toUpperCase(maxRadixChar));
		}
		buf.append("]*");
		maxRadixRegex = buf.toString();
		return maxRadixRegex;
	}
	
	/**
	 * Returns the highest digit character of the specified radix.
	 * 
	 * @param radix base 2 through 36.
	 * @return the character.
	 */
	public static char createMaxRadixChar(int radix) {
		// radix - 1 is a single base-36 digit only for radix 2 to 36; beyond that only the first
		// character is kept.
		String maxRadixString = Integer.toString(radix - 1, 36);
		return maxRadixString.charAt(0);
	}

	/**
	 * Sets the string length in hex, and returns the LSBs of the input string
	 * of the specified length if the input string is longer than the desired
	 * length and it can be sign-extended. e.g. If the length is 2, then the
	 * string FFF0 or FF90 will return the string 'F0' and '90' respectively,
	 * and the string 0090 or 1A0A will cause an exception. If the String is
	 * shorter than the desired length, it pads the string with '0's on the
	 * left, so "30" with length = 4 will return "0030". Length specification
	 * does not include radix modifiers (0x).
	 * 
	 * @param input
	 *            The string to modify, exception thrown if the string cannot be
	 *            lengthened or shortened without data loss.
	 * @param desiredLength
	 *            The length of the string to return.
	 * @return A string of length <code>desiredLength</code> with the same
	 *         binary value as the input string.
	 */
	public static String setHexLength(String input, int desiredLength) {
		final boolean SIGN_EXTEND = false;

		if (input.length() > desiredLength) {
			String upperBits = input.substring(0,
					input.length() - desiredLength).toUpperCase();
			String lowerBits = input.substring(input.length() - desiredLength,
					input.length());
			int msbSign;
			msbSign = Byte.parseByte(lowerBits.substring(0, 1), 16);
			// Hex digits 8 to F set the top bit, so they mark a negative value.
			boolean negativeSign = msbSign > 7;
			// Same rule as setRadixLength with the radix fixed at 16: "0090" to length 2 throws,
			// "FF90" gives "90", "1A0A" throws.
			if (upperBits.matches("0*")) {
				if (negativeSign) { // can't zero-extend it to correct the sign
					throw new NumberOutOfRangeException("Too large");
				}
			} else if (upperBits.matches("[Ff]*")) {
				if (!negativeSign) {
					throw new NumberOutOfRangeException("Too large");
				}
			} else {
				throw new NumberOutOfRangeException("Too large");
			}
			return lowerBits;
		} else if (input.length() < desiredLength) {
			StringBuffer buf = new StringBuffer(desiredLength);
			for (int i = 0; i < desiredLength - input.length(); i++) {
				buf.append('0');
			}
			buf.append(input);
			return buf.toString();
		}

		return input; // the strings are the same size already.
	}

	/**
	 * Pulls the extension from the file name
	 * 
	 * @param fileName
	 *            the file name to get the extension of
	 * @return the extension in lower case, or null if there is none
	 */
	public static String getExtension(String fileName) {
		String ext = null;

		int i = fileName.lastIndexOf('.');
		// A dot at index 0 or at the very end yields null, so ".project" and "file." have no
		// extension.
		if (i > 0 && i < fileName.length() - 1) {
			ext = fileName.substring(i + 1).toLowerCase();
		}

		return ext;
	}

	/**
	 * Replaces the extension with the desired extension.
	 * 
	 * @param input the file name to change the extension of.
	 * @param ext the extension to use.
	 * @return the previous file name with its extension replaced.
	 */
	public static String replaceExtension(String input, String ext) {

		int lastDot = input.lastIndexOf('.');
		// A name without a dot is returned as is; the new extension is not appended.
		if (lastDot == -1) {
			return input;
		}

		// The dot is kept and ext is appended after it, so ext should not start with a dot:
		// "a.txt" with "xml" gives "a.xml".
		String out = input.substring(0, lastDot + 1);
		out += ext;

		return out;
	}
	
	/**
	 * Alphanumeric version comparison.
	 * </p><p>
	 * Compares two version strings. 
	 * </p><p>
	 * Use this instead of String.compareTo() for a non-lexicographical 
	 * comparison that will work for version strings. e.g. 
	 * <code>@(1.10 > 1.9)</code>, but normally <code>@(1.10 < 1.9)</code>. 
	 * Treats . and - as delimiters
	 * </p><p>
	 * e.g. <code>1.5.10b <=> 1.5.9b</code> yields <code>10-9 > 0</code>
	 * </p><p>
	 * e.g. <code>1.5.9b <=> 1.5.9</code> yields a positive integer
	 * </p><p>
	 * e.g. <code>alpha < beta < production</code> using this comparison
	 * </p>
	 * 
	 * @param versionA
	 *            the first version string (e.g. 1.5.1)
	 * @param versionB
	 *            the second version to be compared to a (e.g. 1.5.2x)
	 * 
	 * @return an integer <0 if a should sort before b, 0 if they are 
	 * lexicographically equivalent, and >0 if a should sort after b.
	 */
	public static int versionCompare(String versionA, String versionB) {

		final String REGEX_PART_DELIMITER = "[.-]";
		// Possessive quantifier; a part counts as numeric only if it consists entirely of digits.
		final String REGEX_DECIMAL = "[0-9]++";

		// split drops trailing empty parts, so "1.5." and "1.5" compare as equal.
		String[] a = versionA.split(REGEX_PART_DELIMITER);
		String[] b = versionB.split(REGEX_PART_DELIMITER);

		// Minimum number of delimited segments to compare
		int levels = Math.min(a.length, b.length);
		// When all shared parts are equal, the version with more parts sorts after, so "1.5.1"
		// follows "1.5".
		for (int i = 0; i < levels; ++i) {
			String partA = a[i];
			String partB = b[i];

			// A mixed pair such as "10" and "9b" falls back to String order, so "10" sorts before
			// "9b".
			int compare = 0;
			// Compare two parts in the same level
			if (partA.matches(REGEX_DECIMAL) && partB.matches(REGEX_DECIMAL)) {
				// if both parts are decimal, numerical comparison
				int intA = Integer.parseInt(partA);
				// A numeric part beyond int range throws NumberFormatException.
				int intB = Integer.parseInt(partB);
				// Numeric parts compare by value, so "1.05" and "1.5" return 0.
				compare = intA - intB;
			} else {
				// other wise lexicographical comparison
				compare = partA.compareTo(partB);
			}

			// First detect any differences and return it as the result
			if (compare != 0) {
				// Returns the detected difference in this level
				return compare;
			}
		}
		// at this point we have reached the end of the shortest string, will
		// return 0, a positive or a negative integer depending on the number
		// of additional levels
		return a.length - b.length;
	}
}
