package helpers;

public class ConfigHelper {

	/**
	 * Pre-Pends 0's to the front of the string until length of returned string equals params length.	
	 * @param valueString The string to pre pend 0's to.
	 * @param length The length of the string to be returned.
	 * @return The original string with 0's added to front.
	 */
	public static String prependZeros(String valueString, int length ){
		// Strings already at or beyond length are returned unchanged. For example, "101" with
		// length 5 gives "00101".
		int currentLength =valueString.length();
		for(int i=0; i<length - currentLength ;i++){
			valueString = '0'+valueString;
		}
		return valueString;
	}

	/**
	 * CRC-8 with polynomial 0x07, zero initial value, MSB first. Only the low 8 bits of the
	 * remainder are returned.
	 */
	public static byte crc(byte[] message, int nBytes) {
		long polynomial = 0x07;
		long WIDTH = 8;
		long TOPBIT = (1 << (WIDTH - 1));
		long remainder = 0;

		for(int i = 0; i < nBytes; i++) {
			remainder ^= (message[i] << (WIDTH - 8));
				
			for(byte bit = 8; bit > 0; --bit) {
				if((remainder & TOPBIT) != 0) {
					remainder = (remainder << 1) ^ polynomial;
				} else
					remainder = (remainder << 1);
			}
		}
		return (byte) (remainder & 0xFF);
	}
}
