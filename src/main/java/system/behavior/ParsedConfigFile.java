/*
 * Holds six public, initially empty String-to-String maps in user and default pairs for plain, "2"
 * and global variants, open to direct access by any class.
 */
package system.behavior;

import java.util.HashMap;
import java.util.Map;

public class ParsedConfigFile {

    public Map<String, String> userStore = new HashMap<String, String>();
    public Map<String, String> defaultStore = new HashMap<String, String>();

    public Map<String, String> userStore2 = new HashMap<String, String>();
    public Map<String, String> defaultStore2 = new HashMap<String, String>();

    public Map<String, String> userStoreGlobal = new HashMap<String, String>();
    public Map<String, String> defaultStoreGlobal = new HashMap<String, String>();
}
