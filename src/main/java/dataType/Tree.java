package dataType;

import java.util.Iterator;

/**
 * Tree data type.
 */
public class Tree<T> {

	private Node<T> rootNode;

	/**
	 * Create a new tree data structure with a root node and its
	 * corresponding content.
	 *
	 * @param rootNode root node of the tree data structure.
	 */
	public Tree(Node<T> rootNode) {
		this.rootNode = rootNode;
	}

	/**
	 * Create a new tree data structure with a root node and its
	 * corresponding content.
	 *
	 * @param rootContent content of the root node of the tree data
	 *			  structure.
	 */
	public Tree(T rootContent) {
		this.rootNode = new Node<T>(rootContent, null);
	}

	public Tree() {
		super();
	}

	/**
	 * Establish and set a new root of the tree. If there is already a
	 * root node, it will be linked to the new root node as a child node.
	 *
	 * @param rootContent content of the new root node
	 */
	public void setRoot(T rootContent) {
		// The old root becomes the only child of the new root.
		Node<T> newRoot = new Node<T>(rootContent, null);

		if (rootNode != null) {
			rootNode.setParentNode(newRoot);
			newRoot.getChildren().add(rootNode);
		}

		rootNode = newRoot;
	}

	/**
	 * Add a new child node with a certain content to a specified
	 * parent node within the tree data structure. The child is appended
	 * after the existing children of the parent node.
	 *
	 * @param childContent content of the child node to add.
	 * @param parentContent content of the parent node to add a child to.
	 */
	public void addChild(T childContent, T parentContent) {
		// find the parent node for the content
		Node<T> parentNode = findNode(parentContent, rootNode);

		parentNode.getChildren().add(new Node<T>(childContent, parentNode));
	}

	/**
	 * Add a new node with a certain content to a specified
	 * parent node within the tree data structure.
	 * Add new node as child within parent node.
	 *
	 * @param newContent content of the node to add.
	 * @param parentContent content of the parent node to add a node to.
	 * @param childIndex content of the existing child at whose position
	 *			  the new child is inserted
	 */
	public void addChild(T newContent, T parentContent, T childIndex) {
		// find the parent node for the content
		Node<T> parentNode = findNode(parentContent, rootNode);
		// If childIndex is not a direct child, indexOf returns -1 and the insertion below throws.
		Node<T> nodeIndex = findChildNode(parentNode, childIndex);

		// get index of childIndex within parent
		int index = parentNode.getChildren().indexOf(nodeIndex);
		// The new node takes the existing child's position and shifts it one place to the right.
		parentNode.getChildren().add(index, new Node<T>(newContent, parentNode));
	}

	/**
	 * Return the direct child of 'parentNode' with content 'childContent'.
	 *
	 * @param parentNode node which contains children to search through
	 * @param childContent the content of the child node to search for
	 * @return the child node with content 'childContent', or null
	 */
	private Node<T> findChildNode(Node<T> parentNode, T childContent) {
		for (Node<T> childNode: parentNode.getChildren()) {
			if (childNode.getContent() == childContent)
				return childNode;
		}

		return null;
	}

	/**
	 * Insert a new node with a certain content to a specified
	 * parent node within the tree data structure.
	 *
	 * @param parentContent content of the parent node to add a node to.
	 * @param oldChild child to be stored inside new child to insert
						(may be null)
	 * @param newChild new child to insert inside existing child of node
	 */
	public void insertChild(T parentContent, T oldChild, T newChild) {
		Node<T> parentNode = findNode(parentContent, rootNode);
		Node<T> newChildNode = new Node<T>(newChild, parentNode);

		// The new node takes oldChild's position, and oldChild becomes its only child.
		if (oldChild != null) {
			Node<T> oldChildNode = findChildNode(parentNode, oldChild);
			int oldChildIndex = parentNode.getChildren().indexOf(oldChildNode);
			parentNode.getChildren().remove(oldChildNode);
			oldChildNode.setParentNode(newChildNode);
			newChildNode.getChildren().add(oldChildNode);
			parentNode.getChildren().add(oldChildIndex, newChildNode);
		}

		else
			parentNode.getChildren().add(newChildNode);
	}

	/**
	 * Remove a child node with the corresponding content from the tree
	 * data structure. Its children are moved to its parent node.
	 *
	 * @param content content of the child node to be removed
	 */
	public void removeChildNode(T content) {
		Node<T> node = findNode(content, rootNode);
		// The root has no parent. With assertions disabled, removing it throws on the next access
		// to the parent.
		Node<T> parentNode = node.getParentNode();
		node.setParentNode(null);

		assert parentNode != null;
		parentNode.getChildren().remove(node);

		// Children of the removed node are appended after the parent's existing children, not at
		// the removed node's former position.
		if (!node.getChildren().isEmpty()) {
			for (Node<T> childNode : node.getChildren()) {
				childNode.setParentNode(parentNode);
				parentNode.getChildren().add(childNode);
			}
		}
	}

	/**
	 * Checks if there is no element stored inside the tree data
	 * structure.
	 *
	 * @return true if and only if there is no element stored inside
	 *	   the tree data structure.
	 */
	public boolean isEmpty() {

		// A tree built with the no-argument constructor stays empty until setRoot is called;
		// searching methods throw until then.
		if (rootNode == null) {
			return true;
		}

		return false;
	}

	/**
	 * Depth-first, pre-order search by reference. It returns the first match, or null when the
	 * content is absent below searchNode.
	 */
	private Node<T> findNode(T content, Node<T> searchNode) {

		// return if node was found
		if (content == searchNode.getContent()) {
			return searchNode;
		}

		else {
			// ... or advance recursively to search through children
			for (Node<T> childNode : searchNode.getChildren()) {
				if (childNode.getContent() == content) {
					return childNode;
				}

				else {
					Node<T> foundNode = findNode(content, childNode);
					if (foundNode != null) {
						return foundNode;
					}
				}
			}
		}

		return null;
	}

	/**
	 * Checks if the tree data structure contains a node with the
	 * corresponding content.
	 *
	 * @param content content to be searched in the tree.
	 * @return true if the tree data structure contains a node with
	 *	   the corresponding content.
	 */
	public boolean containsContent(T content) {

		// Calling this on an empty tree throws rather than returning false.
		Node<T> node = findNode(content, rootNode);
		if (node != null) {
			return true;
		}

		return false;
	}

	public Node<T> getRootNode() {
		return rootNode;
	}
}
