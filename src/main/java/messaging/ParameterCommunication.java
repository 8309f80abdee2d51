/*
 * Carries every parameter and register transfer between the application's model and a device
 * through one dongle, building a PMBus request structure for each transfer and turning a nonzero
 * dongle status into a MessageException. Writes and reads pass the connection and
 * read-only/write-only checks first. Paged instances get a PAGE write first, and a cached last
 * address and page skip repeats of that write. DMA-style registers take a two-step path that sets
 * an address and then moves the data. Writes also keep each device's saved-NVM flag, and pause
 * polling around STORE and RESTORE triggers. After a RESTORE trigger the device's parameters are
 * read back.
 */
package messaging;

import app.ApplicationManager;

import comm.DongleInterface;
import comm.QuadavioDongle;
import comm.PMBusApi;
import comm.PMBusApi.PMBusRWStruct;

import command.Command;
import command.TransferType;

import error.StatusReporter;

import exceptions.MessageException;

import factory.Factory8800;

import hardware.PollingService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javafx.application.Platform;

import system.Device;
import system.Phase;
import system.PowerSystem;

import target.commandInstance.CommandInstance;
import target.commandInstance.Register;
import target.commandInstance.Trigger;
import target.parameter.Parameter;

/**
 * Handles Parameter read and write access to the 8800
 *   - encapsulates PMBUS message protocol
 */
public class ParameterCommunication {

    /**
     * @param dongle USB to PMBUS dongle interface
     */
    public ParameterCommunication(DongleInterface dongle)
    {
        // The dongle set here carries every bus transfer this object makes; each status it returns
        // is checked against 0.
        this.dongle = dongle;
    }   // ParameterCommunication

    public DongleInterface getDongle()
    {
        return dongle;
    }   // getDongle

    /**
     * Synchronized like the other public transfer methods, so a PAGE write and the command that
     * follows it are not split by another synchronized call on this object.
     */
    public synchronized void write(Parameter<?> parameter) throws MessageException {
        // A parameter is written by writing its whole register, so every other parameter packed in
        // that register is sent with its current value.
        write(parameter.getRegister());
    }   //   write

    /**
     * Write data bytes to the given address and command using an RW_DMA transfer
     * @param address
     * @param command
     * @param dataBytes
     */
    public synchronized void write(byte address, byte command, byte[] dataBytes) throws MessageException {
        // Sends one command byte and the data as an RW_DMA write. The lengths are cast to byte, so
        // any array longer than 127 bytes gives a negative length.
        byte[] commandBytes = {command};
        PMBusRWStruct pmBusStruct = new PMBusRWStruct();
        pmBusStruct.address = address;
        pmBusStruct.transfertype = TransferType.RW_DMA.getWriteValue();
        pmBusStruct.fillCommandBytes(commandBytes);
        pmBusStruct.commandLength = (byte) commandBytes.length;
        pmBusStruct.fillParamBytes(dataBytes);
        pmBusStruct.paramLength = (byte) dataBytes.length;
        int status = dongle.write(pmBusStruct);
        if (status!=0)
            throw new MessageException(PMBusApi.getErrorMessageCode(status));
    }   //   write

    /**
     * Used for THOR_DMA commands: it skips the page write, the connection check and the sync flag
     * that the standard write path handles.
     */
    private void writeDma(CommandInstance commandInstance) throws MessageException {
        byte i2cAddress = commandInstance.getDeviceAddress();
        // write dma address
        Short dmaAddress = commandInstance.getCommand().getCode();
        byte[] dmaAddressBytes = new byte[2];
        // The 16-bit command code is sent low byte first. For example, code 0x1234 gives {0x34,
        // 0x12}, which goes to command 0xF7 before the data goes to 0xF5.
        dmaAddressBytes[0] = (byte) (dmaAddress & 0xFF);
        dmaAddressBytes[1] = (byte) ((dmaAddress>>8) & 0xFF);
        write(i2cAddress, (byte) 0xF7, dmaAddressBytes);

        // write dma data
        byte[] dataBytes = commandInstance.getDataByteArray();
        write(i2cAddress, (byte) 0xF5, dataBytes);
    }

