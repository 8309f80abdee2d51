/*
 * Routes hardware reads and writes through a ParameterCommunication built around whichever USB
 * dongle connects, traces successful transfers to a MessageViewerPane and tracks link state in
 * connectedProperty. The constructor connects first and then installs two listeners: one copies
 * non-empty StatusReporter error messages into the viewer, the other reacts to connectedProperty
 * turning false by disconnecting the dongle, stopping polling and marking every device
 * disconnected. Most transfer methods pass a MessageException to CommunicationErrorHandler to
 * decide whether the link is lost, update connectedProperty, and rethrow so callers still see the
 * failure.
 */
package messaging;

import app.ApplicationManager;

import comm.DongleInterface;
import comm.QuadavioDongle;
import comm.PMBusApi;

import error.StatusReporter;

import exceptions.MessageException;

import hardware.HardwareAccess;

import helpers.PopupDialog;

import java.util.HashMap;
import java.util.List;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

import system.Device;
import system.Phase;

import target.commandInstance.CommandInstance;
import target.commandInstance.Register;
import target.parameter.Parameter;

public class MessageCenter implements HardwareAccess {
        
    /**
     * Labels passed to the viewer to mark the direction of each traced transfer.
     */
    private static final String READ_MESSAGE = "READ";
    private static final String WRITE_MESSAGE = "WRITE";

    MessageViewerPane messageViewer = new MessageViewerPane();
    private ParameterCommunication parameterCommunication;
    private SimpleBooleanProperty connectedProperty = new SimpleBooleanProperty(false);

    public MessageCenter() {
        // Connecting before listeners are added ensures parameterCommunication exists before the
        // disconnect listener can use it.
        connectToHardware();
        addListeners();
    }

    // ------------------------------------------------------------------
    // Public API

    // Find a connected dongle, preferring the newer one.  If none is found,
    // connectedProperty is false and ParameterCommunication still gets the
    // older dongle type.
    public void connectToHardware() {
        PMBusApi pmbusApi = new PMBusApi();
        QuadavioDongle quadavioDongle = new QuadavioDongle();

        boolean oldDongle = pmbusApi.connect();
        // Both dongle types are asked to connect on every call, and both results are kept so
        // connectedProperty reflects whether either one answered.
        boolean newDongle = quadavioDongle.connect();

        DongleInterface dongle;

        if (newDongle) {
            dongle = quadavioDongle;
            StatusReporter.report("ZLUSBEVAL3Z connected");
        } else if (oldDongle) {
            dongle = pmbusApi;
            StatusReporter.report("ZLUSBEVAL2Z connected");
        } else {
            dongle = pmbusApi;
            StatusReporter.report("No dongle connected");
        }
        // connectedProperty is set before parameterCommunication is replaced, so on a reconnect a
        // drop to false makes the listener disconnect the previous dongle.
        connectedProperty.set(newDongle || oldDongle);
        parameterCommunication = new ParameterCommunication(dongle);
    }

    public ParameterCommunication getParameterCommunication() {return parameterCommunication;}

    private ChangeListener<String> logMessageChangeListener;

