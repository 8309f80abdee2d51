/*
 * Keeps a set of known command names and a size-bounded history of entered commands, and hands
 * prefix matching to SearchUtility. The library must be supplied, by the second constructor or
 * setLibrary, before getOrderedMatches or hasCommand is called; otherwise library is null.
 */
package search;

import dataType.BoundedLinkedList;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AutoCompleteSearcher
{
    private BoundedLinkedList<String> history;
    private Set<String> library;

    public AutoCompleteSearcher( int historySize )
    {
        init( historySize );
    }

    public AutoCompleteSearcher( int historySize, List<String> commands )
    {
        init( historySize );
        setLibrary( commands );
    }

    private void init( int historySize )
    {
        loadHistory( historySize );
    }

    public void loadHistory( int historySize )
    {
        // Replaces the current history with a new empty list, which discards earlier entries.
        this.history = new BoundedLinkedList<>( historySize );
    }

    public void setLibrary( List<String> commands )
    {
        // Copying into a HashSet removes duplicate names and detaches this set from the caller's
        // list.
        this.library = new HashSet<>( commands );
    }

    public Set<String> getLibrary()
    {
        return library;
    }

    public List<String> getOrderedMatches( String request )
    {
        return SearchUtility.getOrderedMatches( request, library, history );
    }

    public boolean hasCommand( String commandName )
    {
        return library.contains( commandName );
    }

    public List<String> getHistoryList()
    {
        // Returns the live history list itself.
        return history;
    }

    public void addToHistory( String command )
    {
        history.add( command );
    }
}
