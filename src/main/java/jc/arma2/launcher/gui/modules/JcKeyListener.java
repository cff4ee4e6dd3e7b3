/*
 * Passes each key press, release and typed event to every listener in its list, in the order they
 * were added. With an empty list, events are simply dropped.
 */
package jc.arma2.launcher.gui.modules;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class JcKeyListener extends AbcJcListener<KeyListener> implements KeyListener{

	@Override
	public void keyPressed(KeyEvent e) {
		for(KeyListener l:mListeners){
			l.keyPressed(e);
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		for(KeyListener l:mListeners){
			l.keyReleased(e);
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {
		for(KeyListener l:mListeners){
			l.keyTyped(e);
		}
	}

}
