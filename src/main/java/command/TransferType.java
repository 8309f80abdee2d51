/*
 * Pairs each transfer kind with optional read and write codes; a null code means that direction is
 * unsupported, as isWritable and isReadable report. The RW kinds reuse their one-way counterparts'
 * codes, e.g. RW_WORD carries 0x6 and 0x8.
 */
package command;

public enum TransferType {
	RECV_BYTE((byte) 0x3, null), SEND_BYTE(null, (byte) 0x4), READ_BYTE((byte) 0x5, null), WRITE_BYTE(null,
			(byte) 0x7), RW_BYTE((byte) 0x5, (byte) 0x7), READ_WORD((byte) 0x6, null), WRITE_WORD(null,
					(byte) 0x8), RW_WORD((byte) 0x6, (byte) 0x8), READ_BLOCK((byte) 0xb, null), WRITE_BLOCK(null,
							(byte) 0xa), RW_BLOCK((byte) 0xb, (byte) 0xa), RW_DMA((byte) 0xE, (byte) 0xD), PROC_CALL(
									null, null), BLOCK_PROC_CALL(null,
											null), THOR_DMA((byte) 0x10, (byte) 0xF);

	private Byte readValue;
	private Byte writeValue;

	TransferType(Byte readValue, Byte writeValue) {
		this.readValue = readValue;
		this.writeValue = writeValue;
	}

	public Byte getWriteValue() {
		return writeValue;
	}

	public Byte getReadValue() {
		return readValue;
	}

	public boolean isWritable() {
		if (writeValue == null) {
			return false;
		} else {
			return true;
		}
	}

	public boolean isReadable() {
		if (readValue == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Looks up by declaration position, not by code: forValue(0) gives RECV_BYTE, and values
	 * outside 0 to 14 throw ArrayIndexOutOfBoundsException.
	 */
	public static TransferType forValue(int value) {
		return TransferType.values()[value];
	}
}
