package jc.arma2.launcher.gui.modules;

import java.util.LinkedList;

public abstract class AbcJcListener<T> {
	
	/**
	 * Duplicates are allowed. Adding the same listener twice makes it run twice, and each remove
	 * drops one occurrence.
	 */
	protected final LinkedList<T>	mListeners	= new LinkedList<T>();
	
	/**
	 * Add Listener to the list
	 * @param _T New Listener
	 */
	public void addListener(final T _T) {
		mListeners.add(_T);
	}
	
	/**
	 * Remove Listener from the list
	 * @param _T Listener to be removed
	 */
	public void removeListener(final T _T) {
		mListeners.remove(_T);
	}
}
