/*
 * Probes a bus address through the shared hardware access to learn which device answers there, and
 * checks a known device against what now answers. The address scan can try a legacy identification
 * read first, then does a block read whose bytes DeviceIdMap turns into a name, plus an extra read
 * that refines the name for two device types. Each read builds a Command through createCommand,
 * wraps it in an AsciiConverter and an AsciiRegister, and reads through HardwareAccess.
 * MessageException is swallowed and the register's data is used anyway. A null result means no
 * usable identification.
 */
package setup;

import app.ApplicationManager;
import app.AspenProperties;

import command.Command;
import command.CommandTypeStruct;
import command.TransferType;

import converter.AsciiConverter;

import error.StatusReporter;

import exceptions.MessageException;

import hardware.DspGroup;
import hardware.HardwareAccess;

import system.DeviceIdMap;

import target.commandInstance.AsciiRegister;

public class DeviceDiscovery
{
    /**
     * Of the given device, only the isConnected flag is written; its address and deviceId are
     * inputs. The application properties decide whether the legacy read is tried.
     */
    public static void scan( ScannedDevice deviceToScan )
    {
        HardwareAccess hardwareAccess = DspGroup.getHardwareAccess();

        if ( hardwareAccess.connectedProperty().get() == false )
        {
            deviceToScan.isConnected = false;
        }
        else
        {
            AspenProperties properties = ApplicationManager.getInstance().getProperties();

            boolean includeLegacyScan = properties.includeLegacyScan();

            ScannedDevice scannedDevice = scan( deviceToScan.address, includeLegacyScan );

            if ( scannedDevice == null ) {
                deviceToScan.isConnected = false;
            }
            else {

                // Only the text before the first '-' is compared, so a scanned "AB12-X" matches an
                // expected "AB12". An id without '-' is compared whole and case-sensitively.
                String scannedDeviceId = scannedDevice.deviceId.split( "-" )[0];

                if ( scannedDeviceId.equals( deviceToScan.deviceId ) ) {
                    deviceToScan.isConnected = true;
                }
                else {
                    deviceToScan.isConnected = false;
                }
            }
        }
    }

