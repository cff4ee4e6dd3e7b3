/*
 * Fills a java.util.LinkedList and a JcLinkedList_Fast with the same 1000 objects, counts the fast
 * list's elements, then walks both side by side and prints whether each pair is the same object.
 */
package jc.lib.collection.list;

import java.util.Iterator;
import java.util.LinkedList;

class Test {
	public static void main(String[] args) {
		final LinkedList<Object> safe = new LinkedList<>();
		final JcLinkedList_Fast<Object> unsafe = new JcLinkedList_Fast<>();

		for (int c = 0; c < 1000; c++) {
			final Object o = new Object();
			safe.add(o);
			unsafe.add(o);
		}
		System.out.println("iterating unsafe:");
		int index = 0;
		for (final Object o : unsafe) {
			System.out.print(".");
			index++;
		}
		System.out.println("\ngot " + index + " elements");
		final Iterator<Object> safeIter = safe.iterator();
		final Iterator<Object> unsafeIter = unsafe.iterator();

		System.out.println("Iterating " + safe.size());

		index = 0;
		while (safeIter.hasNext()) {
			final Object safeObj = safeIter.next();
			final Object unsafeObj = unsafeIter.next();
			index++;
			if (safeObj == unsafeObj) System.out.println(index + "\tOK");
			else System.out.println(index + "\tERROR!");
			// The stored objects are never null, so in practice the loop ends when
			// safeIter.hasNext returns false after 1000 steps.
			if (safeObj == null) break;
		}
		System.out.println("Done");
	}
}
