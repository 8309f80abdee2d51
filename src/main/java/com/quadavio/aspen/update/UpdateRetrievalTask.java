/*
 * Runs on a JavaFX background thread to fetch an XML update descriptor and work out which update
 * action applies to the running version. call() asks getWebUpdateInfo() for the version rules.
 * That method gets the server address from UpdateSearchProperties and parses the document. It
 * saves the first url element's text in update_link and gathers the version entries under the
 * element named after the release type. call() then matches the user version against those entries
 * and returns the chosen action with the saved link. getUpdateLink() is only filled in once a
 * parse has found a url element.
 */
package com.quadavio.aspen.update;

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

public class UpdateRetrievalTask extends Task<UpdateRetrievalResult> {
	
	/**
	 * Copied from the UpdateSearchProperties default when the class loads; used when no override
	 * link is configured.
	 */
	protected static final String    SERVER_URL =  UpdateSearchProperties.Default_UPDATE_SEARCH_SITE; 
	
	protected ProductVersion userVersion;
	protected AspenReleaseType releaseType;
	/**
	 * Written only by getWebUpdateInfo(), so it stays null before call() runs or when the document
	 * has no url element.
	 */
	protected String update_link;
	public UpdateRetrievalTask(ProductVersion userVersion, AspenReleaseType releaseType) {
		this.userVersion= userVersion;
		this.releaseType= releaseType;
	}
	
	@Override
	protected UpdateRetrievalResult call() throws  ParserConfigurationException, SAXException, IOException, Exception {
		UpdateRetrievalResult result = null;
		
		try {			
			// Stays none when the list is empty or no entry matches.
			UpdateAction finalAction= UpdateAction.none;
			List<VersionNode> listVersionNodes = getWebUpdateInfo();
			for (VersionNode node: listVersionNodes) {
				ProductVersion minVersion= new ProductVersion(node.getMinVersion());				
				ProductVersion maxVersion= new ProductVersion(node.getMaxVersion());
				
				int cmpToMin = userVersion.compareTo(minVersion);
				int cmpToMax = userVersion.compareTo(maxVersion);
				
				// Exact single-version hit; no later entry may override it, hence the break.
				if (cmpToMin ==0 && cmpToMax ==0) {
					finalAction= node.getAction();
					break;    // we don't need to check more nodes
				} else if (cmpToMin >=0 && cmpToMax <=-1) {
					finalAction = node.getAction();
				}
			}
			
			// include update_link			
			result= new UpdateRetrievalResult(finalAction, getUpdateLink()); 
			return result;				
		} catch (Exception e) {
			// Rethrowing lets the Task end in the failed state with the exception kept for its
			// listeners, rather than succeeding with a null result.
			System.out.println("UpdateRetrievalResult() got Exception. " + e.getMessage());
			throw e;
		}				
	}
	
	public String getUpdateLink(){
		return update_link;
	}
	
	// read user defined property file to get update search link, if exists
	// otherwise, return default server url
	private String getUpdateSearchLink(){
		String serverUrl=SERVER_URL;		
		UpdateSearchProperties property= new UpdateSearchProperties();
		String searchLink= property.getUpdateSearchLink();
		// A blank or whitespace-only override falls back to the default; a non-blank value is used
		// untrimmed.
		if (searchLink!=null && !searchLink.trim().isEmpty()) {
			serverUrl= searchLink;
		}
		return serverUrl;
	}
	
	private List<VersionNode> getWebUpdateInfo() throws ParserConfigurationException, SAXException, UnknownHostException, IOException, Exception
	{
		// Returned empty when the document has no element for the release type.
		List<VersionNode> lstVersionNodes=	new ArrayList<VersionNode>();
		String serverUrl= this.getUpdateSearchLink();
		
		DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
		DocumentBuilder builder=null;
		try {
			// do not resolve external entities from the downloaded document
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);
			builder=factory.newDocumentBuilder();
			
		} catch (ParserConfigurationException e) {
			System.out.println("getWebUpdateInfo() got ParserConfigurationException. " + e.getMessage());
			e.printStackTrace();
			throw e;
		}
		