    /**
     * Reads a fixed 4 bytes whatever the register's data length. The bytes are stored as received,
     * without the endian reversal used in read(Register).
     */
    private void readDma(Register<?> register) throws MessageException {
        // register is a THOR-type command using two custom thor pmbus commands: 0xf5=dma-data  0xf7=dma-address
        // - one command writes dma address, the other gathers data from that address

        byte i2cAddress = register.getDeviceAddress();

        // write dma address
        Short dmaAddress = register.getCommand().getCode();
        byte[] dmaAddressBytes = new byte[2];
        dmaAddressBytes[0] = (byte) (dmaAddress & 0xFF);
        dmaAddressBytes[1] = (byte) ((dmaAddress>>8) & 0xFF);
        // The address write must come before the 0xF5 read, because that read returns data from
        // the address set here.
        write(i2cAddress, (byte) 0xF7, dmaAddressBytes);

        // read dma data - return value is assigned directly to register data
        byte[] readBytes = read(i2cAddress, (byte) 0xF5, (byte) 4);
        register.setData(readBytes);
        // Marks the register synced so that pollRead will handle it again.
        register.syncProperty().set(true);
    }

    /**
     * Write command instance (either a parameter or a register) data to the device
     * @param commandInstance
     */
    public synchronized void write(CommandInstance commandInstance) throws MessageException
    {
        // return if read-only
        if (commandInstance.getCommand().isReadOnly())
            return;

        // handle THOR DMA-style custom register
        if (commandInstance.getCommand().getTransferType().getWriteValue()==TransferType.THOR_DMA.getWriteValue()) {
            // DMA writes return before updateNvmState, so they never change the saved-NVM flag or
            // pause polling.
            writeDma(commandInstance);
            return;
        }

        // handle standard PMBUS parameter value or standard PMBUS+THOR trigger register command
        updateNvmState(commandInstance);  // done even if disconnected
        // When disconnected, only the model changes: the offline value counts as synced and
        // nothing goes to the bus.
        if (!commandInstance.connectedProperty().get()) {
            if (commandInstance instanceof Register) {
                Register<?> register = (Register<?>)commandInstance;
                register.syncProperty().setValue(true);  // mark offline value as synced
            }
            return;
        }

        try {
            // If the PAGE write fails, the command is never sent. Polling paused by updateNvmState
            // for a STORE trigger is resumed before the exception passes on.
            writePage(commandInstance);
        }
        catch (MessageException e) {
            resumePollingAfterFailure(commandInstance);
            throw e;
        }
        Command  command = commandInstance.getCommand();
        byte[] commandBytes = command.getCodeByteArray();
        byte[] dataBytes = commandInstance.getDataByteArray();
        if (commandInstance instanceof Register) {
            Register<?> register = (Register<?>)commandInstance;
            // reverseEndian reverses the array it is given in place, and the reversed array is
            // what gets sent.
            if (register.isEndianReversed())
                dataBytes = reverseEndian(dataBytes);
        }
        PMBusRWStruct pmBusStruct = new PMBusRWStruct();
        pmBusStruct.address = commandInstance.getDeviceAddress();
        pmBusStruct.transfertype = command.getTransferType().getWriteValue();
        pmBusStruct.fillCommandBytes(commandBytes);
        pmBusStruct.commandLength = (byte) commandBytes.length;
        pmBusStruct.fillParamBytes(dataBytes);
        pmBusStruct.paramLength = (byte) dataBytes.length;
        // This status check covers only the command itself; the PAGE write checks its own status
        // in writePage.
        int status = dongle.write(pmBusStruct);
        if (status!=0) {
            resumePollingAfterFailure(commandInstance);
            throw new MessageException(PMBusApi.getErrorMessageCode(status)
                + " " + commandInstance.getCommand().getName());
        }
        // The register is marked synced only after a successful write; on failure it stays
        // unsynced, so pollRead keeps skipping it.
        if (commandInstance instanceof Register)
            ((Register<?>)commandInstance).syncProperty().setValue(true);

        // handle STORE and RESTORE triggers
        updateModel(commandInstance);
    }   //   write

