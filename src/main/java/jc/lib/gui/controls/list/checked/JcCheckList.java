package jc.lib.gui.controls.list.checked;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JList;

/**
 * A list of JcCheckableItems drawn as check boxes. A click on a row flips its item and tells the
 * action listeners; while disabled, clicks change nothing. The rows are taken as any objects, since
 * callers hand in subclasses of JcCheckableItem of other value types than T.
 */
public class JcCheckList<T> extends JList<Object> {

	private static final long	serialVersionUID	= 1L;

	private final JCheckBox		mRenderer			= new JCheckBox();

	public JcCheckList() {
		setCellRenderer((pList, pValue, pIndex, pSelected, pFocused) -> {
			this.mRenderer.setText(pValue.toString());
			this.mRenderer.setSelected(((JcCheckableItem<?>) pValue).isSelected());
			this.mRenderer.setEnabled(pList.isEnabled());
			return this.mRenderer;
		});
		// rows as high as a check box, whether or not the list holds any yet
		setFixedCellHeight(this.mRenderer.getPreferredSize().height);
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(final MouseEvent pE) {
				row_Click(pE);
			}
		});
	}

	public void addActionListener(final ActionListener pListener) {
		this.listenerList.add(ActionListener.class, pListener);
	}

	protected void row_Click(final MouseEvent pE) {
		final int index = locationToIndex(pE.getPoint());
		final Rectangle row = getCellBounds(index, index);
		if (!isEnabled() || (row == null) || !row.contains(pE.getPoint())) return;

		final JcCheckableItem<?> item = (JcCheckableItem<?>) getModel().getElementAt(index);
		item.setSelected(!item.isSelected());
		repaint(row);
		final ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, item.toString());
		for (final ActionListener l : this.listenerList.getListeners(ActionListener.class))
			l.actionPerformed(e);
	}
}
