/*
 * Packs the current register values of phase 0 into 32-bit binary strings and writes them, one
 * word per address, into the NVM bank selected by the NVM_BANK register and into a fixed block at
 * 0x48. storeBank reads every parameter from the device first, builds each word from bit slices
 * taken with getBits, waits, then hands each word and its address to writeToNvm. writeToNvm drives
 * three registers per word: address, data, then activate. If a write is not acknowledged, an
 * exception ends the sequence, so words after the failing address are not written.
 */
package system.behavior;

import command.Command;

import error.StatusReporter;

import exceptions.MessageException;

import java.math.BigInteger;

import system.Device;
import system.Phase;

import target.commandInstance.BigIntegerRegister;
import target.commandInstance.IntegerRegister;
import target.commandInstance.Register;
import target.parameter.BooleanParameter;

public class StoreNvmBank6388  {
	
	/**
	 * Device whose phase 0 supplies both the source registers read by getBits and the EEPROM
	 * registers driven by writeToNvm.
	 */
	private Device device;
    
    public StoreNvmBank6388(Device device) {
        this.device = device;
    }
    
    /**
     * Do whatever needs to be done to manually write the NVM bank to storage
     */
	public void storeBank() {
		
		// Must run first, because getBits reads the cached bit strings of the registers and they
		// should match the device before being packed.
		device.readAllParameters(); // Grab all the current settings
		
		// Bank number picks the block of eight addresses written below. It also picks the one
		// extra address in each of the 0x40 and 0x50 ranges.
		int nvmBankNumber = ((IntegerRegister)device.getPhase(0).getRegister("NVM_BANK")).getData();
		int addressOffset = 0;
		int additionalBankOffset1 = 0x40;
		int additionalBankOffset2 = 0x50;
		int masterBankOffset = 0x48;
		
		// Each case equals nvmBankNumber * 8, so bank 2 gives 0x10 and its words go to 0x10
		// through 0x17. Any other bank number leaves the offset at 0, the same as bank 0, when
		// assertions are off.
		switch (nvmBankNumber) {
			case 0:
				addressOffset = 0x00;
				break;
			case 1:
				addressOffset = 0x08;
				break;
			case 2:
				addressOffset = 0x10;
				break;
			case 3:
				addressOffset = 0x18;
				break;
			case 4:
				addressOffset = 0x20;
				break;
			case 5:
				addressOffset = 0x28;
				break;
			case 6:
				addressOffset = 0x30;
				break;
			case 7:
				addressOffset = 0x38;
				break;
			default:
				assert(false) : "Invalid NVM offset";
				break;
		}
		
		
		
		// Slices are appended most significant first, and each getBits(c, s, e) adds e - s + 1
		// characters. For example, line0 is 4 + 5 + 5 + 5 + 5 + 8 = 32 characters.
		String line0 = "";
        line0 = line0 + (this.getBits(181, 0, 3));
        line0 = line0 + (this.getBits(180, 0, 4));
        line0 = line0 + (this.getBits(179, 0, 4));
        line0 = line0 + (this.getBits(178, 0, 4));
        line0 = line0 + (this.getBits(177, 0, 4));
        line0 = line0 + (this.getBits(176, 0, 7));
        String line1 = "";
        line1 = line1 + (this.getBits(187, 0, 2));
        line1 = line1 + (this.getBits(186, 0, 5));
        line1 = line1 + (this.getBits(185, 0, 5));
        line1 = line1 + (this.getBits(184, 0, 5));
        line1 = line1 + (this.getBits(183, 0, 4));
        line1 = line1 + (this.getBits(182, 0, 4));
        line1 = line1 + (this.getBits(181, 4, 4));
        String line2 = "";
        line2 = line2 + (this.getBits(215, 0, 4));
        line2 = line2 + (this.getBits(191, 0, 5));
        line2 = line2 + (this.getBits(190, 0, 5));
        line2 = line2 + (this.getBits(189, 0, 5));
        line2 = line2 + (this.getBits(188, 0, 5));
        line2 = line2 + (this.getBits(187, 3, 5));
        String line3 = "";
        line3 = line3 + (this.getBits(226, 0, 8));
        line3 = line3 + (this.getBits(217, 0, 13));
        line3 = line3 + (this.getBits(215, 5, 13));
        String line4 = "";
        // Literal zero characters fill bit positions that take no register bits, so the word keeps
        // its width.
        line4 = line4 + ("0");
        line4 = line4 + (this.getBits(216, 0, 6));
        // Start and stop are both 0 here, so this adds exactly one character: bit 0 of the
        // register with code 213.
        line4 = line4 + (this.getBits(213, 0, 0));
        line4 = line4 + (this.getBits(212, 0, 7));
        line4 = line4 + (this.getBits(211, 0, 6));
        line4 = line4 + (this.getBits(210, 0, 7));
        String line5 = "";
        line5 = line5 + (this.getBits(252, 0, 2));
        line5 = line5 + (this.getBits(227, 0, 13));
        line5 = line5 + (this.getBits(225, 0, 6));
        line5 = line5 + ("0000");
        line5 = line5 + (this.getBits(226, 11, 12));
        line5 = line5 + (this.getBits(210, 8, 9));
        String line6 = "";
        line6 = line6 + (this.getBits(226, 9, 10));
        line6 = line6 + (this.getBits(232, 0, 7));
        line6 = line6 + (this.getBits(230, 0, 7));
        line6 = line6 + (this.getBits(229, 0, 8));
        line6 = line6 + (this.getBits(228, 0, 4));
        String line7 = "";
        line7 = line7 + ("0");
        line7 = line7 + (this.getBits(246, 0, 6));
        line7 = line7 + (this.getBits(245, 0, 6));
        line7 = line7 + ("000");
        line7 = line7 + (this.getBits(234, 0, 7));
        line7 = line7 + (this.getBits(233, 0, 5));
        String line8 = "";
        line8 = line8 + (this.getBits(36, 0, 8));
        line8 = line8 + (this.getBits(209, 0, 7));
        line8 = line8 + (this.getBits(251, 0, 2));
        line8 = line8 + (this.getBits(250, 0, 2));
        line8 = line8 + (this.getBits(249, 0, 2));
        line8 = line8 + (this.getBits(248, 0, 2));
        line8 = line8 + (this.getBits(247, 0, 2));
        String line9 = "";
        line9 = line9 + ("00");
        line9 = line9 + (this.getBits(223, 0, 9));
        line9 = line9 + (this.getBits(228, 5, 9));
        line9 = line9 + (this.getBits(244, 0, 5));
        line9 = line9 + (this.getBits(243, 0, 8));
        // Master words take fixed addresses that do not depend on the bank. For example, master0
        // is two 16-bit slices and master1 is 16 zeros plus one 16-bit slice.
        String master0 = "";
        master0 = master0 + (this.getBits(154, 0, 15));
        master0 = master0 + (this.getBits(153, 0, 15));
        String master1 = "";
        master1 = master1 + ("0000000000000000");
        master1 = master1 + (this.getBits(155, 0, 15));
        String master2 = "";
        master2 = master2 + ("00000000");
        master2 = master2 + (this.getBits(157, 0, 23));
        String master3 = "";
        // 31 zeros followed by the single bit 7 of register code 1 make a 32-character word.
        master3 = master3 + ("0000000000000000000000000000000");
        master3 = master3 + (this.getBits(1, 7, 7));
        String master4 = "";
        // The last four master words are all zeros, so addresses 0x4C to 0x4F are written as zero
        // on every store.
        master4 = master4 + ("00000000000000000000000000000000");
        String master5 = "";
        master5 = master5 + ("00000000000000000000000000000000");
        String master6 = "";
        master6 = master6 + ("00000000000000000000000000000000");
        String master7 = "";
        master7 = master7 + ("00000000000000000000000000000000");
        
        // Pause of 200 ms before the first NVM write. An interrupt only prints the stack trace,
        // and the writes still go ahead.
        try {
			Thread.sleep(200);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
        
        // Bank words go to consecutive addresses starting at the bank offset.
        this.writeToNvm(line0, addressOffset + 0x00);
        this.writeToNvm(line1, addressOffset + 0x01);
        this.writeToNvm(line2, addressOffset + 0x02);
        this.writeToNvm(line3, addressOffset + 0x03);
        this.writeToNvm(line4, addressOffset + 0x04);
        this.writeToNvm(line5, addressOffset + 0x05);
        this.writeToNvm(line6, addressOffset + 0x06);
        this.writeToNvm(line7, addressOffset + 0x07);
        
        // For bank 3, line8 lands at 0x43 and line9 at 0x53.
        this.writeToNvm(line8, additionalBankOffset1 + nvmBankNumber);
        this.writeToNvm(line9, additionalBankOffset2 + nvmBankNumber);
        
        // Master words always go to 0x48 through 0x4F, after the bank words. This block overlaps
        // the 0x40 + bank range only when the bank number is 8 or more.
        this.writeToNvm(master0, masterBankOffset + 0x00);
        this.writeToNvm(master1, masterBankOffset + 0x01);
        this.writeToNvm(master2, masterBankOffset + 0x02);
        this.writeToNvm(master3, masterBankOffset + 0x03);
        this.writeToNvm(master4, masterBankOffset + 0x04);
        this.writeToNvm(master5, masterBankOffset + 0x05);
        this.writeToNvm(master6, masterBankOffset + 0x06);
        this.writeToNvm(master7, masterBankOffset + 0x07);
		
	}
	
	/**
	 * Returns bits stopBit down to startBit of the register whose command code matches, counting
	 * bit 0 as the last character of its bit string. For example, with a 16-character string,
	 * startBit 0 and stopBit 3 give startIndex 16 and stopIndex 12, so substring(12, 16) returns
	 * the last four characters.
	 */
	private String getBits(int commandCode, int startBit, int stopBit) {
        String bitString = "";
        Phase phase = this.device.getPhase(0);
        
        String fullBitString = "";
        
        // The first command in phase 0 whose code matches wins. The code is compared after a cast
        // to short, and the register is then looked up by that command's name.
        for (Command command : phase.getCommands()) {
        	if (command.getCode() == (short)commandCode) {
        		Register<?> register = phase.getRegister(command.getName());
        		fullBitString = register.getBitString();
        		break;
        	}
        }
        assert(fullBitString != null) : "Could not find register by code 0x" + Integer.toHexString(commandCode);
        assert(fullBitString.length() >= (startBit + 1)) : "Start bit is out of bounds";
        assert(fullBitString.length() >= (stopBit + 1)) : "Stop bit is out of bounds";
        assert(stopBit >= startBit) : "Stop bit is smaller than start bit";
        
        // If no command matched, the string stays empty and stopIndex goes negative, so substring
        // throws StringIndexOutOfBoundsException when assertions are disabled.
        int startIndex = (fullBitString.length() - startBit);
        int stopIndex = (fullBitString.length() - (stopBit + 1));
        
        // these look backwards because the bit strings are in big endian, and we are using little-endian indexing
        
        bitString = fullBitString.substring(stopIndex, startIndex);

        return bitString;
    }
	
	/**
	 * Writes one binary string as a number to the given EEPROM address and reports the pair
	 * through StatusReporter first.
	 */
	private void writeToNvm(String line, int addressValue) {
		StatusReporter.report(line + " @ 0x" + Integer.toHexString(addressValue));
		
		// need to write a binary string to the NVM
			IntegerRegister address = ((IntegerRegister)this.device.getPhase(0).getRegister("EEP_ADDR_REG")); // Address
			BooleanParameter doWrite = ((BooleanParameter)this.device.getPhase(0).getParameter("Start EEPROM Write Procedure"));
	        BigIntegerRegister data = ((BigIntegerRegister)this.device.getPhase(0).getRegister("EEP_DATA_REG")); // Data
	        IntegerRegister activate = ((IntegerRegister)this.device.getPhase(0).getRegister("EEP_ACTIVATE")); // Activate
	        
	        try {
	        	// Address is written before the data, and activate is set last, so the data
	        	// register holds the right value when the write is triggered.
	        	address.valueProperty().set(addressValue);
				address.write();
				
				// Parses the string in base 2, so a string of zeros becomes 0. An empty string or
				// any character other than 0 or 1 throws NumberFormatException, which is not
				// caught here.
				BigInteger value = new BigInteger(line,2);
	        	data.valueProperty().setValue(value);
	        	data.write();
	        	
	        	// Activate is set to 2, then the method waits 40 ms after it is written before
	        	// returning, so the next word's address is not written until that pause has
	        	// passed.
	        	activate.setData(Integer.valueOf(2));
	        	activate.write();
	        	
	        	try {
					Thread.sleep(40);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
			} catch (MessageException e) {
				// The NACK is logged and then raised, so storeBank stops at this address.
				System.out.println("STORE_USER_ALL NACK: address: " + addressValue + " data: " + line);
				throw new IllegalStateException("STORE_USER_ALL NACK: address: " + addressValue + " data: " + line, e);
			}
        
	}

}
