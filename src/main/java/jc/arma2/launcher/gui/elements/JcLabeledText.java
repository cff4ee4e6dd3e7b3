/*
 * A label and a text field laid out left to right, with the field's key events passed on to
 * outside listeners. Listeners given to addKeyListener or removeKeyListener go into an internal
 * JcKeyListener list, not onto the panel. A single adapter on the field forwards every key press,
 * release and typed event to that list. The label can be given a fixed width so that rows line up.
 */
package jc.arma2.launcher.gui.elements;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jc.arma2.launcher.gui.modules.JcKeyListener;

public class JcLabeledText extends JPanel{

	private static final long	serialVersionUID	= -1631893608410351265L;

	protected final JcKeyListener	mKeyListener		= new JcKeyListener();
	
	private final JLabel		mLab;
	private final JTextField	mText;
	
	public JcLabeledText(final String _Label, final String _Text, final int _MinLabelWidth, final int _PrefTextWidth) {
		setLayout(new FlowLayout(FlowLayout.LEFT));
		
		mLab = new JLabel(_Label);
		add(mLab,-1);
		if(_MinLabelWidth > 0) {
			// Only the width is fixed, and the label keeps its natural height. A width of zero or
			// less leaves the label at its natural size.
			final Dimension d = new Dimension(_MinLabelWidth, mLab.getPreferredSize().height);
			mLab.setMinimumSize(d);
			mLab.setPreferredSize(d);
		}
		
		mText = new JTextField(_Text);
		add(mText);
		// This is registered through the field's own method. This class's overridden
		// addKeyListener would put the adapter into the very list it forwards to.
		mText.addKeyListener(new KeyListener() {
			
			@Override
			public void keyTyped(KeyEvent e) {
				mKeyListener.keyTyped(e);
			}
			
			@Override
			public void keyReleased(KeyEvent e) {
				mKeyListener.keyReleased(e);
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				mKeyListener.keyPressed(e);
			}
		});
		// A width of zero or less falls back to 120, and the height is always 20, so the
		// one-argument constructor gives a 120 by 20 field.
		final int width = (_PrefTextWidth>0) ? _PrefTextWidth : 120;
		final Dimension d = new Dimension(width, 20);
		mText.setPreferredSize(d);
	}
	
	public JcLabeledText(final String _Label){
		this(_Label, "", -1, -1);
	}
	
	public JcLabeledText(){
		this("");
	}

	public void setLabel(final String _Label){
		mLab.setText(_Label);
	}
	
	public String getLabel(){
		return mLab.getText();
	}
	
	public void setText(final String _NewText){
		mText.setText(_NewText);
	}
	
	public String getText(){
		return mText.getText();
	}

	@Override
	public void setEnabled(final boolean _Enabled) {
		super.setEnabled(_Enabled);
		mLab.setEnabled(_Enabled);
		mText.setEnabled(_Enabled);
	}

	public void setEditable(final boolean _Enabled) {
		mText.setEditable(_Enabled);
	}
	
	public boolean getEditable() {
		return mText.isEditable();
	}

	public void setBackgroundColor(final Color c){
		super.setBackground(c);
		mText.setBackground(c);
	}
	
	public Color getBackgroundColor(){
		return super.getBackground();
	}
	
	@Override
	public synchronized void addKeyListener(KeyListener _Listener) {
		mKeyListener.addListener(_Listener);
	}

	@Override
	public synchronized void removeKeyListener(KeyListener _Listener) {
		mKeyListener.removeListener(_Listener);
	}
}
