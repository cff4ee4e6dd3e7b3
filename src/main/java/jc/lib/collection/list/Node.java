/*
 * One list cell: a final item and a link to the next.
 */
package jc.lib.collection.list;

class Node<T> {
	final T			item;
	Node<T>	next	= null;

	public Node(T pItem) {
		item = pItem;
	}
}
