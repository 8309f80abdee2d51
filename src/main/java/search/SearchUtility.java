/*
 * Filters a command set by case-insensitive prefix and returns the hits sorted.
 */
package search;

import dataType.BoundedLinkedList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class SearchUtility
{
    public static List<String> getOrderedMatches( String request, Set<String> library,
                                                  BoundedLinkedList<String> history )
    {
        String upperCaseRequest = request.toUpperCase();
        List<String> matches = new ArrayList<String>();

        // For example, request "ab" with library {"Abc", "xab", "ABd"} keeps "Abc" and "ABd", each
        // in its original spelling.
        for ( String item : library )
            if ( item.toUpperCase().startsWith( upperCaseRequest ) )
                matches.add( item );

        // sort the matches
        Collections.sort( matches );

        // Natural String order is case-sensitive, so the example comes back as [ABd, Abc].
        return matches;
    }
}
