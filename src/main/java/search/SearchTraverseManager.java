/*
 * Holds the current search matches with a movable selection, plus a flag recording whether a
 * search was tried. The navigation methods do nothing until setMatches has been called.
 */
package search;

import dataType.SelectionList;

import java.util.List;

public class SearchTraverseManager
{
    public void resetIndex()
    {
        if ( matches != null )
            matches.resetIndex();
    }

    public void decrementItem()
    {
        if ( matches != null )
            matches.decrementIndex();
    }

    public void incrementItem()
    {
        if ( matches != null )
            matches.incrementIndex();
    }

    public String getCurrentItem()
    {
        // Before any setMatches call, the empty string is returned as the current item.
        if ( matches == null )
            return "";
        else
            return matches.getSelection();
    }

    public void setMatches( List<String> matches )
    {
        // Each call replaces the previous list, and its index, with a new SelectionList.
        this.matches = new SelectionList<>( true, matches );
    }

    public void setSearchAttempted( boolean searchAttempted )
    {
        this.searchAttempted = searchAttempted;
    }

    public boolean wasSearchAttempted()
    {
        return searchAttempted;
    }

    private boolean searchAttempted = false;
    private SelectionList<String> matches;
}
