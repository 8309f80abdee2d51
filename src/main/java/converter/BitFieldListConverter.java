/*
 * Maps a bit field to a named choice through a two-way map between names and numeric codes. The
 * constructor orders the names by ascending code for the ListParameter. Reading looks up the name
 * for the field's raw code, and writing looks up the code for the selected name and puts it into
 * the field, reporting a status message and writing 0 when that lookup throws
 * NullPointerException.
 */
package converter;

import dataType.DualMap;

import error.StatusReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import system.Device;
import system.PowerSystem;

import target.commandInstance.IntegerRegister;
import target.parameter.ListParameter;

/**
 * This implements support for a bitfield register which has a (Name:Value) relationship ie
 * 1 = Sine, 2=Square. The parameter can represent this as a named value and a command instance can represent it
 * as the numeric value.
 */
public class BitFieldListConverter extends BitFieldConverter<IntegerRegister, ListParameter> {
    private DualMap<String, Integer> valueMap;

    public BitFieldListConverter(String name, IntegerRegister register, int fieldStartOffset, int fieldEndOffset, DualMap<String, Integer> valueMap) {
        super(register, fieldStartOffset, fieldEndOffset);
        this.valueMap = valueMap;
        List<String> stringList = new ArrayList<>();
        // Sorts the codes so that the names appear in code order; for example, Sine=1 and Square=2
        // give the list Sine, Square.
        List<Integer> list = new ArrayList<>(valueMap.values2());
        Collections.sort(list);

        for (Integer value : list) {
            stringList.add(valueMap.getValue1(value));
        }

        parameter = new ListParameter(name, this, stringList);
    }

    @Override
    public void convertDspToNative() {
        int maskedValue = register.getData() & getIntBitMask();
        // The raw field value is used as a map code, not as a list position, so codes need not
        // start at 0 or be contiguous.
        int valueIndex = maskedValue >> fieldStartOffset;
        parameter.setValue(valueMap.getValue1(valueIndex));
    }

    @Override
    public void convertNativeToDsp() {
        int bitfieldValue;
        try {
            // The lookup is wrapped so that a NullPointerException is reported with the register
            // name, its data in hex and the device's verbose name, and the field is then written
            // as 0.
            bitfieldValue = valueMap.getValue2(parameter.getValue());
        } catch (NullPointerException e) {
            Device device = PowerSystem.getInstance().getDevice(register.getDeviceAddress());
            StatusReporter.report("*** Invalid register value: " + register.getName() + " 0x" + Integer.toHexString(register.getData()) + " on " + device.namePropertyVerbose().get());
            bitfieldValue = 0;
        }

        int registerData = register.getData();
        int registerBitfieldData = registerData & getIntBitMask();
        int zeroedRegisterData = registerData - registerBitfieldData;
        // The field's old bits are removed by subtraction before the code is shifted into place at
        // fieldStartOffset.
        registerData = zeroedRegisterData + (bitfieldValue << fieldStartOffset);
        register.setData(registerData);
    }
}
