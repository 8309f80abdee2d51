/*
 * Holds one process-wide HardwareAccess; an instance setter fills the static field that the static
 * getter returns.
 */
package hardware;

public class DspGroup {
	private static HardwareAccess hardwareAccess;
	
	public void setHardwareAccess(HardwareAccess hardwareAccess){
		DspGroup.hardwareAccess = hardwareAccess;
	}
	
	public static HardwareAccess getHardwareAccess(){
		return hardwareAccess;
	}
	
	
}
