/*
 * Binds a root XML element that holds id and version attributes plus a system template and a
 * perspective template, and reads or writes it with JAXB. load unmarshals a fresh instance from a
 * file, copies its two child templates into this object and sets the system template's project
 * directory to the file's folder. save marshals this object with indented output and then passes
 * the same file to the system template's saveConfig. Both report failures through StatusReporter
 * and return false instead of throwing.
 */
package persistence;

import calveVik.CalveVikTemplate;

import error.StatusReporter;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "aspenTemplate")
public class AspenTemplate {
    @XmlAttribute
    public String id;
    @XmlAttribute
    public String version;

    @XmlElement(name = "systemTemplate")
    public SystemTemplate systemTemplate;
    /**
     * Serialized under the element name perspective, so XML files use that tag rather than the
     * field or type name.
     */
    @XmlElement(name = "perspective")
    public CalveVikTemplate calveVikTemplate;

    /**
     * JAXB needs a no-argument constructor to create the root when unmarshalling; this one also
     * gives id and version their defaults.
     */
    public AspenTemplate() {
        this.id = "powerNavigator";
        this.version = "1.0";
    }

    public AspenTemplate(SystemTemplate systemTemplate, CalveVikTemplate calveVikTemplate) {
        // Calls this() first so the default id and version are set before the child templates are
        // attached.
        this();
        this.systemTemplate = systemTemplate;
        this.calveVikTemplate = calveVikTemplate;
    }

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(new StringBuilder("AspenTemplate: id=").append(this.id).append(", version = ").append(this.version).append("\n").toString());
        strBuilder.append(new StringBuilder("AspenTemplate: ").toString());
        // Calls toString on both child templates, so both must be non-null here.
        strBuilder.append(new StringBuilder(" DockingBaseTemplate: ").append(this.systemTemplate.toString()).append("\n").toString());
        strBuilder.append(new StringBuilder(" StageTemplate: ").append(this.calveVikTemplate.toString()).append("\n").toString());
        return strBuilder.toString();
    }

    public boolean load(File file) {
        boolean bResult = false;
        try {
            assert file.exists();

            JAXBContext context = JAXBContext.newInstance(AspenTemplate.class);
            Unmarshaller um = context.createUnmarshaller();
            // The unmarshalled object is a separate instance; only its two child templates are
            // copied, so this object's id and version keep their current values.
            AspenTemplate template = (AspenTemplate) um.unmarshal(file);
            this.systemTemplate = template.systemTemplate;
            this.calveVikTemplate = template.calveVikTemplate;
            // projectDirectory is not taken from the XML but set from the folder holding the
            // loaded file; if the file had no system template element this step throws, and the
            // catch below reports it and returns false.
            this.systemTemplate.projectDirectory = file.getParentFile();

            bResult = true;
        } catch (JAXBException e) {
            StatusReporter.report(new StringBuilder("Failed to load PowerNavigator persistence data from file: ").append(file.getAbsolutePath()).toString(), e);
        } catch (Throwable e) {
            StatusReporter.report(new StringBuilder("Failed to load PowerNavigator persistence data from file: ").append(file.getAbsolutePath()).toString(), e);
        }
        return bResult;
    }

    public boolean save(File file) {
        boolean bResult = false;
        try {
            JAXBContext context = JAXBContext.newInstance(AspenTemplate.class);
            Marshaller m = context.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            m.marshal(this, file);

            // saveConfig runs only after the XML was marshalled without error, and it receives the
            // same file.
            this.systemTemplate.saveConfig(file);
            bResult = true;
        } catch (JAXBException e) {
            StatusReporter.report(new StringBuilder("Failed to save PowerNavigator persistence to file").append(file.getAbsolutePath()).toString(), e);
        } catch (Throwable e) {
            StatusReporter.report(new StringBuilder("Failed to save PowerNavigator persistence to file").append(file.getAbsolutePath()).toString(), e);
        }
        return bResult;
    }
}
