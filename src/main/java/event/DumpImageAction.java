/*
 * Reads a device's memory through the hardware access layer and writes it as hex text to
 * HexDump/hex.txt under the top directory, for the device tied to the selected phase. The handler
 * first issues a fixed series of address-then-value writes, then resets the address to zero. It
 * then reads four regions in 32-byte chunks, and each region after the first starts with a new
 * address write. Each block read becomes one line through getDataString. Hardware errors and
 * file-open errors go to StatusReporter, and the writer is closed in finally.
 */
package event;

import app.ApplicationManager;

import command.Command;
import command.CommandTypeStruct;
import command.TransferType;

import error.StatusReporter;

import exceptions.MessageException;

import hardware.DspGroup;
import hardware.HardwareAccess;

import helpers.FileHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import javafx.beans.property.SimpleObjectProperty;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;

import system.Device;
import system.Phase;
import system.PowerSystem;

/**
 * Reads the memory image of the selected device and dumps it as hex text to a file.
 */
public class DumpImageAction implements EventHandler<ActionEvent> {
  /**
   * Read at each click, so the dump always follows the current selection.
   */
  private SimpleObjectProperty<Phase> phaseProperty;

  public DumpImageAction(SimpleObjectProperty<Phase> phaseProperty) {
    this.phaseProperty = phaseProperty;
  }

  @Override
  public void handle(ActionEvent event) {
    HardwareAccess access = DspGroup.getHardwareAccess();
    PowerSystem powerSystem = ApplicationManager.getInstance().getPowerSystem();

    // Get device associated with selected rail/phase
    Phase phase = phaseProperty.get();
    Device device = powerSystem.getDevice(phase);
    byte address = device.getAddress();

    byte addressCommand = (byte) 0xEE;
    byte fixedCommand = (byte) 0xEC;
    byte sequentialCommand = (byte) 0xED;

    PrintWriter writer = null;
    try {
      // Set address
      byte data[] = {(byte) 0x68, (byte) 0xFC};
      // The same two-byte address is written again before each of the four value writes in this
      // sequence. The values written, in this order, are a single zero byte and then the three
      // single bytes below.
      access.write(address, addressCommand, data);

      // Write value to the selected address
      data = new byte[1];
      access.write(address, sequentialCommand, data);

      data = new byte[]{(byte) 0x68, (byte) 0xFC};
      // Set address
      access.write(address, addressCommand, data);

      data = new byte[]{(byte) 0x15};
      // Write value to the selected address
      access.write(address, sequentialCommand, data);

      data = new byte[]{(byte) 0x68, (byte) 0xFC};
      // Set address
      access.write(address, addressCommand, data);

      data = new byte[]{(byte) 0x13};
      // Write value to the selected address
      access.write(address, sequentialCommand, data);

      data = new byte[]{(byte) 0x68, (byte) 0xFC};
      // Set address
      access.write(address, addressCommand, data);

      data = new byte[]{(byte) 0x1E};
      // Write value to the selected address
      access.write(address, sequentialCommand, data);

      // Both bytes are zero, so reading starts from address zero, as the comment below says.
      data = new byte[2];
      // Reset address to the start of the image
      access.write(address, addressCommand, data);

      // mkdir creates only the last directory, so this relies on the top directory already
      // existing.
      File dumpDir = new File(FileHelper.getTopDirectory(), "HexDump");
      if (!dumpDir.exists()) {
        dumpDir.mkdir();
      }

      File hexFile = new File(dumpDir, "hex.txt");
      // FileOutputStream truncates an existing hex.txt, so each dump replaces the previous one.
      FileOutputStream fos = new FileOutputStream(hexFile);
      writer = new PrintWriter(fos);

      // Write first 885 blocks of 32 bytes to file
      for (int i = 0; i < 885; ++i) {
        // 885 reads of 32 bytes plus the final read of 25 give 885*32+25 = 28345 bytes. That is
        // 885 lines of 64 hex characters and one line of 50.
        byte readBack[] =
            access.read(address, sequentialCommand, (byte) 32);

        String output = getDataString(readBack);
        writer.println(output);
      }
      byte readBack[] =
          access.read(address, sequentialCommand, (byte) 25);

      String output = getDataString(readBack);
      writer.println(output);

      // Only data[0] is set and data[1] stays zero; this address write starts the next region.
      // That region is 29*32+7 = 935 bytes.
      data = new byte[2];
      data[0] = (byte) 0xB6;
      access.write(address, addressCommand, data);

      // Next page
      for (int i = 0; i < 29; ++i) {
        readBack = access.read(address, sequentialCommand, (byte) 32);

        output = getDataString(readBack);
        writer.println(output);
      }
      readBack =
          access.read(address, sequentialCommand, (byte) 7);

      output = getDataString(readBack);
      writer.println(output);

      // Same pattern with a different first byte; this region is 26*32+7 = 839 bytes.
      data = new byte[2];
      data[0] = (byte) 0xBC;
      access.write(address, addressCommand, data);

      // Next page
      for (int i = 0; i < 26; ++i) {
        readBack = access.read(address, sequentialCommand, (byte) 32);

        output = getDataString(readBack);
        writer.println(output);
      }
      readBack =
          access.read(address, sequentialCommand, (byte) 7);

      output = getDataString(readBack);
      writer.println(output);

      // The last region is 14*32+12 = 460 bytes.
      data = new byte[2];
      data[0] = (byte) 0xF8;
      access.write(address, addressCommand, data);

      // Next page
      for (int i = 0; i < 14; ++i) {
        readBack = access.read(address, sequentialCommand, (byte) 32);

        output = getDataString(readBack);
        writer.println(output);
      }
      readBack =
          access.read(address, sequentialCommand, (byte) 12);

      output = getDataString(readBack);
      writer.println(output);

      writer.flush();
      writer.close();

    } catch (MessageException | FileNotFoundException e) {
      // StatusReporter writes the stack trace to error.txt and puts "Exception: " plus the
      // exception text on the status property.
      StatusReporter.report(e);
    } finally {
      // Also runs when a read throws partway through, so the lines already printed are flushed
      // into hex.txt on close.
      if (writer != null) {
        writer.close();
      }
    }

  }

  /**
   * %02X prints each byte as two uppercase hex digits, and a negative byte is printed as its
   * unsigned value: (byte) 0xEC gives "EC". An empty array gives an empty string.
   */
  private String getDataString(byte data[]) {
    StringBuilder sb = new StringBuilder();

    for (byte b : data) {
      sb.append(String.format("%02X", b));
    }

    return sb.toString();
  }

  /**
   * Builds a Command from the code, transfer type and length, with sendWhileEnabled set to true
   * and factoryValue set to "0x0".
   */
  private static Command createCommand(Short code,
      TransferType type,
      byte length) {
    CommandTypeStruct commandStruct = new CommandTypeStruct();

    commandStruct.code = code;
    commandStruct.sendWhileEnabled = true;
    commandStruct.transferType = type;
    commandStruct.dmaParameterLength = length;
    commandStruct.factoryValue = "0x0";

    return new Command(commandStruct);
  }
}
