package command;

import java.util.Comparator;

/**
 * Immutable.
 */
public class Command {
	/**
	 * A null name throws NullPointerException. The same holds for the code and the label in the
	 * comparators below.
	 */
	public static final Comparator<Command> NAME_COMPARATOR = new Comparator<Command>() {
		@Override
		public int compare(Command command1, Command command2) {
			return command1.getName().compareTo(command2.getName());
		}
	};

	public static final Comparator<Command> CODE_COMPARATOR = new Comparator<Command>() {
		@Override
		public int compare(Command command1, Command command2) {
			return command1.getCode().compareTo(command2.getCode());
		}
	};

	/**
	 * Orders by default set label first, then by name within the same label.
	 */
	public static final Comparator<Command> COMMAND_SET_COMPARATOR = new Comparator<Command>() {
		@Override
		public int compare(Command command1, Command command2) {
			if (command1.getDefaultSetLabel().equals(command2.getDefaultSetLabel())) {
				return command1.getName().compareTo(command2.getName());
			}
			return command1.getDefaultSetLabel().compareTo(command2.getDefaultSetLabel());
		}
	};

	private final String NAME;
	private final Short CODE;
	private final String DESCRIPTION;
	private final String FACTORY_VALUE;
	private final Boolean SEND_ENABLED;
	private final TransferType TRANSFER_TYPE;
	private final String DEFAULT_SET_LABEL;
	private final boolean IS_SHARED_PARAMETER;
	private final boolean REVERSE_ENDIAN;
	private final Byte DMA_PARAMETER_LENGTH;
	private final boolean IS_HIDDEN_IN_UI;

	/**
	 * 
	 * Constructs a Command.
	 * 
	 * @param commandStruct
	 *            CommandTypeStruct that contains information on a command.
	 */
	public Command(CommandTypeStruct commandStruct) {
		NAME = commandStruct.name;
		CODE = commandStruct.code;
		DESCRIPTION = commandStruct.description;
		FACTORY_VALUE = commandStruct.factoryValue;
		SEND_ENABLED = commandStruct.sendWhileEnabled;
		TRANSFER_TYPE = commandStruct.transferType;
		DEFAULT_SET_LABEL = commandStruct.commandSetLabel;
		IS_SHARED_PARAMETER = commandStruct.isSharedParameter;
		REVERSE_ENDIAN = commandStruct.reverseEndian;
		DMA_PARAMETER_LENGTH = commandStruct.dmaParameterLength;
		IS_HIDDEN_IN_UI = commandStruct.hideInUI;
	}

	/**
	 * Gets command's name.
	 * 
	 * @return Command's name.
	 */
	public String getName() {
		return NAME;
	}

	/**
	 * Gets command's code.
	 * 
	 * @return Command's code.
	 */
	public Short getCode() {
		return CODE;
	}

	/**
	 * Gets command's code as a one-byte array.
	 * 
	 * @return Command's code.
	 */
	public byte[] getCodeByteArray() {
		// Keeps only the low 8 bits of the code. For example, 0x88 becomes byte -120, which is
		// still 0x88 on the wire, and 0x1FF becomes 0xFF.
		byte[] code = new byte[1];
		code[0] = (byte) CODE.shortValue();

		if (CODE.shortValue() > 0x7F) {
			code[0] = (byte) (code[0] - 256);
		}

		return code;
	}

	/**
	 * Get command's description.
	 * 
	 * @return Command's description.
	 */
	public String getDescription() {
		return DESCRIPTION;
	}

	/**
	 * Returns the shared-parameter flag under a different name.
	 */
	public boolean getIsGlobalParameter() {
		return IS_SHARED_PARAMETER;
	}

	/**
	 * Get command's factory value.
	 * 
	 * @return Command's factory value.
	 */
	public String getFactoryValue() {
		return FACTORY_VALUE;
	}

	/**
	 * Get boolean value that specifies if command can be sent while the device
	 * is enabled.
	 * 
	 * @return sendWhileEnabled boolean value.
	 */
	public Boolean sendWhileEnabled() {
		return SEND_ENABLED;
	}

	/**
	 * Get command's transfer type.
	 * 
	 * @return Command's tranfer type.
	 */
	public TransferType getTransferType() {
		return TRANSFER_TYPE;
	}

	/**
	 * Get command's command set label.
	 * 
	 * @return the label of the default command set the command is part of.
	 */
	public String getDefaultSetLabel() {
		return DEFAULT_SET_LABEL;
	}

	/**
	 * Checks if command is block type.
	 * 
	 * @return True if the command is block type. False otherwise.
	 */
	public boolean isBlockType() {
		// A null transfer type throws NullPointerException here and in the two checks below.
		// RW_DMA and THOR_DMA do not count as block types here.
		switch (TRANSFER_TYPE) {
		case READ_BLOCK:
		case WRITE_BLOCK:
		case RW_BLOCK:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Checks if command is read only.
	 * 
	 * @return True if the command is read only. False otherwise.
	 */
	public boolean isReadOnly() {
		// RW types, DMA types and the PROC_CALL types are neither read-only nor write-only.
		switch (TRANSFER_TYPE) {
		case READ_BYTE:
		case READ_WORD:
		case READ_BLOCK:
		case RECV_BYTE:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Checks if command is write only.
	 * 
	 * @return True if the command is write only. False otherwise.
	 */
	public boolean isWriteOnly() {
		switch (TRANSFER_TYPE) {
		case WRITE_BYTE:
		case WRITE_WORD:
		case WRITE_BLOCK:
		case SEND_BYTE:
			return true;
		default:
			return false;
		}
	}

	public boolean isEndianReversed() {
		return REVERSE_ENDIAN;
	}

	public Byte getDmaParameterLength() {
		return DMA_PARAMETER_LENGTH;
	}

	public boolean isHiddenInUI() {
		return IS_HIDDEN_IN_UI;
	}

	@Override
	public String toString() {
		// For example, code 0x79 gives "NAME (0x79): description". A null code throws on unboxing.
		return NAME + " (0x" + Integer.toHexString(CODE) + "): " + DESCRIPTION;
	}
}