    /**
     * Write PMBUS PAGE register, then assign lastPage and lastAddress values to the commandInstance values
     * @param commandInstance
     */
    private void writePage(CommandInstance commandInstance) throws MessageException
    {
        // Instances without a page number go straight to their command and leave the page cache as
        // it is.
        Integer pageNumber = commandInstance.getPageNumber();
        if (pageNumber==null)
            return;

        // Skips the PAGE write when the device and page match the last successful one. For
        // example, two writes to page 1 at the same address send PAGE once. The first paged call
        // always writes, because lastPage starts null.
        if (commandInstance.getDeviceAddress() == lastAddress &&
            commandInstance.getPageNumber().equals(lastPage))
            return;

        Command command = Factory8800.getPageCommand();
        byte[] dataBytes = {(byte)pageNumber.intValue()};

        PMBusRWStruct pmBusStruct = new PMBusRWStruct();
        pmBusStruct.address = commandInstance.getDeviceAddress();
        pmBusStruct.transfertype = command.getTransferType().getWriteValue();
        pmBusStruct.fillCommandBytes(command.getCodeByteArray());
        pmBusStruct.commandLength = (byte) command.getCodeByteArray().length;
        pmBusStruct.fillParamBytes(dataBytes);
        pmBusStruct.paramLength = (byte) dataBytes.length;
        int status = dongle.write(pmBusStruct);
        if (status!=0)
            throw new MessageException(PMBusApi.getErrorMessageCode(status));
        // The cache is updated only after the dongle reports success, so a failed PAGE write is
        // retried on the next call.
        lastPage = commandInstance.getPageNumber();
        lastAddress = commandInstance.getDeviceAddress();
    }   //   writePage

    /**
     * Read parameter value - calls register version
     * @param parameter
     */
    public synchronized void read(Parameter<?> parameter) throws MessageException {
        // return if write-only
        if (!parameter.getRegister().isReadable())
            return;
        // Reads the whole register, which refreshes every parameter stored in it.
        read(parameter.getRegister());
    }   //   read

    private static int pollNackCount = 0;

    /**
     * Read register value for polling
     * - the read data is applied to the register on the FX thread
     * @param register
     * @throws MessageException
     */
    public synchronized void pollRead(final Register<?> register) throws MessageException {
        // return if disconnected
        if (!register.connectedProperty().get()) {
            // Same early return as read(Register): a disconnected register is marked synced
            // without any bus traffic.
            register.syncProperty().setValue(true);  // mark disconnected value as synced
            return;
        }

        // exit if disconnected
        if (!register.connectedProperty().get())
            return;

        // return if write-only
        if (!register.isReadable())
            return;

        // return if not synced
        if (!register.syncProperty().get())
            return;

        // This read runs now, while the lock is held; only the register update is deferred to the
        // FX thread.
        writePage(register);

        Command command = register.getCommand();

        byte[] commandBytes = command.getCodeByteArray();

        final PMBusRWStruct pmBusStruct = new PMBusRWStruct();
        pmBusStruct.address = register.getDeviceAddress();
        pmBusStruct.transfertype = command.getTransferType().getReadValue();
        pmBusStruct.fillCommandBytes(commandBytes);
        pmBusStruct.commandLength = (byte) commandBytes.length;
        // For RW_DMA transfers the expected byte count comes from the register's data length.
        // Every other transfer type sends 0 here, and for READ_BLOCK the count is taken back from
        // paramLength after the read.
        if (pmBusStruct.transfertype==TransferType.RW_DMA.getReadValue() ||   // THOR custom command
            pmBusStruct.transfertype==TransferType.RW_DMA.getWriteValue())
            pmBusStruct.paramLength = (byte) register.getDataLength();
        else
            pmBusStruct.paramLength = 0;

        int status = dongle.read(pmBusStruct);
        if (status!=0) {
            // Every poll failure is reported with this one code in place of the dongle's status,
            // followed by the hex address and the register name.
            status = -174; // silent poll read error result
            throw new MessageException(
                PMBusApi.getErrorMessageCode(status) + " @ 0x" +
                Integer.toHexString(pmBusStruct.address) + " " +
                register.getName());
        }
        // The runnable reads pmBusStruct after this method has returned. That is possible because
        // a new struct is made for each call and is not touched again here.
        Runnable runner = new Runnable() {
            @Override
            public void run() {
                // With a block read, the length left in paramLength becomes the register's data
                // length before the bytes are cut, so the copies below use the returned count.
                if (pmBusStruct.transfertype==TransferType.READ_BLOCK.getReadValue())
                    register.setDataLength(pmBusStruct.paramLength);
                boolean reverseEndian = register.isEndianReversed();
                if (reverseEndian) {
                    // Only the first getDataLength() bytes of the 32-byte-or-more receive buffer
                    // are kept. They are reversed when the register stores data in the opposite
                    // byte order.
                    byte[] reversedBytes = Arrays.copyOfRange(pmBusStruct.paramBytes,0,register.getDataLength());
                    reversedBytes = ParameterCommunication.this.reverseEndian(reversedBytes);
                    register.setData(Arrays.copyOfRange(reversedBytes, 0, register.getDataLength()));
                }
                else {
                    byte[] dataArray = Arrays.copyOfRange(pmBusStruct.paramBytes,0,register.getDataLength());
                    register.setData(dataArray);
                }
                // Setting synced after the data keeps the flag from showing true before the new
                // value is in place.
                register.syncProperty().setValue(true);
            }};
        Platform.runLater(runner);
    }

