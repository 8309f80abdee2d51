/*
 * Pair of update action and link produced by the retrieval task, fixed after construction;
 * AutoUpdateHandler treats a null link, a null action or none as no update.
 */
package update;

public class UpdateRetrievalResult {
	private String url = "";
	private UpdateAction updateAction = UpdateAction.none;

	/**
	 * The constructor overwrites the field defaults, so null arguments stay null.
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
		sb.append("UpdateAction(");
		sb.append(updateAction);
		sb.append(") @ ");
		sb.append(url);
		return sb.toString();
	}

}
