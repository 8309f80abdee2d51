package calveVik;

import error.StatusReporter;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import javafx.stage.Stage;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

/**
 * Persist/save the CalveVik state to persistence storage ( i.e. disk file).
 * This includes all DockingBase and Stages (with Scenes mounted inside) used for the dual stage/scene architecture.
 *   DockingBase
 *   DockingPane
 *   DockingStage
 *   
 * This is also used to restore the state of the storage to the docking framework.
 * @see CalveVikTemplate
 */
public class CalveVikPersistence {
	/** load a file to the persistence template
	 * @param filePath - the path of the file in persistent storage
	 * @return the template loaded from the file or null if it could not be loaded.
	 */
	public static CalveVikTemplate loadPersistence(String filePath) {
		// Stays null unless unmarshalling completes, so every failure reaches the caller as a null
		// return rather than an exception.
		CalveVikTemplate template = null;
		
		try{
			JAXBContext context;
			context = JAXBContext.newInstance(CalveVikTemplate.class);
			
			Unmarshaller um = context.createUnmarshaller();
			// parse without DTDs or external entities
			XMLInputFactory xif = XMLInputFactory.newFactory();
			xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			// The file is read through this configured reader, so the two settings above apply to
			// the unmarshal below.
			try (FileReader fileReader = new FileReader(filePath)) {
				XMLStreamReader xsr = xif.createXMLStreamReader(fileReader);
				try {
					template = (CalveVikTemplate)um.unmarshal(xsr);
				} finally {
					xsr.close();
				}
			}
		} 
		catch(JAXBException e){
	    	StatusReporter.report("Failed to load docking framework persistence data from file: " + filePath, e);
	    }
	    catch(Throwable t){
	    	// Catches everything else too, such as a missing file or a root of another type
	    	// failing the cast, so this method never throws.
	    	StatusReporter.report("Failed to load docking framework persistence data from file: " + filePath, t);
	    }
		return template;
	}
	
	
	/**
	 * rebuild a CalveVik state from the template definition.
	 * @param frameworkTemplate - the persistence data to rebuild
	 * @return the list of DockingBase's that were rebuilt from the template.
	 */
	public static List<DockingBase> rebuildCalveVik(CalveVikTemplate frameworkTemplate) {
		List<DockingBase> dockingBaseList = null;
		// A null template yields a null list, not an empty one; callers must check.
		if(frameworkTemplate != null) {
			dockingBaseList = new ArrayList<DockingBase>();
			// Bases are rebuilt first and returned in the order they appear in the file.
			for(DockingBaseTemplate baseTemplate : frameworkTemplate.dockingBaseTemplateList) {
				DockingBase dockingBase = new DockingBase();
				dockingBase.rebuildDockingBase (baseTemplate);
				dockingBaseList.add(dockingBase);
			}
			// Stages are rebuilt after the bases and are not added to the returned list.
			for(DockingStageTemplate stageTemplate : frameworkTemplate.stageTemplateList) {
				DockingStagePersistence stagePersistence = new DockingStagePersistence();
				stagePersistence.rebuildDockingStage (stageTemplate);
			}
		}
		
		return dockingBaseList;
	}

	
	/**
	 * Save the persistence description for a CalveVik state presented in CalveVikTemplate
	 * 
	 * @param template - the persistence data to save
	 * @param filePath - the path of the file to be saved
	 * @return true if file is saved
	 */
	public static boolean savePersistence(CalveVikTemplate template, String filePath) {
		boolean bResult = false;
		// Checked only when assertions are enabled; otherwise a null template fails inside
		// marshal, is reported below, and false is returned.
		assert template != null : "savePersistence() - template is null.";
		try {
			JAXBContext context;
			context = JAXBContext.newInstance(CalveVikTemplate.class);
			Marshaller m = context.createMarshaller();
		
			// for pretty-print XML in JAXB
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		
			// Creates the file or overwrites an existing one at filePath.
			m.marshal(template, new File(filePath));
			// Reached only when marshal returned without throwing.
			bResult = true;
		}
		catch(JAXBException e) {
        	StatusReporter.report("Failed to save calveVik persistence to file" + filePath, e);
        }
        catch(Throwable t) {
        	StatusReporter.report("Failed to save calveVik persistence to file" + filePath, t);
        }
		return bResult;
	}

	
	/**
	 * create a persistence template from the events/nodes in the docking framework.
	 * @param dockingBaseList - the list of DockingBase s that are created
	 * @param dockingStageList - the list of the Stages that are to be saved.
	 * @return the persistence template description for the given docking base and stage list.
	 * @throws DockingException 
	 */
	public static CalveVikTemplate createPersistenceTemplate (List<DockingBase> dockingBaseList, List<Stage> dockingStageList) throws DockingException {
		CalveVikTemplate calveVikTemplate = new CalveVikTemplate();
		// Same value as the field default, so a saved template always carries the id GUI.
		calveVikTemplate.id = "GUI";
		
		// for each Stage, create its template
		for(Stage stage : dockingStageList) {
			DockingStagePersistence stagePersistence = new DockingStagePersistence();
			// A DockingException from any stage or base ends the build and propagates; no partial
			// template is returned.
			DockingStageTemplate dockingStageTemplate = stagePersistence.createPersistenceTemplate(stage);
			calveVikTemplate.addToStageList(dockingStageTemplate);
		}
		
		// for each DockingBase, create its template
		for(DockingBase dockingBase : dockingBaseList) {
			DockingBaseTemplate dockingBaseTemplate = dockingBase.createDockingBasePersistenceTemplate();
			calveVikTemplate.addToDockingBaseList(dockingBaseTemplate);
		}
		
		return calveVikTemplate;
	}
}
