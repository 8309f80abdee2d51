package update;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class VersionNode
{
	@XmlAttribute
	private String min;
	@XmlAttribute
	private String max;
	@XmlAttribute(name = "value")
	private String value;
	@XmlAttribute
	private UpdateAction action = UpdateAction.none;
	
	public VersionNode()
	{
	}
	
	/**
	 * constructor using strings to determine action
	 * 
	 * @param minVersion
	 * @param maxVersion
	 * @param action
	 */
	public VersionNode(String minVersion, String maxVersion, String action)
	{
		this.min = minVersion;
		this.max = maxVersion;
		setAction(action);
	}
	
	
	/**
	 * constructor using version and UpdateAction type
	 * 
	 * @param minVersion String
	 * @param maxVersion String
	 * @param action UpdateAction
	 */
	public VersionNode(String minVersion, String maxVersion, UpdateAction action)
	{
		this.min = minVersion;
		this.max = maxVersion;
		this.action = action;
	}
	
	
	/**
	 * constructor using a version string and UpdateAction String type
	 * 
	 * this allows a shorthand for a version node has the same value for both min & max
	 * 
	 * @param value String
	 * @param action String
	 */
	public VersionNode(String value, String action)
	{
		this(value,value, action);
	}
	
	
	/**
	 * constructor using a version string and UpdateAction type
	 * 
	 * this allows a shorthand for version node if min = max
	 * 
	 * @param value String
	 * @param action UpdateAction
	 */
	public VersionNode(String value, UpdateAction action)
	{
		this(value,value, action);
	}
	
	
	public boolean isSingleVersion()
	{
		return min.equals(max);
	}

	public String getMinVersion()
	{
		return min;
	}

	public String getMaxVersion()
	{
		return max;
	}

	public UpdateAction getAction()
	{
		return action;
	}
	
	public void setMinVersion(String minVersion)
	{
		this.min = minVersion;
	}
	
	public void setMaxVersion(String maxVersion)
	{
		this.max = maxVersion;
	}
	
	public void setAction(UpdateAction action)
	{
		this.action = action;
	}
	
	/**
	 * sets the action parameter of this VersionNode
	 * 
	 * @param action the name of one of the UpdateActions
	 * @post if the action name exists, action = that UpdateAction,
	 * 	otherwise action = none.
	 */
	public void setAction(String action)
	{
		try
		{
			this.action = UpdateAction.valueOf(action);
		}
		catch(Exception ex)
		{
			this.action = UpdateAction.none; // default action is none
		}
	}
	
	@Override public String toString()
	{
		StringBuilder sb = new StringBuilder(" [");
		sb.append(min);
		sb.append(" - ");
		sb.append(max);
		sb.append("], action=");
		sb.append(action);
		
		return sb.toString();
	}
}
