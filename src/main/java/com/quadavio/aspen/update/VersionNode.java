/*
 * Holds one version rule for update checks: a lower bound, an upper bound and the action for
 * versions in that range, with the bounds kept as strings. JAXB maps the fields to XML attributes
 * of the same names. The constructors and setters never write the value field; the single-version
 * constructors instead put the same string into both min and max.
 */
package com.quadavio.aspen.update;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class VersionNode {
	@XmlAttribute
	private String min;
	@XmlAttribute
	private String max;
	@XmlAttribute(name = "value")
	private String value;
	@XmlAttribute
	private UpdateAction action= UpdateAction.none;

	public VersionNode(){ 
	
	}
	
	public VersionNode(String minVersion, String maxVersion, String action) {
		this.min= minVersion;
		this.max= maxVersion;
		setAction(action);
	}

	public VersionNode(String minVersion, String maxVersion, UpdateAction action) {
		this.min= minVersion;
		this.max= maxVersion;
		this.action= action;
	}
	
	/**
	 * Single-version rule: min and max both hold value.
	 */
	public VersionNode(String value, String action) {
		this(value,value,action);
	}
	
	public VersionNode(String value, UpdateAction action) {
		this(value,value,action);
	}
	
	/**
	 * Requires min to be set; compares the strings exactly, not as parsed versions.
	 */
	public boolean isSingleVersion(){
		return min.equals(max);
	}

	public String getMinVersion() {
		return min;
	}

	public String getMaxVersion() {
		return max;
	}
	
	public UpdateAction getAction() {
		return action;
	}	
	
	public void setMinVersion(String minVersion) {
		this.min= minVersion;
	}
	public void setMaxVersion(String maxVersion) {
		this.max= maxVersion;
	}
	public void setAction(UpdateAction  action) {
		this.action= action;
	}
	public void setAction(String action) {
		try {
			// valueOf needs the exact constant name; other casing, an unknown name or null all end
			// in the catch and give none.
			this.action= UpdateAction.valueOf(action);
		} catch(Exception ex) {
			// unknown action string: fall back to the default action
			this.action= UpdateAction.none;
		}
		
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(" [");
		sb.append( min );
		sb.append( " - " );
		sb.append( max );
		sb.append( "], action=" );		
		sb.append( action );		
		return sb.toString();
	}		
}
