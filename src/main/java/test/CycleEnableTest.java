/*
 * Drives a device through timed off/on cycles from a small Swing window. Run parses the hex
 * address and the times in seconds. It builds and connects the device if the power system lacks
 * it, then calls runTest, which starts a background thread. That thread writes disableDevice's
 * byte, waits the off time, writes enableDevice's byte, waits the on time, and repeats until the
 * duration passes or Stop sets the shared abort flag. Every exit path writes the disable byte and
 * clears the flag.
 */
package test;

import app.ApplicationManager;

import exceptions.MessageException;

import hardware.DspGroup;
import hardware.HardwareAccess;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javafx.application.Platform;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import messaging.MessageCenter;

import setup.DeviceDiscovery;
import setup.ScannedDevice;

import system.Device;
import system.PowerSystem;

import target.commandInstance.Register;

public class CycleEnableTest {
	
	/**
	 * Shared between the Swing event thread, which sets it on Run and Stop, and the cycling
	 * thread, which polls and clears it; volatile makes each write visible to the other thread.
	 */
	private transient volatile boolean abortOperation = false;
	
	private MessageCenter messageCenter = new MessageCenter();
	
	public CycleEnableTest() {
		DspGroup dspGroup = new DspGroup();
		
		/*
			Links up the hardware to the software via message center
		 */
		dspGroup.setHardwareAccess(this.messageCenter);
		HardwareAccess hardwareAccess = DspGroup.getHardwareAccess();
	}
	
	public void setAbortOperation(boolean abort) {
		this.abortOperation = abort;
	}
	
	public boolean getAbortOperation() {
		return abortOperation;
	}
	
	public static void main(String[] args) {
		// Starts the JavaFX runtime, since this class is not a JavaFX Application, before
		// ApplicationManager and the test object are built.
		Platform.startup(() -> {});
		new ApplicationManager();
		final CycleEnableTest test = new CycleEnableTest();
		
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JFrame frame = new JFrame("Cycle On/Off Test");  
			    JPanel contentPane = new JPanel();
			    
			    JLabel deviceAddressLabel = new JLabel("Device Address (HEX)");
			    final JTextField address = new JTextField("20");
			    JLabel onTimeLabel = new JLabel("On time (s)");
			    final JTextField onTime = new JTextField("1");
			    onTime.setSize(new Dimension(40, 30));
			    JLabel offTimeLabel = new JLabel("Off time (s)");
			    final JTextField offTime = new JTextField("1");
			    JLabel testDurationLabel = new JLabel("Test duration (s)");
			    final JTextField testDuration = new JTextField("10000");
			    JButton goButton = new JButton("Run");
			    goButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Clears any earlier Stop so the new run does not end after its first off
						// period.
						test.setAbortOperation(false);
						
						Double onTimeVal = Double.parseDouble(onTime.getText());
						Double offTimeVal = Double.parseDouble(offTime.getText());
						Double testDurationVal = Double.parseDouble(testDuration.getText());
						// Parsed as hex and narrowed to a byte: the default "20" gives 0x20 (32),
						// while "A0" wraps to -96. An unparsable field throws on the event thread
						// and no test starts.
						byte deviceAddress = (byte)Integer.parseInt(address.getText(), 16);
						
						// The chip at that address is scanned and built once, as the wizard scan
						// does, and connected so that its registers reach the bus.
						if(PowerSystem.getInstance().getDevice(deviceAddress) == null) {
							ScannedDevice scannedDevice = DeviceDiscovery.scan(deviceAddress, ApplicationManager.getInstance().getProperties().includeLegacyScan());
							Device device = ApplicationManager.getInstance().buildDevice(scannedDevice, false);
							PowerSystem.getInstance().getDevices().add(device);
							device.connectedProperty().set(true);
						}
						
						CycleEnableTest.runTest(test, deviceAddress, onTimeVal, offTimeVal, testDurationVal);
					}
			    });
			    JButton stopButton = new JButton("Stop");
			    stopButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						test.setAbortOperation(true);
					}
			    });
			    
			    contentPane.add(deviceAddressLabel);
			    contentPane.add(address);
			    contentPane.add(onTimeLabel);
			    contentPane.add(onTime);
			    contentPane.add(offTimeLabel);
			    contentPane.add(offTime);
			    contentPane.add(testDurationLabel);
			    contentPane.add(testDuration);
			    contentPane.add(goButton);
			    contentPane.add(stopButton);
			    
			    frame.setMinimumSize(new Dimension(400, 400));
			    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			    frame.setContentPane(contentPane);
			    frame.setVisible(true);
			}
		});
	}
	
	/**
	 * Returns at once; the cycle runs on a new thread so the Swing event thread stays free to
	 * handle Stop.
	 */
	static void runTest(final CycleEnableTest test, final byte deviceAddress, final Double onTime, final Double offTime, final Double duration) {
		Thread helperThread = new Thread() {
			@Override
		    public void run() {
		    	long currentTime = System.currentTimeMillis();
		    	
		    	// Converts seconds to milliseconds, truncated: the default 10000 s gives
		    	// 10,000,000 ms.
		    	long durationMillis = (long)((duration) * 1000);
		    	
		    	long endTime = currentTime + durationMillis;
		    	
		    	do {
		    		currentTime = System.currentTimeMillis();
		    		// The end time is checked only at the top of each cycle, so a run can overrun
		    		// by up to one off plus one on period. With 1 s each and a 10 s duration,
		    		// checks fall at about 0, 2, 4 … 10 s.
		    		if(currentTime >= endTime) {
		    			disableDevice(deviceAddress);
		    			test.setAbortOperation(false);
		    			return;
		    		}
		    			
		    		disableDevice(deviceAddress);
		    		
		    		delay(offTime);
		    		
		    		// Abort is polled after the off delay and again after the on delay, so a Stop
		    		// takes effect only when the current delay finishes.
		    		if(test.getAbortOperation()) {
		    			disableDevice(deviceAddress);
		    			test.setAbortOperation(false);
		    			return;
		    		}
		    		
		    		enableDevice(deviceAddress);
		    		
		    		delay(onTime);
		    	} while(!test.getAbortOperation());
		    	
		    	disableDevice(deviceAddress);
		    	
		    	test.setAbortOperation(false);
		    }
		};
		helperThread.start();
	}
	
	private static void disableDevice(byte deviceAddress) {
		byte[] dataArray = new byte[] { (byte)0x40 };
		
		writeOperation(deviceAddress, dataArray);
	}
	
	private static void enableDevice(byte deviceAddress) {
		byte[] dataArray = new byte[] { (byte)0x80 };
		
		writeOperation(deviceAddress, dataArray);
	}
	
	/**
	 * Relies on the device already being in the power system, which the Run handler ensures before
	 * runTest.
	 */
	private static void writeOperation(byte deviceAddress, byte[] dataArray) {
		// The OPERATION register of the chip's first page, from the device built at Run.
		Register<?> register = PowerSystem.getInstance().getDevice(deviceAddress).getPhase(0).getRegister("OPERATION");
		
		register.setData(dataArray);
		
		try {
			HardwareAccess hardwareAccess = DspGroup.getHardwareAccess();
			hardwareAccess.write(register);
		}
		
		catch(MessageException e) {
			// A failed write is only printed, so the cycle goes on to its next step.
			e.printStackTrace();
		}
	}
	
	private static void delay(Double waitTime) {
		try {
			// Fractional seconds are truncated to whole milliseconds; an interrupt is printed and
			// the delay ends early.
			Thread.sleep((long)(waitTime * 1000));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