    /**
     * Read register value
     * - data byte order depends on register.isEndianReversed()
     * @param register
     */
    public synchronized void read(Register<?> register) throws MessageException {
        // return if disconnected
        if (!register.connectedProperty().get()) {
            // A disconnected register keeps its model value and counts as synced, so that polling
            // and writes treat it as settled.
            register.syncProperty().setValue(true);  // mark disconnected value as synced
            return;
        }

        // exit if disconnected
        if (!register.connectedProperty().get())
            return;

        // return if write-only
        if (!register.isReadable())
            return;

        // handle THOR DMA-style custom register
        if (register.getCommand().getTransferType().getReadValue() == TransferType.THOR_DMA.getReadValue()) {
            // DMA reads return before writePage, so the page cache is neither used nor changed by
            // them.
            readDma(register);
            return;
        }

        // handle standard PMBUS+THOR parameter or registers
        writePage(register);

        Command  command = register.getCommand();
        byte[] commandBytes = command.getCodeByteArray();

        PMBusRWStruct pmBusStruct = new PMBusRWStruct();
        pmBusStruct.address = register.getDeviceAddress();
        pmBusStruct.transfertype = command.getTransferType().getReadValue();
        pmBusStruct.fillCommandBytes(commandBytes);
        pmBusStruct.commandLength = (byte) commandBytes.length;
        if (pmBusStruct.transfertype==TransferType.RW_DMA.getReadValue() ||   // THOR custom command
            pmBusStruct.transfertype==TransferType.RW_DMA.getWriteValue())
            pmBusStruct.paramLength = (byte) register.getDataLength();
        else
            pmBusStruct.paramLength = 0;

        // Unlike pollRead, this method puts the returned bytes into the register on the calling
        // thread, and the dongle's own status goes into the error message.
        int status = dongle.read(pmBusStruct);
        if (status!=0)
            throw new MessageException(PMBusApi.getErrorMessageCode(status) + " " + register.getName());

        // For READ_BLOCK, the byte count left in paramLength becomes the register's data length;
        // the slicing below depends on that updated length.
        if (pmBusStruct.transfertype==TransferType.READ_BLOCK.getReadValue()) {
            register.setDataLength((int) pmBusStruct.paramLength);
        }

        boolean reverseEndian = register.isEndianReversed();
        if (reverseEndian) {
            byte[] reversedBytes = Arrays.copyOfRange(pmBusStruct.paramBytes,0,register.getDataLength());
            reversedBytes = reverseEndian(reversedBytes);
            register.setData(Arrays.copyOfRange(reversedBytes, 0, register.getDataLength()));
        }
        else {
            byte[] dataArray = Arrays.copyOfRange(pmBusStruct.paramBytes,0,register.getDataLength());
            register.setData(dataArray);
        }
        // Marks the register synced only after its data has been replaced.
        register.syncProperty().setValue(true);
    }   // read

    /**
     * A MessageException from one register is reported and the loop goes on, so one failing
     * register does not stop the others from being read.
     */
    public synchronized void readRegisters(List<Register<?>> registers) throws MessageException
    {
        for (Register<?> register : registers) {
            try {
               read(register);
            }
            catch (MessageException e) {
                StatusReporter.report(e);
            }
        }
    }   //   readRegisters

    /**
     * Same per-register handling as readRegisters: each write failure is reported and the
     * remaining registers are still written.
     */
    public synchronized void writeRegisters(List<Register<?>> registers) throws MessageException
    {
        for (Register<?> register : registers) {
            try {
               write(register);
            }
            catch (MessageException e) {
                StatusReporter.report(e);
            }
        }
    }   //   writeRegisters

