/*
 * Holds the outcome of one update lookup, an action and a link, fixed in the constructor and read
 * back through getters.
 */
package com.quadavio.aspen.update;

public class UpdateRetrievalResult {
    private String url = "";
    private UpdateAction updateAction = UpdateAction.none;

    /**
     * The field defaults are overwritten here, so null arguments are stored as null.
     */
    public UpdateRetrievalResult(UpdateAction updateAction, String updateLink) {
        this.updateAction = updateAction;
        url = updateLink;
    }    
        
    public String getUpdateLink() {
        return url;
    }
    
    public UpdateAction getUpdateAction() {
        return updateAction;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UpdateAction(").append(updateAction).append(") @ ").append(url);
        return sb.toString();
    }
    
 
}
