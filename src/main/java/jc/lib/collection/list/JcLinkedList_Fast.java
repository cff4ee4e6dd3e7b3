/*
 * Append-only singly linked list: mFirst is an empty sentinel, mLast the node new items link
 * after, and mCount sizes toArray's array; iteration starts after the sentinel.
 */
package jc.lib.collection.list;

import java.util.Iterator;

public final class JcLinkedList_Fast<T> implements Iterable<T> {

	public static void main(String[] args) {
		jc.lib.collection.list.Test.main(args);
	}

	private final Node<T>	mFirst	= new Node<>(null);
	private Node<T>			mLast	= mFirst;

	private int				mCount	= 0;

	public JcLinkedList_Fast() {}

	public void add(T pItem) {
		final Node<T> l = new Node<>(pItem);

		mLast.next = l;
		mLast = l;
		mCount++;
	}

	public Object[] toArray() {
		final Object[] ret = new Object[mCount];
		int index = 0;
		for (final T t : this)
			ret[index++] = t;
		return ret;
	}

	@Override
	public Iterator<T> iterator() {
		return new JcLinkedListIterator<>(mFirst);
	}
}