    /**
     * Raw RW_DMA read of a given number of bytes. The result is a copy of the first length bytes
     * of the receive buffer, for example 4 bytes for readDma.
     */
    public synchronized byte[] read(byte address, byte command, byte length) throws MessageException
    {
        byte[] commandBytes = {command};
       
        PMBusRWStruct pmBusStruct = new PMBusRWStruct();
        pmBusStruct.address = address;
        pmBusStruct.transfertype = TransferType.RW_DMA.getReadValue();
        pmBusStruct.fillCommandBytes(commandBytes);
        pmBusStruct.commandLength = (byte) commandBytes.length;
        pmBusStruct.paramLength = length;

        int status = dongle.read(pmBusStruct);
        if (status!=0)
            throw new MessageException(PMBusApi.getErrorMessageCode(status));
        return Arrays.copyOfRange(pmBusStruct.paramBytes, 0, length);
    }   //   read

    /**
     * Reverse byte array in place (e.g. left-to-right to right-to-left).
     * @param initialArray
     * @return the reversed array
     */
    private byte[] reverseEndian(byte[] initialArray) {
        // Swaps mirrored pairs up to the midpoint. {1,2,3} becomes {3,2,1} with the middle byte
        // left alone, and an empty array is returned unchanged.
        for (int i=0; i<(initialArray.length/2); i++) {
            byte temp = initialArray[i];
            initialArray[i] = initialArray[initialArray.length - i - 1];
            initialArray[initialArray.length - i - 1] = temp;
        }
        return initialArray;
    }   //   reverseEndian

    /**
     * Probes each address from 32 to 63 with a 16-byte block read of command 0xE4. Every address
     * that answers with status 0 is mapped to the text decoded from its reply.
     */
    public HashMap<Byte,String> scan()
    {
        HashMap<Byte,String> scannedDevices = new HashMap<>();

        byte[] commandBytes = {(byte)0xe4};

        PMBusRWStruct pmBusStruct = new PMBusRWStruct();
        pmBusStruct.address = 32;
        pmBusStruct.transfertype = TransferType.READ_BLOCK.getReadValue();
        pmBusStruct.fillCommandBytes(commandBytes);
        pmBusStruct.commandLength = (byte) commandBytes.length;
        pmBusStruct.paramLength = (byte) 16;

        byte startAddress = 32;
        byte endAddress = 64;
        int status = 0;
        // The bound 64 still fits in a signed byte, so the loop ends normally after 32 addresses.
        for (byte i=startAddress; i < endAddress; i++)
        {
            pmBusStruct.address = i;
            // The length and buffer are reset on each pass because the previous read may have
            // changed paramLength and left bytes in paramBytes. Stale bytes would otherwise run
            // into the next device's ID.
            pmBusStruct.paramLength = (byte) 16;
            Arrays.fill(pmBusStruct.paramBytes, (byte) 0);
            status = dongle.read(pmBusStruct);
            if (status==0) {
                String deviceId = convertDeviceId(pmBusStruct.paramBytes);
                scannedDevices.put(i, deviceId);
            }
        }
        return scannedDevices;
    }   //   scan

    /**
     * Only a QuadavioDongle supports this; with any other dongle the call does nothing.
     */
    public void setClockSpeed()
    {
        if (dongle instanceof QuadavioDongle) {
            QuadavioDongle quadavioDongle = (QuadavioDongle) dongle;
            quadavioDongle.setClockSpeed();
        }
    }   //   setClockSpeed

    /**
     * Each byte becomes one char up to the first zero byte. For example, {'A','B',0,'C'} gives
     * "AB", and a buffer with no zero gives all of its bytes.
     */
    private String convertDeviceId(byte[] paramBytes) {
        StringBuffer deviceId = new StringBuffer();
        for (byte character : paramBytes)
        {
            if (character==0)
                return deviceId.toString();
            deviceId.append(String.valueOf((char)character));
        }
        return deviceId.toString();
    }   //   convertDeviceId

