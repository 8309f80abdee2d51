package messaging;

import java.util.List;

import javafx.application.Platform;
import javafx.scene.control.TextArea;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;

import target.commandInstance.CommandInstance;
import target.commandInstance.Register;
import target.parameter.Parameter;

/**
 * MessageViewerPane is a pane with a scrollable text window that prints
 * pmbus commands in hexadecimal string format.
 */
public class  MessageViewerPane extends Pane {

    public MessageViewerPane()
    {
        textArea = new TextArea();
        // The text area follows the pane's size minus 2 pixels each way, so it resizes with the
        // pane without any layout code.
        textArea.prefWidthProperty().bind(widthProperty().subtract(2));
        textArea.prefHeightProperty().bind(heightProperty().subtract(2));
        vBox.getChildren().add(textArea);
        getChildren().add(vBox);
    }   //   MessageViewerPane

    public TextArea getTextArea()
    {
        return textArea;
    }   //   getTextArea

    public boolean isShowAllParametersEnabled()
    {
        return bShowAllParameters;
    }   //   isShowAllParametersEnabled

    public void enableShowAllParameters(boolean enable) {
        bShowAllParameters = enable;
    }   //   enableShowAllParameters

    public void append(String info)
    {
        textAreaAppend(info);
    }   //   append

    /**
     * This queues one FX-thread task holding the text and the newline, so no other queued
     * append can land between them.
     */
    public void appendline(String info)
    {
        textAreaAppendLine(info);
    }   // appendline

