/*
 * JAXB holder for version and date attributes, both package-private.
 */
package persistence;

import javax.xml.bind.annotation.XmlAttribute;

public class ProjectHeader {

	@XmlAttribute
	String version;
	
	@XmlAttribute
	String date;

}
