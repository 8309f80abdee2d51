package target.parameter;

/**
 * Interface that indicates this Parameter type can be shown as a humanly readable string.
 */

public interface HumanReadable
{
    /**
     * @return the humanly readable string representation of the parameter.
     */
    String getConfigString();
}
