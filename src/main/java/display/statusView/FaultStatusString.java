/*
 * Holds display labels for the bits of each status register, with a register name constant beside
 * each group. Each public list is fixed-size as built by Arrays.asList. All lists except the
 * manufacturer one run from the highest bit down, so in an eight-entry group index i holds the
 * label of bit 7 - i. The combined word-and-byte list joins the word and byte labels end to end.
 */
package display.statusView;

import java.util.Arrays;
import java.util.List;

public final class FaultStatusString
{
    //Word  
    public static final String STATUS_WORD = "STATUS_WORD";
    /**
     * These private per-bit labels reach callers only through the lists, so changing one here
     * changes every list that uses it.
     */
    private static final String Word_Bit0_String = "Unknown";
    private static final String Word_Bit1_String = "Other";
    private static final String Word_Bit2_String = "Fans";
    private static final String Word_Bit3_String = "Power Good";
    private static final String Word_Bit4_String = "Mfr.";
    private static final String Word_Bit5_String = "Input";
    private static final String Word_Bit6_String = "Iout/Pout";
    private static final String Word_Bit7_String = "Vout";
    /**
     * Word fault list
     */
    public static final List<String> wordBitList = Arrays.asList(
                                                    Word_Bit7_String,Word_Bit6_String,
            Word_Bit5_String,Word_Bit4_String, Word_Bit3_String, Word_Bit2_String,
            Word_Bit1_String,Word_Bit0_String
    );
    
    //Byte 
    public static final String STATUS_BYTE = "STATUS_BYTE";
    /**
     * In byteBitList, index 0 is bit 7 ("Busy") and index 7 is bit 0 ("None of the above").
     */
    private static final String Byte_Bit0_String = "None of the above";
    private static final String Byte_Bit1_String = "Comm/Logic";
    private static final String Byte_Bit2_String = "Temperature";
    private static final String Byte_Bit3_String = "Vin UV";
    private static final String Byte_Bit4_String = "Iout OC";
    private static final String Byte_Bit5_String = "Vout OV";
    private static final String Byte_Bit6_String = "Off";
    private static final String Byte_Bit7_String = "Busy";   
    /**
     * Only the reference is final: set can still replace an element for every reader, while add or
     * remove throw UnsupportedOperationException.
     */
    public static final List<String> byteBitList = Arrays.asList(
                                                    Byte_Bit7_String,Byte_Bit6_String,
            Byte_Bit5_String,Byte_Bit4_String, Byte_Bit3_String, Byte_Bit2_String,
            Byte_Bit1_String,Byte_Bit0_String
    );   
   
    //Word & Byte    
    public static final String STATUS_WORD_ZL2102 = "STATUS_WORD";
    /**
     * Sixteen entries: indices 0 to 7 are the word labels from bit 7 down, and indices 8 to 15 are
     * the byte labels from bit 7 down. So index 8 is "Busy" and index 15 is "None of the above".
     * Its name constant holds the same string as STATUS_WORD.
     */
    public static final List<String> wordBitListZL2102 = Arrays.asList(        
                                                    //Word
                                                    Word_Bit7_String,Word_Bit6_String,
            Word_Bit5_String,Word_Bit4_String, Word_Bit3_String, Word_Bit2_String,
            Word_Bit1_String,Word_Bit0_String,
                                                    //Byte
                                                    Byte_Bit7_String,Byte_Bit6_String,
            Byte_Bit5_String,Byte_Bit4_String, Byte_Bit3_String, Byte_Bit2_String,
            Byte_Bit1_String,Byte_Bit0_String
    );
    
    //Vout  
    public static final String Status_VOUT = "STATUS_VOUT";
    /**
     * voutBitList puts bit 7 ("Vout OV Fault") at index 0 and bit 0 ("Vout Tracking Error") at
     * index 7.
     */
    private static final String Vout_Bit0_String = "Vout Tracking Error";
    private static final String Vout_Bit1_String = "Toff Max Warning";
    private static final String Vout_Bit2_String = "Ton Max Fault";
    private static final String Vout_Bit3_String = "Vout Max Warning";
    private static final String Vout_Bit4_String = "Vout UV Fault";
    private static final String Vout_Bit5_String = "Vout UV Warning";
    private static final String Vout_Bit6_String = "Vout OV Warning";
    private static final String Vout_Bit7_String = "Vout OV Fault";    
    /**
     * Vout fault list
     */
    public static final List<String> voutBitList = Arrays.asList(
                                                    Vout_Bit7_String,Vout_Bit6_String,
            Vout_Bit5_String,Vout_Bit4_String, Vout_Bit3_String, Vout_Bit2_String,
            Vout_Bit1_String,Vout_Bit0_String
    );
    
