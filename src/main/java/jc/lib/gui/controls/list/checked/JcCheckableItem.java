/*
 * Pairs a value with a mutable check mark; equality and hash depend only on the value, so toggling
 * the mark never changes how an item compares or where it hashes.
 */
package jc.lib.gui.controls.list.checked;

import java.util.Objects;

/**
 * A value with a check mark, equal to another item of the same value.
 */
public class JcCheckableItem<T> {

	private final T	mValue;
	private boolean	mSelected;

	public JcCheckableItem(final T pValue) {
		this(pValue, false);
	}

	public JcCheckableItem(final T pValue, final boolean pSelected) {
		this.mValue = pValue;
		this.mSelected = pSelected;
	}

	public T getValue() {
		return this.mValue;
	}

	public boolean isSelected() {
		return this.mSelected;
	}

	public void setSelected(final boolean pSelected) {
		this.mSelected = pSelected;
	}

	@Override
	public String toString() {
		return String.valueOf(this.mValue);
	}

	@Override
	public boolean equals(final Object pObj) {
		// Objects.equals lets two items holding null compare equal, and the mark is ignored, so
		// items that differ only in selection are equal.
		return pObj instanceof JcCheckableItem && Objects.equals(this.mValue, ((JcCheckableItem<?>) pObj).mValue);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(this.mValue);
	}
}
