/*
 * JAXB holder for one phase id, which toString also returns.
 */
package persistence;

import javax.xml.bind.annotation.XmlAttribute;

public class PhaseTemplate 
{
	@XmlAttribute String phaseId;

	
	@Override
	public String toString()
	{
		return phaseId;
	}
	
}
