/*
 * Saves a JavaFX Stage whose scene root is a DockingPane to an XML file through JAXB, and rebuilds
 * such a stage from that file. Saving runs createPersistenceTemplate and then marshals the result.
 * Loading unmarshals a template and passes it to rebuildDockingStage, which builds the pane, scene
 * and stage, shows the stage and registers it in the CalveVikManager docking parent map until its
 * window closes. Failures go to StatusReporter instead of being thrown, so callers see only a null
 * stage or a false result. Stage ids come from a static counter that every instance shares.
 */
package calveVik;

import error.StatusReporter;

import java.io.File;
import java.io.FileReader;

import javafx.event.EventHandler;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

public class DockingStagePersistence 
{
	/**
	 * Returns the rebuilt, shown stage, or null when reading or unmarshalling fails; a template
	 * whose rootType does not name a DockingPane gives back the empty, unshown stage from
	 * rebuildDockingStage.
	 */
	public Stage load(String filePath)
	{
		Stage stage = null;
		try
		{
			JAXBContext context = JAXBContext.newInstance(DockingStageTemplate.class);
			Unmarshaller um = context.createUnmarshaller();
			// read without DTDs or external entities
			XMLInputFactory xif = XMLInputFactory.newFactory();
			xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			DockingStageTemplate template;
			// The try-with-resources closes the file reader, and the finally closes the stream
			// reader before it, so both are released even when unmarshalling throws.
			try (FileReader fileReader = new FileReader(filePath))
			{
				XMLStreamReader xsr = xif.createXMLStreamReader(fileReader);
				try
				{
					template = (DockingStageTemplate)um.unmarshal(xsr);
				}
				finally
				{
					xsr.close();
				}
			}
			stage = rebuildDockingStage(template);
		}
		catch (JAXBException e)
		{
			StatusReporter.report("Failed to load persistence from file: " + filePath, e);
		}
		catch (Throwable e)
		{
			StatusReporter.report("Failed to load persistence from file: " + filePath, e);
		}
		return stage;
	}
	
	/**
	 * Always returns a new Stage, but fills and shows it only when the template is non-null and
	 * its rootType names a DockingPane; otherwise the stage comes back empty and hidden. A
	 * non-null template is expected to carry a rootType.
	 */
	public Stage rebuildDockingStage(DockingStageTemplate stageTemplate)
	{
		final Stage stage = new Stage();
		
		if (stageTemplate != null)
		{
			String rootType = stageTemplate.rootType;
			
			// This is a substring match because createPersistenceTemplate stores the fully
			// qualified class name, such as "calveVik.DockingPane".
			if (rootType.contains("DockingPane"))
			{
				double x = stageTemplate.x;
				double y = stageTemplate.y;
				double width = stageTemplate.width;
				double height = stageTemplate.height;
				
				DockingPaneTemplate dockingPaneTemplate = stageTemplate.dockingPaneTemplate;
				DockingPane dockingPane = new DockingPane();
				dockingPane.rebuildDockingPane(dockingPaneTemplate);
				
				// Stylesheets are added by classpath-relative name in this order, and a later
				// sheet wins over an earlier one for rules of equal specificity.
				Scene scene = new Scene(dockingPane);
				scene.getStylesheets().add("app/Aspen.css");
				scene.getStylesheets().add("app/Monitor.css");
				scene.getStylesheets().add("app/Sequence.css");
				scene.getStylesheets().add("app/SendFetch.css");
				
				stage.setX(x);
				stage.setY(y);
				stage.setWidth(width);
				stage.setHeight(height);
				stage.setScene(scene);
				stage.setOnCloseRequest(new EventHandler<WindowEvent>()
						{
							@Override
							public void handle(WindowEvent event) 
							{
								// The root is read when the window closes, so whichever
								// DockingPane is the scene root at that time is the one cleared,
								// disposed and unregistered.
								DockingPane dockingPaneInStage = (DockingPane)stage.getScene().getRoot();
								dockingPaneInStage.clear();
								dockingPaneInStage.dispose();
								CalveVikManager.getInstance().getDockingParentMap().remove(dockingPaneInStage);
							}
						});
				
				// The pane is registered before the stage is shown and is removed again by the
				// close handler above, so the map holds it only while its window is open.
				CalveVikManager.getInstance().getDockingParentMap().put(dockingPane, stage);
				
				stage.show();
			}
		}
		
		return stage;
	}
	
	/**
	 * Returns true only when marshalling completes. A null stage, or a root that is not a
	 * DockingPane, produces a null template, and marshalling null fails into the Throwable branch,
	 * which gives false.
	 */
	public boolean savePersistence(Stage stage, String filePath)
	{
		boolean bResult = false;
		try
		{
			DockingStageTemplate dockingStageTemplate = createPersistenceTemplate(stage);
			
			JAXBContext context = JAXBContext.newInstance(DockingStageTemplate.class);
			Marshaller m = context.createMarshaller();
			m.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE );
			m.marshal(dockingStageTemplate, new File(filePath));
			bResult = true;
		}
		catch (DockingException e)
		{
			StatusReporter.report("Failed to savePersistence: " + this + " to file" + filePath, e);
		}
		catch (JAXBException e)
		{
			StatusReporter.report("Failed to savePersistence: " + this + " to file" + filePath, e);
		}
		catch (Throwable e)
		{
			StatusReporter.report("Failed to savePersistence: " + this + " to file" + filePath, e);
		}
		return bResult;
	}
	
	/**
	 * Returns null for a null stage and for a root that is not a DockingPane, and reports the
	 * latter case; the stage must have a scene. Position and size are read from the live stage,
	 * and the pane's own tree is captured by createDockingPanePersistenceTemplate under the root's
	 * control id.
	 */
	public DockingStageTemplate createPersistenceTemplate(Stage stage) throws DockingException
	{
		DockingStageTemplate dockingStageTemplate = null;
		if (stage != null)
		{
			Parent parent = stage.getScene().getRoot();
			if (parent instanceof DockingPane)
			{
				DockingPane dockingPane = (DockingPane)parent;
				String rootId = dockingPane.getControlId();
				
				dockingStageTemplate = new DockingStageTemplate();
				// Each call takes a new id from the shared counter, so saving the same stage twice
				// stores two different ids.
				dockingStageTemplate.id = getControlId();
				dockingStageTemplate.x = stage.getX();
				dockingStageTemplate.y = stage.getY();
				dockingStageTemplate.width = stage.getWidth();
				dockingStageTemplate.height = stage.getHeight();
				dockingStageTemplate.rootId = rootId;
				dockingStageTemplate.rootType = parent.getClass().getName();
				DockingPaneTemplate dockingPaneTemplate = dockingPane.createDockingPanePersistenceTemplate(rootId);
				dockingStageTemplate.dockingPaneTemplate = dockingPaneTemplate;
			}
			else
			{
				StatusReporter.report("Persistence not implemented for type " + parent.getClass().getName());
			}
		}
			
		return dockingStageTemplate;
	}
	
	/**
	 * Builds ids such as "Stage 0" and then "Stage 1", because SystemViewType.Stage prints its
	 * description and the counter is post-incremented.
	 */
	private String getControlId()
	{
		return SystemViewType.Stage.toString() + " " + (internalNodeId++);
	}
	
	/**
	 * Static, so one sequence is shared by every instance, and it starts at 0 each time the class
	 * is loaded.
	 */
	protected static int internalNodeId = 0;
}
