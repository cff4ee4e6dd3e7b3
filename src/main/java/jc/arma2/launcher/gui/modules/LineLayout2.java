package jc.arma2.launcher.gui.modules;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.HashSet;

import javax.swing.JPanel;

/**
 * Lays a panel's components out line under line, left-aligned, at their preferred sizes, inside
 * the panel's insets. A component given to add(Component) keeps its line open, so the next one
 * follows on the same line; any other component ends its line.
 */
public class LineLayout2 implements LayoutManager {

	private final JPanel			mPanel;
	private final HashSet<Component>	mLineOpeners	= new HashSet<>();

	public LineLayout2(final JPanel pPanel) {
		this.mPanel = pPanel;
		pPanel.setLayout(this);
	}

	public void add(final Component pComponent) {
		this.mLineOpeners.add(pComponent);
		this.mPanel.add(pComponent);
	}

	@Override
	public void addLayoutComponent(final String pName, final Component pComponent) {}

	@Override
	public void removeLayoutComponent(final Component pComponent) {
		this.mLineOpeners.remove(pComponent);
	}

	@Override
	public Dimension preferredLayoutSize(final Container pParent) {
		return layout(false);
	}

	@Override
	public Dimension minimumLayoutSize(final Container pParent) {
		return layout(false);
	}

	@Override
	public void layoutContainer(final Container pParent) {
		layout(true);
	}

	/**
	 * Walks the lines, placing the components if asked, and returns the size they need.
	 */
	private Dimension layout(final boolean pPlace) {
		final Insets in = this.mPanel.getInsets();
		int x = 0, y = 0, lineHeight = 0, width = 0;
		for (final Component c : this.mPanel.getComponents()) {
			final Dimension d = c.getPreferredSize();
			if (pPlace) c.setBounds(in.left + x, in.top + y, d.width, d.height);
			x += d.width;
			width = Math.max(width, x);
			lineHeight = Math.max(lineHeight, d.height);
			if (!this.mLineOpeners.contains(c)) {
				y += lineHeight;
				x = lineHeight = 0;
			}
		}
		return new Dimension(in.left + width + in.right, in.top + y + lineHeight + in.bottom);
	}
}
