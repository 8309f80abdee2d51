package dataType;

import java.util.ArrayList;
import java.util.List;

/**
 * Node element of a tree.
 */
public class Node<T> {

	private T content;
	private Node<T> parentNode;
	private ArrayList<Node<T>> childNodes = new ArrayList<>();

	/**
	 * Create a new node with the specified content and the parent node
	 * that this child node belongs to.
	 *
	 * @param content content held by this node.
	 * @param parentNode parent node of this node.
	 */
	public Node(T content, Node<T> parentNode) {
		this.content = content;
		this.parentNode = parentNode;
	}

	/**
	 * Return the content of this node.
	 *
	 * @return the content of this node.
	 */
	public T getContent() {
		return content;
	}

	/**
	 * Return the list of all children of this node. Shall be empty for
	 * leaf nodes.
	 *
	 * @return list containing all children of this node.
	 */
	public List<Node<T>> getChildren() {
		// This returns the live list, and Tree edits children through it directly.
		return childNodes;
	}

	public Node<T> getParentNode() {
		return parentNode;
	}

	/**
	 * Only the back link is changed; the node is not added to or removed from any children list.
	 */
	public void setParentNode(Node<T> parentNode) {
		this.parentNode = parentNode;
	}
}
