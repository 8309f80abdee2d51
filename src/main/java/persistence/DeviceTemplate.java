/*
 * JAXB holder for one device: name, address, config path, online flag and wrapped phases.
 */
package persistence;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementWrapper;

public class DeviceTemplate 
{
	@XmlAttribute String deviceName;
	@XmlAttribute int address;
	@XmlAttribute String configFilePath;
	@XmlAttribute boolean onLine;
	
	@XmlElementWrapper
	PhaseTemplate[] phases;
}