    //Iout 
    public static final String Status_IOUT = "STATUS_IOUT";
    /**
     * Listed from bit 7 first like the other groups, so bit 0 ("Pout OP Warning") is last, at
     * index 7.
     */
    private static final String Iout_Bit0_String = "Pout OP Warning";
    private static final String Iout_Bit1_String = "Pout OP Fault";
    private static final String Iout_Bit2_String = "In Power Limiting Mode";
    private static final String Iout_Bit3_String = "Ishare Fault";
    private static final String Iout_Bit4_String = "Iout UC Fault";
    private static final String Iout_Bit5_String = "Iout OC Warning";
    private static final String Iout_Bit6_String = "Iout OC LV Shutdown Fault";
    private static final String Iout_Bit7_String = "Iout OC Fault";    
    /**
     * Iout fault list
     */
    public static final List<String> ioutBitList = Arrays.asList(
                                                    Iout_Bit7_String,Iout_Bit6_String,
            Iout_Bit5_String,Iout_Bit4_String, Iout_Bit3_String, Iout_Bit2_String,
            Iout_Bit1_String,Iout_Bit0_String
    );
    
    //Input  
    public static final String STATUS_INPUT = "STATUS_INPUT";
    /**
     * inputBitList orders these labels from bit 7 to bit 0, like the Vout and Iout groups.
     */
    private static final String Input_Bit0_String = "Pin OP Warning";
    private static final String Input_Bit1_String = "Iin OC Warning";
    private static final String Input_Bit2_String = "Iin OC Fault";
    private static final String Input_Bit3_String = "Unit Off for Low Input Voltage";
    private static final String Input_Bit4_String = "Vin UV Fault";
    private static final String Input_Bit5_String = "Vin UV Warning";
    private static final String Input_Bit6_String = "Vin OV Warning";
    private static final String Input_Bit7_String = "Vin OV Fault";    
    /**
     * Input fault list
     */
    public static final List<String> inputBitList = Arrays.asList(
                                                    
                                                    Input_Bit7_String,Input_Bit6_String,
            Input_Bit5_String,Input_Bit4_String, Input_Bit3_String, Input_Bit2_String,
            Input_Bit1_String,Input_Bit0_String
            
    );  
    
    //Temperature 
    public static final String STATUS_TEMPERATURE = "STATUS_TEMPERATURE";
    /**
     * Only bits 4 to 7 carry labels, so tempBitList has four entries; index i holds bit 7 - i,
     * which puts bit 4 at index 3.
     */
    private static final String Temp_Bit4_String = "Undertemperature Fault";
    private static final String Temp_Bit5_String = "Undertemperature Warning";
    private static final String Temp_Bit6_String = "Overtemperature Warning";
    private static final String Temp_Bit7_String = "Overtemperature Fault";    
    /**
     * Temperature fault list
     */
    public static final List<String> tempBitList = Arrays.asList(       
                                                    Temp_Bit7_String,Temp_Bit6_String,
            Temp_Bit5_String,Temp_Bit4_String
    );
    
    //CML (Communications, Memory and Logic)
    public static final String STATUS_CML = "STATUS_CML";
    /**
     * cmlBitList holds seven entries: indices 0 to 4 are bits 7 to 3, and indices 5 and 6 are bits
     * 1 and 0. For those last two, the index is no longer 7 minus the bit.
     */
    private static final String CML_Bit0_String = "Mem/Logic Fault";
    private static final String CML_Bit1_String = "Other Communication Fault";
    private static final String CML_Bit3_String = "Processor Fault";
    private static final String CML_Bit4_String = "Memory Fault Detectedt";
    private static final String CML_Bit5_String = "PEC Fault";
    private static final String CML_Bit6_String = "Invalid Data Rx";
    private static final String CML_Bit7_String = "Invalid Command Rx";    
    /**
     * CML (Communications, Memory and Logic) fault list
     */
    public static final List<String> cmlBitList = Arrays.asList(
                                                    CML_Bit7_String,CML_Bit6_String,
            CML_Bit5_String,CML_Bit4_String, CML_Bit3_String, 
            CML_Bit1_String,CML_Bit0_String
    ); 
    
    //Manufactory Specific 
    public static final String STATUS_MFR_SPECIFIC = "STATUS_MFR_SPECIFIC";
    /**
     * Unlike the other groups, mfrBitList runs from bit 0 up, so index i is bit i; for example,
     * index 2 is "Loss of Sync".
     */
    private static final String MFR_Bit0_String = "VMON UV Warning";
    private static final String MFR_Bit1_String = "VMON OV Warning";
    private static final String MFR_Bit2_String = "Loss of Sync";
    private static final String MFR_Bit3_String = "VMON UV Fault";
    private static final String MFR_Bit4_String = "VMON OV Fault";
    /**
     * Manufactory specific fault list
     */
    public static final List<String> mfrBitList  = Arrays.asList(       
            MFR_Bit0_String,MFR_Bit1_String,
            MFR_Bit2_String,MFR_Bit3_String, MFR_Bit4_String
    );   
}