    public static ScannedDevice scan( byte address, boolean includeLegacyScan )
    {
        short commandCode = 0;
        int blockLength = 0;
        byte[] registerData = new byte[0];

        HardwareAccess hardwareAccess = DspGroup.getHardwareAccess();

        // When the link is down, the method returns null without any read.
        if ( hardwareAccess.connectedProperty().get() == false )
            return null;

        if ( includeLegacyScan ) {

            commandCode = 0xE4;
            blockLength = 17;
            Command operationCommand = createCommand( commandCode, TransferType.RW_DMA );
            Integer pageNumber = null;

            AsciiConverter converter = new AsciiConverter( operationCommand, blockLength, address, pageNumber );
            AsciiRegister register = new AsciiRegister( operationCommand, converter, blockLength, address, pageNumber );

            try {
                // The register is marked connected before the read. Read failures are swallowed,
                // so the data below is whatever the register holds afterwards.
                register.connectedProperty().set( true );
                hardwareAccess.read( register );
            }
            catch ( MessageException e ) {
                ;
            }

            registerData = register.getData();

            // A first byte from 1 to 16 is treated as a length prefix: with registerData[0] = 5,
            // bytes 1 through 5 become the new array. Any other first byte, including 0 or a
            // negative value, keeps the data as read.
            if ( registerData[0] < 17 && registerData[0] > 0 )
            {
                byte[] newRegisterData = new byte[registerData[0]];
                System.arraycopy( registerData, 1, newRegisterData, 0, registerData[0] );
                registerData = newRegisterData;
            }

            int registerSize = register.getDataLength();

            if ( registerData != null && registerSize > 0 ) {
                // convertDeviceId returns null unless the data starts with its header. In that
                // case the legacy result is dropped and the block read below runs.
                String deviceId = convertDeviceId( registerData );

                if ( deviceId != null && deviceId.length() > 0 )
                {
                    ScannedDevice scannedDevice = new ScannedDevice( address, deviceId, true );

                    StatusReporter.report( "Legacy scan success 0x" + Integer.toHexString( address ) + "  " + deviceId );

                    return scannedDevice;
                }
            }
        }

        // Reached when the legacy scan is off or produced no id.
        commandCode = 0xAD;
        blockLength = 16;
        Command operationCommand = createCommand( commandCode, TransferType.READ_BLOCK );
        Integer pageNumber = null;

        AsciiConverter converter = new AsciiConverter( operationCommand, blockLength, address, pageNumber );
        AsciiRegister register = new AsciiRegister( operationCommand, converter, blockLength, address, pageNumber );

        try {
            register.connectedProperty().set( true );
            hardwareAccess.read( register );
        }
        catch ( MessageException e ) {
            ;
        }

        registerData = register.getData();
        int registerSize = register.getDataLength();

        if ( registerData != null && registerSize > 0 )
        {
            // A null or empty name means the bytes were not recognised, and the method ends with
            // null.
            String deviceId = DeviceIdMap.getName( registerData, registerSize );

            if ( deviceId != null && deviceId.length() > 0 )
            {
                // RESOLVE P2P for ISL639X devices
                if ( deviceId.equals( "ISL6388" ) || deviceId.equals( "ISL6398" ) )
                {
                    commandCode = 0xAE;
                    blockLength = 16;
                    operationCommand = createCommand( commandCode, TransferType.READ_BLOCK );
                    pageNumber = null;

                    converter = new AsciiConverter( operationCommand, blockLength, address, pageNumber );
                    register = new  AsciiRegister( operationCommand, converter, blockLength, address, pageNumber );

                    try {
                        register.connectedProperty().set( true );
                        hardwareAccess.read( register );
                    }
                    catch ( MessageException e ) {
                        ;
                    }

                    registerData = register.getData();
                    registerSize = register.getDataLength();

                    // The extra reply counts only when exactly 2 bytes come back. A second byte of
                    // 0x2 or 0x3 appends a suffix, 0x4 keeps the plain name, and any other value
                    // makes the whole scan return null. Any other size falls through to the
                    // plain-name success below.
                    if ( registerData != null && registerSize == 2 )
                    {
                        if ( registerData[1] == 0x2 )
                            deviceId += " P2P0";
                        else if ( registerData[1] == 0x3 )
                            deviceId += " P2P1";
                        else if ( registerData[1] != 0x4 )
                            return null;

                        if ( deviceId != null && deviceId.length() > 0 )
                        {
                            ScannedDevice scannedDevice = new ScannedDevice( address, deviceId, true );

                            StatusReporter.report( "NJ special scan success 0x" + Integer.toHexString( address ) + "  " + deviceId );

                            return scannedDevice;
                        }
                    }
                }

                ScannedDevice scannedDevice = new ScannedDevice( address, deviceId, true );

                StatusReporter.report( "New scan success 0x" + Integer.toHexString( address ) + "  " + deviceId );

                return scannedDevice;
            }
        }

        return null;
    }

    private static Command createCommand(short commandCode, TransferType transferType)
    {
        // Every command built here is flagged sendWhileEnabled; the commands differ only in code
        // and transfer type.
        CommandTypeStruct commandStruct = new CommandTypeStruct();
        commandStruct.code = commandCode;
        commandStruct.sendWhileEnabled = true;
        commandStruct.transferType = transferType;
        return new Command( commandStruct );
    }

    /**
     * Returns null when the input is null, shorter than two bytes, or lacks the two-byte header.
     */
    private static String convertDeviceId( byte[] paramBytes )
    {
        // turn ZL2008E0 into ZL2008E-

        // check "ZL" header
        if ( paramBytes != null && paramBytes.length > 1 && paramBytes[0] == 0x5A && paramBytes[1] == 0x4C )
        {
            // setup to receive input
            StringBuffer deviceId = new StringBuffer();

            // skip null and space characters
            for ( byte character : paramBytes )
            {
                if ( character != 0x00 && character != 0x20 )
                {
                    // add character to output string
                    deviceId.append( String .valueOf( ( char) character ) );
                }
            }

            // Every occurrence of the marker is replaced by a form ending in '-', which
            // scan(ScannedDevice) later cuts at the dash.
            if ( deviceId.toString().contains( "ZL2008E0" ) )
            {
                return deviceId.toString().replace( "ZL2008E0", "ZL2008E-" );
            }
            else
            {
                return deviceId.toString();
            }
        }
        else {
            return null;
        }
    }
}