		try {
			// read file from url
			Document doc = builder.parse(serverUrl);
			
			// Searches the whole document, not just the release-type section; if no url element
			// exists, update_link keeps its earlier value.
			NodeList xmlNodeList = doc.getElementsByTagName("url");
			if (xmlNodeList.getLength() > 0) {
				// return the first node, regardless
				update_link= xmlNodeList.item(0).getTextContent();
			}
			
			// The enum's string form is used as the XML tag name, and DOM tag matching is
			// case-sensitive, so the element name must match exactly.
			String releaseTypeStr= this.releaseType.toString();
			xmlNodeList = doc.getElementsByTagName(releaseTypeStr);
			if (xmlNodeList == null){
				System.out.println(" cannot retrieve info for releaseType: " + releaseTypeStr);
				return lstVersionNodes;
			}
			
			// With no matching elements count is 0 and the empty list is returned.
			int count = xmlNodeList.getLength();
			for (int i=0; i<count; i++) {
				Node xmlReleaseTypeNode= xmlNodeList.item(i);
				
				// Only direct children are examined, so version elements nested deeper are not
				// read.
				NodeList xmlVersionNodeChildren= xmlReleaseTypeNode.getChildNodes();
				int versionEntryCount= xmlVersionNodeChildren.getLength();
				
				// check each childNode to see if it is a "version" type
				for (int j=0; j<versionEntryCount; j++) {
					Node xmlNode= xmlVersionNodeChildren.item(j);
					// Text and comment children have names such as "#text", so this name test also
					// filters out nodes without attributes.
					if (xmlNode.getNodeName().toLowerCase().equals("version")) {
						NamedNodeMap attributes= xmlNode.getAttributes();
						int attributeCount= attributes.getLength();
						
						VersionNode versionNode= new VersionNode();
						
						// A value attribute sets both bounds, e.g. value="2.1" gives
						// min=max="2.1". If value appears alongside min or max, the attribute
						// handled last decides that bound.
						for (int k=0; k<attributeCount; k++) {
							Node attributeNode= attributes.item(k);
							if (attributeNode.getNodeName().toLowerCase().equals("min")) {
								
								versionNode.setMinVersion(attributeNode.getNodeValue());
							}
							else if (attributeNode.getNodeName().toLowerCase().equals("max")) {
								
								versionNode.setMaxVersion(attributeNode.getNodeValue());
							}
							else if (attributeNode.getNodeName().toLowerCase().equals("value")) {
								
								versionNode.setMinVersion(attributeNode.getNodeValue());
								versionNode.setMaxVersion(attributeNode.getNodeValue());
							}
							else if (attributeNode.getNodeName().toLowerCase().equals("action")) {
								
								// Unknown action text becomes none; since VersionNode starts with
								// none, an entry with no action attribute is still kept, with
								// action none.
								versionNode.setAction(attributeNode.getNodeValue());
							}							
							
						}
						
						// validate all 3 fields, then add to list
						if (versionNode.getMinVersion()!=null &&
							versionNode.getMaxVersion()!=null &&
							versionNode.getAction()!=null) {
							
							lstVersionNodes.add(versionNode);
						}
					}										
				}
			}
			return lstVersionNodes;			
		} catch (SAXException e) {
			System.out.println("getWebUpdateInfo() got SAXException. " + e.getMessage());
			e.printStackTrace();
			throw e;
		} catch (UnknownHostException e) {
			System.out.println("getWebUpdateInfo() got UnknownHostException. " + e.getMessage());
			e.printStackTrace();
			throw e;
		} 
		catch (IOException e) {
			System.out.println("getWebUpdateInfo() got IOException. " + e.getMessage());
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			System.out.println("getWebUpdateInfo() got unexpected Exception. " + e.getMessage());
			System.out.println("unexpected Exception stackTrace: " + e.getStackTrace());
			e.printStackTrace();
			throw e;
		}
	}
}