    /**
     * Device savedNvm is changed to false when a NVM parameter is written.  It is set to
     *   true when the STORE trigger command is executed.  Polling is paused while a connected device stores.
     * @param commandInstance
     */
    private void updateNvmState(CommandInstance commandInstance) {
        // The device is found from the instance's phase. The saved-NVM flag and the polling pause
        // below belong to that device.
        PowerSystem system = PowerSystem.getInstance();
        Phase phase = system.getPhase(commandInstance);
        Device  device = system.getDevice(phase);

        if (commandInstance instanceof Register) {
            Register<?> register = (Register<?>) commandInstance;
            boolean synced = register.syncProperty().get();
            // An unsynced register holds a value not yet written. Writing it clears the register's
            // blank flag and marks the device's NVM as not saved.
            if (!synced) {
                register.blankParamProperty().set(false);
                device.savedNvmProperty().set(false);
            }
            return;
        }

        // only care when storing
        Trigger trigger = null;
        // A trigger continues past this point only when its name contains STORE, and that test
        // also matches RESTORE names such as RESTORE_FACTORY.
        if (commandInstance instanceof Trigger) {
            trigger = (Trigger)commandInstance;
            if (!trigger.getName().contains("STORE"))
                return;
        }

        // On a connected device, polling is paused here, before the trigger is sent. updateModel
        // resumes it after success, and resumePollingAfterFailure resumes it on failure.
        if (device.connectedProperty().get()) {
            PollingService poller = ApplicationManager.getInstance().getPollingService();
            poller.pause();
            device.savedNvmProperty().set(true);
        }
        else {
            // While offline, STORE_USER_ALL only marks NVM as saved. RESTORE_FACTORY also resets
            // the device model to defaults and clears its blank-parameter flags.
            if (trigger.getName().equals("STORE_USER_ALL")) {
                device.savedNvmProperty().set(true);
            }
            else if (trigger.getName().equals("RESTORE_FACTORY")) {
                device.savedNvmProperty().set(true);
                device.restoreDefaults();
                device.clearBlankParams();
            }
        }
    }   //  updateNvmState

    /**
     * After a RESTORE trigger, read all device parameters; after STORE or RESTORE triggers, resume polling
     * @param commandInstance  parameter or register that was written to the device
     */
    private void updateModel(CommandInstance commandInstance) {
        // Only reached after a successful connected write. Each STORE or RESTORE trigger here
        // resumes the polling that updateNvmState paused.
        if (commandInstance instanceof Trigger) {
            Trigger trigger = (Trigger) commandInstance;
            // RESTORE is tested first because every RESTORE name also contains STORE and would
            // otherwise take the STORE branch.
            if (trigger.getName().contains("RESTORE")) {
                try {
                    // Waits 100 ms after the trigger before the readback and before polling
                    // resumes.
                    Thread.sleep(100);  // sleep 100ms
                    // The message NO_READ_ALL skips the readback. Polling is still
                    // resumed by the finally block.
                    if (trigger.consumeMessage().equals(Trigger.NO_READ_ALL))
                        return;
                    PowerSystem system = PowerSystem.getInstance();
                    Phase phase = system.getPhase(commandInstance);
                    Device  device = system.getDevice(phase);
                    // Rereads every parameter of the device so that the model matches the values
                    // the restore put in place.
                    device.readAllParameters();
                }
                catch (InterruptedException e) {
                    StatusReporter.report(e);
                }
                finally {
                    PollingService poller = ApplicationManager.getInstance().getPollingService();
                    poller.resume();
                }
            }
            else if (trigger.getName().contains("STORE")) {
                try {
                    // The same 100 ms wait, with no readback, before polling resumes.
                    Thread.sleep(100);  // sleep 100ms
                }
                catch (InterruptedException e) {
                    StatusReporter.report(e);
                }
                finally {
                    PollingService poller = ApplicationManager.getInstance().getPollingService();
                    poller.resume();
                }
            }
        }
    }   //   updateModel

    private void resumePollingAfterFailure(CommandInstance commandInstance) {
        // Matches the pause condition in updateNvmState: a STORE-named trigger, which includes
        // RESTORE, on a connected device. Every other failure leaves polling as it is.
        if (commandInstance instanceof Trigger && ((Trigger) commandInstance).getName().contains("STORE")) {
            PowerSystem system = PowerSystem.getInstance();
            Device device = system.getDevice(system.getPhase(commandInstance));
            if (device.connectedProperty().get())
                ApplicationManager.getInstance().getPollingService().resume();
        }
    }   //   resumePollingAfterFailure

    /**
     * The one dongle shared by all transfers made by this object.
     */
    private DongleInterface  dongle;

    /**
     * Cache of the last address and page written successfully, shared by every paged read and
     * write. The null start value makes the first paged transfer always write PAGE.
     */
    private byte lastAddress = 0;
    private Integer lastPage = null;
}   //   class ParameterCommunication
