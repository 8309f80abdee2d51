/*
 * JAXB holder for one rail: parent, unique id, display name, block type and wrapped phases.
 */
package persistence;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementWrapper;

public class RailTemplate 
{
	@XmlAttribute String parent;
	@XmlAttribute String uniqueId;
	@XmlAttribute String displayName;
	@XmlAttribute String blockType;
	
	@XmlElementWrapper
	PhaseTemplate[] phases;
	
	
	/**
	 * Block type strings for blockType; GENERIC_RAIL is written as GENERIC.
	 */
	class BlockType
	{
		final static String RAIL = "RAIL";
		final static String SOURCE = "SOURCE";
		final static String LOAD = "LOAD";
		final static String GENERIC_RAIL = "GENERIC";
	}
}
