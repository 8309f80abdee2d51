/*
 * Exposes the list of allowed values of type T.
 */
package target.parameter;

import java.util.List;

public interface Listable<T>
{
	List<T> getList();
}