    private void addListeners() {
        logMessageChangeListener = new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldVal, String newVal) {
                if ((newVal != null) && (!newVal.isEmpty())) {
                    trace(newVal);
                }
            }
        };
        // The listener is kept in a field so removeListener can detach the same object.
        StatusReporter.getErrorProperty().addListener(logMessageChangeListener);

        connectedProperty.addListener(new ChangeListener<Boolean>(){
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue,
                         Boolean newValue) {
                // Only a change to false acts; a change to true leaves the dongle, polling and
                // devices as they are.
                if (!newValue) {
                    parameterCommunication.getDongle().disconnect();
                    ApplicationManager.getInstance().getPollingService().setPolling(false);
                    for (Device device : ApplicationManager.getInstance().getPowerSystem().getDevices()) {
                        device.connectedProperty().set(false);
                    }
                }
            }
        });
    }
    
    private void removeListener() {
        StatusReporter.getErrorProperty().removeListener(logMessageChangeListener);
    }

    public void setClockSpeed() {
        parameterCommunication.setClockSpeed();
    }
    
    public PMBusApi.DLLVersion getDLLVersion() {
        // Without a connected dongle null is returned; otherwise a new DLLVersion is passed to the
        // static PMBusApi.DLLVersion method and then returned.
        if(!connectedProperty.get()) {return (null);}
        PMBusApi.DLLVersion dllVersion = new PMBusApi.DLLVersion();
        PMBusApi.DLLVersion(dllVersion);
        return dllVersion;
    }
    
    // ------------------------------------------------------------------
    // HardwareAccess API
    
    @Override
    public void read(Parameter<?> parameter) throws MessageException {
        try {
            parameterCommunication.read(parameter);
            traceParameter(READ_MESSAGE, parameter);
        } catch (MessageException mEx) {
            boolean disconnectComm = CommunicationErrorHandler.report(mEx);
            // CommunicationErrorHandler returns true only for a not-connected message, so
            // connectedProperty becomes false then and true for any other error; the exception is
            // rethrown either way.
            connectedProperty.set(!disconnectComm);
            throw mEx;
        }
    }

    @Override
    public void read(Register<?> register) throws MessageException {
        try {
            parameterCommunication.read(register);
            traceRegister(READ_MESSAGE, register);
        } catch (MessageException mEx) {
            boolean disconnectComm = CommunicationErrorHandler.report(mEx);
            // Here only a lost connection changes connectedProperty; other errors leave it as it
            // was.
            if (disconnectComm) {
                connectedProperty().set(false);
            }
            throw mEx;
        }
    }

    /** Read register, but do not trace. */
    @Override
    public void pollRead(Register<?> register) throws MessageException {
        try {
            // Error handling matches read(Parameter), but nothing is written to the viewer.
            parameterCommunication.pollRead(register);
        } catch (MessageException mEx) {
            boolean disconnectComm = CommunicationErrorHandler.report(mEx);
            connectedProperty.set(!disconnectComm);
            throw mEx;
        }
    }

    @Override
    public void write(Parameter<?> parameter) throws MessageException {
        try {
            parameterCommunication.write(parameter);
            traceParameter(WRITE_MESSAGE, parameter);
        } catch (MessageException mEx) {
            boolean disconnectComm = CommunicationErrorHandler.report(mEx);
            connectedProperty.set(!disconnectComm);
            throw mEx;
        }
    }

    @Override
    public void write(CommandInstance commandInstance) throws MessageException {
        Phase phase = ApplicationManager.getInstance().getPowerSystem().getPhase(commandInstance);
        if (phase != null) {
            // Commands not allowed while enabled are blocked when the phase's "Unit Enable"
            // parameter reads "On"; if the phase or that value is missing, the check is skipped.
            String enableValue = (String)phase.getParameter("Unit Enable").getValue();
            if (enableValue != null) {
                boolean isEnabled = enableValue.equals("On");
                if (!commandInstance.getCommand().sendWhileEnabled() && isEnabled) {
                    String message = "Cannot send " + commandInstance.getCommand().getName() + " while device at address 0x" + Integer.toHexString(commandInstance.getDeviceAddress()) + " is enabled.";
                    StatusReporter.report(message);
                    // A blocked register is read back from the device, the user is shown a dialog,
                    // and nothing is written.
                    if (commandInstance instanceof Register) {
                        ((Register) commandInstance).read();
                    }
                    new PopupDialog(null, "Cannot send while enabled", message, "OK");
                    return;
                }
            }
        }
        if (commandInstance instanceof Register) {
            Register<?> register = (Register)commandInstance;
            boolean synced = register.syncProperty().get();
            // An unsynced register has its blank-parameter flag cleared before it is written.
            if (!synced) {
                 register.blankParamProperty().set(false);
            }
        }
        try {
            parameterCommunication.write(commandInstance);
            traceCommand(WRITE_MESSAGE, commandInstance);
        } catch (MessageException mEx) {
            boolean disconnectComm = CommunicationErrorHandler.report(mEx);
            connectedProperty.set(!disconnectComm);
            throw mEx;
        }
    }

    @Override
    public HashMap<Byte, String> scan() {
        // The scan is not wrapped in error handling and never changes connectedProperty.
        return parameterCommunication.scan();
    }


    @Override
    public SimpleBooleanProperty connectedProperty() { return connectedProperty; }


    // These are the bottom-level calls to hardware.
    // Register/Parameter interpretation happens at an upper layer.
    @Override
    public byte[] read(byte address, byte command, byte length) throws MessageException {
        byte[] dataBytes;
        try {
            // Raw byte transfers are not traced, but a failure still updates connectedProperty.
            dataBytes = parameterCommunication.read(address, command, length);
        } catch (MessageException mEx) {
            boolean disconnectComm = CommunicationErrorHandler.report(mEx);
            connectedProperty.set(!disconnectComm);
            throw mEx;
        }
        return dataBytes;
    }

    @Override
    public void write(byte address, byte command, byte[] dataBytes) throws MessageException {
        try {
            parameterCommunication.write(address, command, dataBytes);
        } catch (MessageException mEx) {
            boolean disconnectComm = CommunicationErrorHandler.report(mEx);
            connectedProperty.set(!disconnectComm);
            throw mEx;
        }
    }

    @Override
    public void readRegisters(List<Register<?>> registers) throws MessageException {
        // Batch register transfers go straight to ParameterCommunication, with no tracing and no
        // connectedProperty change on error.
        parameterCommunication.readRegisters(registers);
    }

    @Override
    public void writeRegisters(List<Register<?>> registers) throws MessageException {
        parameterCommunication.writeRegisters(registers);
    }



    // ------------------------------------------------------------------
    // Private Helpers
    private void traceData(String messageType, byte address, byte command, byte length, byte[] data) {
        messageViewer.append(messageType, address, command, length, data);
    }

    private void traceCommand(String messageType, CommandInstance command) {
        messageViewer.append(messageType, command);
    }

    private void traceParameter(String messageType, Parameter<?> parameter) {
        messageViewer.append(messageType, parameter);
    }

    private void traceRegister(String messageType, Register<?> register) {
        messageViewer.append(messageType, register);
    }

    /* Appends a line to the message viewer, flagging exception messages. */
    public void trace(String message) {
        // A message containing "exception" or "Exception" gets a "*** " prefix, e.g. "IOException
        // thrown" becomes "*** IOException thrown".
        if (message.contains("exception") || message.contains("Exception")) {
            message = "*** " + message;
        }
        messageViewer.appendline(message);
    }

    public MessageViewerPane getMessageViewer() { return messageViewer; }

}
