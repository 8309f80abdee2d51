package calveVik;

/**
 * Checked exception for a docking layout that cannot be saved or rebuilt.
 */
public class DockingException extends Exception {

    public DockingException(String message) {
        super(message);
    }
    
}
