package update;

import com.quadavio.aspen.common.update.AspenReleaseType;
import com.quadavio.aspen.common.update.ProductVersion;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javafx.concurrent.Task;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 
 * UpdateRetrievalTask runs the Task getWebUpdateInfo to get online
 * update information for a defined AspenReleaseType,
 * then finds the one UpdateAction type for the given user's ProductVersion.
 * A set of UpdateAction type update actions are defined in "UpdateAction.java".
 * If this user's ProductVersion is not found, the default
 * is UpdateAction.none, which will be the only value assigned to the task's
 * State.Succeeded UpdateAction object.
 * 
 * Exceptions are passed on to the Task, so a failed retrieval ends the Task
 * in its failed state.
 */
public class UpdateRetrievalTask extends Task<UpdateRetrievalResult>
{
	protected static final String SERVER_URL =
		UpdateSearchProperties.Default_UPDATE_SEARCH_SITE; // assign the default link
	
	protected ProductVersion userVersion;
	protected AspenReleaseType releaseType;
	protected String update_link;
	
	public UpdateRetrievalTask(ProductVersion userVersion,
		AspenReleaseType releaseType)
	{
		this.userVersion = userVersion;
		this.releaseType = releaseType;
	}
	
	@Override protected UpdateRetrievalResult call()
		throws ParserConfigurationException, SAXException, IOException, Exception
	{
		UpdateRetrievalResult result = null;
		try
		{
			// by default, no update action is assigned
			UpdateAction finalAction = UpdateAction.none;
			
			// see if there are any UpdateAction values for this user's ProductVersion
			List<VersionNode> listVersionNodes = getWebUpdateInfo();
			for (VersionNode node : listVersionNodes)
			{
				ProductVersion minVersion = new ProductVersion(node.getMinVersion());
				ProductVersion maxVersion = new ProductVersion(node.getMaxVersion());
				int cmpToMin = userVersion.compareTo(minVersion);
				int cmpToMax = userVersion.compareTo(maxVersion);
	
				// check for this user's ProductVersion among
				// VersionNode objects retrieved from web
				if (cmpToMin == 0 && cmpToMax == 0)
				{
					finalAction = node.getAction();
					break;
				}
				else if (cmpToMin >= 0 && cmpToMax <= -1)
				{
					finalAction = node.getAction();
				}
			}
	
			result = new UpdateRetrievalResult(finalAction, getUpdateLink());
			return result;
		}
		catch (Exception e)
		{
			// pass the exception on to the Task so it ends in the failed state
			System.out.println("UpdateRetrievalResult() got Exception. " + e.getMessage());
			throw e;
		}
	}
	
	/**
	 * get the latest Aspen download link read from the update information
	 * @return update_link the link to latest Aspen for the user
	 */		
	public String getUpdateLink()
	{
		return update_link;
	}
	
	/**
	 * method to get the XML Update Search Link
	 * If the property file returns a non-empty link, use that link
	 * @return default Update site or the value taken from the .ini property file
	 */
	private String getUpdateSearchLink()
	{
		// start with default
		String serverUrl = SERVER_URL;
		
		// replace with version from the property page (if it exists and is not empty)
		UpdateSearchProperties property = new UpdateSearchProperties();
		String searchLink = property.getUpdateSearchLink();
		if(null != searchLink && false == searchLink.trim().isEmpty())
		{
			serverUrl = searchLink;
		}
		return serverUrl;
	}
	
	/**
	 * 
	 * @return lstVersionNodes - a List<VersionNode> object
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws UnknownHostException
	 * @throws IOException
	 * @throws Exception
	 */
	private List<VersionNode> getWebUpdateInfo()
		throws ParserConfigurationException, SAXException,
		UnknownHostException, IOException, Exception
	{
		List<VersionNode> lstVersionNodes = new ArrayList<VersionNode>();
		String serverUrl = getUpdateSearchLink();
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try
		{
			// the document comes from the network, so external entities are not resolved
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);
			builder = factory.newDocumentBuilder();
		}
		catch (ParserConfigurationException e)
		{
			System.out.println("getWebUpdateInfo() got ParserConfigurationException. " + e.getMessage());
			e.printStackTrace();
			throw e;
		}
		
		try
		{
			Document doc = builder.parse(serverUrl);
			NodeList xmlNodeList = doc.getElementsByTagName("url");
			if(xmlNodeList.getLength() > 0)
			{
				update_link = xmlNodeList.item(0).getTextContent();
			}
			
			String releaseTypeStr = releaseType.toString();
			xmlNodeList = doc.getElementsByTagName(releaseTypeStr);
			if(xmlNodeList == null)
			{
				System.out.println(" cannot retrieve info for releaseType: " + releaseTypeStr);
				return lstVersionNodes;
			}

			int count = xmlNodeList.getLength();
			for (int i = 0; i < count; i++)
			{
				Node xmlReleaseTypeNode = xmlNodeList.item(i);
				NodeList xmlVersionNodeChildren = xmlReleaseTypeNode.getChildNodes();
				int versionEntryCount = xmlVersionNodeChildren.getLength();
				for (int j = 0; j < versionEntryCount; j++)
				{
					Node xmlNode = xmlVersionNodeChildren.item(j);
					if (xmlNode.getNodeName().toLowerCase().equals("version"))
					{
						NamedNodeMap attributes = xmlNode.getAttributes();
						int attributeCount = attributes.getLength();
						VersionNode versionNode = new VersionNode();
						for (int k = 0; k < attributeCount; k++)
						{
							Node attributeNode = attributes.item(k);
							if (attributeNode.getNodeName().toLowerCase().equals("min"))
							{
								versionNode.setMinVersion(attributeNode.getNodeValue());
							}
							else if (attributeNode.getNodeName().toLowerCase().equals("max"))
							{
								versionNode.setMaxVersion(attributeNode.getNodeValue());
							}
							else if (attributeNode.getNodeName().toLowerCase().equals("value"))
							{
								versionNode.setMinVersion(attributeNode.getNodeValue());
								versionNode.setMaxVersion(attributeNode.getNodeValue());
							}
							else if (attributeNode.getNodeName().toLowerCase().equals("action"))
							{
								versionNode.setAction(attributeNode.getNodeValue());
							}
						}
						if (versionNode.getMinVersion() != null &&
							versionNode.getMaxVersion() != null && versionNode.getAction() != null)
						{
							lstVersionNodes.add(versionNode);
						}
					}
				}
			}
			return lstVersionNodes;
		}
		catch (SAXException e)
		{
			System.out.println("getWebUpdateInfo() got SAXException. " + e.getMessage());
			e.printStackTrace();
			throw e;
		}
		catch (UnknownHostException e)
		{
			System.out.println("getWebUpdateInfo() got UnknownHostException. " + e.getMessage());
			e.printStackTrace();
			throw e;
		}
		catch (IOException e)
		{
			System.out.println("getWebUpdateInfo() got IOException. " + e.getMessage());
			e.printStackTrace();
			throw e;
		}
		catch (Exception e)
		{
			System.out.println("getWebUpdateInfo() got unexpected Exception. " + e.getMessage());
			System.out.println("unexpected Exception stackTrace: " + e.getStackTrace());
			e.printStackTrace();
			throw e;
		}
	}
}