    protected void append(String messageDirection,
                       Parameter<?> parameter) {
        // Nothing is logged while the parameter's converter reports busy.
        if (parameter.getConverter().isBusy()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        Register<?> register = parameter.getRegister();
        appendRegisterInfo(register, sb);
        // Missing units print as nothing, so the unit text follows the value directly, e.g. value
        // 12 with units "V" gives "value=12V".
        String unit = (parameter.getUnits()==null) ? "" : parameter.getUnits();
        sb.append("=> "+messageDirection+" command="+register.getName()+" parameter="+parameter.getName()
                         +", value="+parameter.getValue()+unit);
        textAreaAppendLine(sb.toString());
    }   //   append

    /**
     * Add a new line to the PMBUS message display
     * @param messageDirection  message direction
     * @param address  PMBUS device address
     * @param command  PMBUS command
     * @param length   PMBUS number of bytes
     * @param dataBytes   PMBUS data value bytes
     */
    protected void append(String messageDirection,
                       byte address, byte command, byte length, byte[] dataBytes) {
        StringBuilder sb = new StringBuilder();
        sb.append(address+".");
        sb.append(command+".");
        sb.append(length+".");
        sb.append(byteArrayToString(dataBytes, length)+" ");
        sb.append("=> "+messageDirection+" command="+byteToString(command)
                      + ", address="+byteToString(address)
                      + ", length=" + byteToString(length));
        sb.append("\n  data=["+byteArrayToString(dataBytes, length)+"]");
        textAreaAppendLine(sb.toString());
    }   //   append

    /**
     * Append a CommandInstance information to the PMBUS message display
     * @param messageDirection
     * @param cmdInstance
     */
    protected void append(String messageDirection, CommandInstance cmdInstance) {
        // This builds the same address[-page].code.[length.]data prefix as appendRegisterInfo.
        // Unlike that method, it prints the whole data array without truncating, and prints the
        // length field only for block-type Register instances.
        StringBuilder sb = new StringBuilder();
        sb.append(byteToString(cmdInstance.getDeviceAddress()));
        if (cmdInstance.getPageNumber()!=null)
            sb.append("-" + cmdInstance.getPageNumber() + ".");
        else
            sb.append(".");
        sb.append(Integer.toHexString(cmdInstance.getCommand().getCode()) + ".");
        if (cmdInstance instanceof Register) {
            Register<?> register = (Register<?>)cmdInstance;
            int dataLength = register.getDataLength();
            if (register.getCommand().isBlockType())
                sb.append(dataLength+".");
        }
        sb.append(byteArrayToString(cmdInstance.getDataByteArray(),
                                    cmdInstance.getDataByteArray().length) + " ");
        sb.append("=> "+messageDirection+" command="+cmdInstance.getCommand().getName());
        textAreaAppendLine(sb.toString());
        List<Parameter<?>> parameters = cmdInstance.getParameters();
        // Per-parameter lines follow only when show-all is enabled. A null list is treated like an
        // empty one.
        if  (parameters==null || !bShowAllParameters)
            return;
        for (Parameter<?> parameter : parameters)
            appendParameter(parameter, DEFAULT_INDENT);
    }   //   append

    protected void append(String messageDirection, Register<?> register) {
        // Registers without a name are not logged at all.
        if (register.getName() == null)
            return;
        StringBuilder sb = new StringBuilder();
        appendRegisterInfo(register, sb);
        sb.append("=> "+messageDirection+" register="+register.getName());
        textAreaAppendLine(sb.toString());
        List<Parameter<?>> parameters = register.getParameters();
        if (!bShowAllParameters)
            return;
        for (Parameter<?> parameter : parameters)
            appendParameter(parameter, DEFAULT_INDENT);
    }   // append

    /**
     * Builds "address[-page].code.[length.]data " with the address and data bytes in hex and the
     * page in decimal. The length field appears only for block-type commands. Data is cut to the
     * register's data length.
     */
    private void appendRegisterInfo(Register<?> register, StringBuilder sb) {
        sb.append(byteToString(register.getDeviceAddress()));
        if (register.getPageNumber()!=null)
            sb.append("-" + register.getPageNumber() + ".");
        else
            sb.append(".");
        sb.append(Integer.toHexString(register.getCommand().getCode()) + ".");
        int dataLength = register.getDataLength();
        if (register.getCommand().isBlockType())
            sb.append(dataLength+".");
        sb.append(byteArrayToString(register.getDataByteArray(), dataLength));
        sb.append(" ");
    }

    private void appendParameter(Parameter<?> parameter, int indent) {
        StringBuilder sb = new StringBuilder();
        for (int i=0; i<indent; i++)
            sb.append(' ');
        sb.append("parameter="+parameter.getName());
        String unit = (parameter.getUnits()==null) ? "" : parameter.getUnits();
        sb.append(", value="+parameter.getValue()+unit);
        textAreaAppendLine(sb.toString());
    }

    /**
     * Append string to the text area on the FX thread and move the caret to the end
     * @param s
     */
    private void textAreaAppend(final String s) {
        // TextArea may only be changed on the FX application thread, and callers can be on
        // communication threads, so the change is queued. Moving the caret to the end keeps the
        // newest text in view.
        Platform.runLater(new Runnable() {
                @Override
                public void run() {
                    textArea.appendText(s);
                    textArea.positionCaret(textArea.getText().length());
                }});
    }

    /**
     * Append string and a newline to the text area on the FX thread and move the caret to the end
     * @param s
     */
    private void textAreaAppendLine(final String s) {
        // Text and newline go in one FX task, so no other queued append can land between them.
        Platform.runLater(new Runnable() {
                              @Override
                              public void run() {
                                  textArea.appendText(s);
                                  textArea.appendText("\n");
                                  textArea.positionCaret(textArea.getText().length());
                              }});
    }   //   textAreaAppendLine

    /**
     * Convert byte value to a hex string (default) or given radix
     * @param b   value
     * @param radixString   null(default)=hex or numeric string value e.g. "10" decimal, "2" binary
     * @return string representation of the value
     */
    public static String byteToString(short b, String radixString) {
        // Hex is the default. A radix string that fails to parse also falls back to hex, because
        // NumberFormatException is an IllegalArgumentException.
        int radix = 16;
        if (radixString != null)
            try {
                radix = Integer.parseInt(radixString);
            }
            catch (IllegalArgumentException e) {
            }
        String s;
        if (radix == 16) {
            s = Integer.toHexString(b).toUpperCase();
            s = StringTools.setHexLength(s, 2);
        }
        else {
            int i = b;
            // Maps negative bytes to their unsigned value, e.g. -1 becomes 255.
            if (i < 0)
                i += 256;
            s = Integer.toString(i, radix);
            // Pads to the digit count of 255 in that radix, e.g. 3 digits for radix 10 and 8 for
            // radix 2.
            int length = (int) Math.ceil(Math.log(256.0) / Math.log(radix));
            s = StringTools.setRadixLength(s, length, radix);
        }
        return s;
    }   //   byteToString

    private String byteToString(byte b) {
        return byteToString(b, null);
    }

    private String byteArrayToString(byte[] bytes, int truncateLength) {
        // A truncate length larger than the array is clamped to the array length. Zero or a
        // negative length gives an empty string.
        int length = Math.min(bytes.length, truncateLength);
        StringBuilder sb = new StringBuilder();
        // Bytes are joined with dots and no trailing dot, so three bytes give two separators.
        for (int i=0; i<(length-1); i++) {
            sb.append(byteToString(bytes[i]));
            sb.append(".");
        }
        if (length > 0)
            sb.append(byteToString(bytes[length-1]));
        return sb.toString();
    }   //   byteArrayToString

    // private fields
    private VBox  vBox = new VBox();
    private TextArea  textArea;
    /**
     * Off by default, so only the summary line of each message is shown.
     */
    private boolean  bShowAllParameters = false;

    final static private int DEFAULT_INDENT = 2;
}   //   class MessageViewerPane
