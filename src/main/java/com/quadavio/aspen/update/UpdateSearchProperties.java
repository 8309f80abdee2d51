/*
 * Reads a plain key=value file from the application's top directory once, in the constructor,
 * looking for an override of the update search address. Without the file or the key, the built-in
 * default address is kept.
 */
package com.quadavio.aspen.update;

import com.quadavio.aspen.common.AspenPath;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class UpdateSearchProperties {
	
	public UpdateSearchProperties(){
		loadProperties();			
	}
	
	private void loadProperties() {
		File directory = AspenPath.getTopDirectory();
	    File propertyFile = new File(directory, PROPERTY_FILE_NAME);
	    boolean bExist = propertyFile.exists();
	    System.out.println("propertyFile.exists? : " + bExist + ". propertyFile: " + propertyFile.getAbsolutePath());    
	    if (bExist) {
	      // Try-with-resources closes both readers even when reading fails.
	      try (FileReader fileReader = new FileReader(propertyFile);
	          BufferedReader bufferedReader = new BufferedReader(fileReader)) {
	        String oneLine;
	        while ((oneLine = bufferedReader.readLine()) != null) {
	          if (!oneLine.contains("="))
	            continue;
	          int sentinel = oneLine.indexOf("=");
	          String propertyString = oneLine.substring(0, sentinel);
	          String propertyValue = oneLine.substring(sentinel + 1);
	          // Key comparison ignores case but not spaces, so " searchUrl" does not match; the
	          // first matching line wins.
	          if (propertyString.equalsIgnoreCase(SEARCH_URL_TAG)){
	        	  searchLink=propertyValue;
	        	  break;
	          } 	          
	        }	        
	      } catch (IOException e) {
	          // A read error is only printed; searchLink keeps the default or any value already
	          // found.
	          e.printStackTrace();
	      } 	    	
	    }		
	}
	
	public String getUpdateSearchLink(){
		return searchLink;
	}
	
	/**
	 * The field initializer runs before the constructor body, so the value loadProperties()
	 * assigns is not overwritten by this default.
	 */
	private String searchLink= Default_UPDATE_SEARCH_SITE;
	
	private static final String SEARCH_URL_TAG= "searchUrl";
	protected static String Default_UPDATE_SEARCH_SITE =  "http://updates.example/pn/latest.xml";	
	
	private static final String PROPERTY_FILE_NAME = "Update_Properties.ini";
}
