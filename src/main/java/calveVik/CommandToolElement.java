/*
 * JAXB-mapped saved state of one command tool. It holds an id attribute, three boolean view flags
 * and a target phase name, plus an ordered set of command labels written as nested elements.
 */
package calveVik;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * persistence element class
 *
 */
@XmlRootElement(name = "CommandTool")
public class CommandToolElement
{
    @XmlAttribute
    String id;

    @Override
    public String toString()
    {
        return id;
    }

    @XmlAttribute
    boolean concise = true;

    @XmlAttribute
    boolean addressBit = true;

    @XmlAttribute
    String targetPhaseName = "";

    @XmlAttribute
    boolean trackSelectedRail = true;

    @XmlElementWrapper(name = "CommandLabelSet")
    @XmlElement(name = "CommandLabel")
    protected Set<String> commandLabelSet = new LinkedHashSet<>(); // for display order
}
