/*
 * Walks the nodes forward from the head sentinel, which is never returned because next moves
 * before reading.
 */
package jc.lib.collection.list;

import java.util.Iterator;

class JcLinkedListIterator<T> implements Iterator<T> {

	Node<T> mLink;

	public JcLinkedListIterator(Node<T> pLink) {
		mLink = pLink;
	}

	@Override
	public boolean hasNext() {
		if (mLink.next != null) return true;
		return false;
	}

	@Override
	public T next() {
		mLink = mLink.next;
		return mLink.item;
	}

	@Override
	public void remove() {
		throw new IllegalAccessError("Not implemented!");
	}

}
