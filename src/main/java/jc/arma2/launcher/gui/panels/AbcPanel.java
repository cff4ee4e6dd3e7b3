/*
 * A titled panel holding CheckedValue controls. Each control is made through createControl, which
 * places it on the panel and records it. The recorded list drives loading and saving each
 * control's tick and text in Preferences, and it also drives building launch parameters.
 * Subclasses also get a colour check for numeric fields.
 */
package jc.arma2.launcher.gui.panels;

import java.awt.Color;
import java.util.ArrayList;
import java.util.prefs.Preferences;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import jc.arma2.launcher.gui.elements.CheckedValue;
import jc.arma2.launcher.gui.modules.LineLayout2;

public abstract class AbcPanel extends JPanel {


	private static final long	serialVersionUID	= 3960869646395709230L;

	public static class PanelList extends ArrayList<AbcPanel>{
		private static final long	serialVersionUID	= -4348954240466761360L;};


    protected final String TAB_SPACES = "      ";
    protected final JLabel TAB_SPACER = new JLabel(TAB_SPACES);
    protected final ArrayList<CheckedValue>	mControls	= new ArrayList<CheckedValue>();
    private final String mTitle;
    protected final LineLayout2	mLineLayout;
	protected final Color	COLOR_OK;
	protected final Color	COLOR_WARNING;

    AbcPanel(final String _Title) {
        this.mTitle = _Title;
        this.mLineLayout = new LineLayout2(this);
        setBorder(new TitledBorder(_Title));
        // Colors
        COLOR_OK = Color.LIGHT_GRAY;
        // COLOR_OK is light gray, so COLOR_WARNING is red. Orange would be used only if the OK
        // colour were red, which keeps the two colours apart.
        if(COLOR_OK.equals(Color.RED))
        	COLOR_WARNING = Color.ORANGE;
        else
        	COLOR_WARNING = Color.RED;
    }

    /**
     * This adds one entry per control, including a null for each unticked one. Subclasses that
     * call addElement skip the nulls instead.
     */
    public void addToParameterList(final ArrayList<String> _ParamList) {
        for(final CheckedValue v:this.mControls) {
            _ParamList.add(v.getParameter());
        }
    }

    public void loadFromPrefs(final Preferences _Prefs){
        for(final CheckedValue c:this.mControls){
            // For title "Misc" and prefix "-name=", the keys are "Misc--name=-check" and
            // "Misc--name=-text". Two controls with the same prefix in one panel would share these
            // keys.
            final String title = this.mTitle + "-" + c.getPrefix() + "-";
            c.setSelected(_Prefs.getBoolean(title+"check", false));
            c.setText(_Prefs.get(title+"text", ""));
            // setSelected raises no action event, so the click handler is run by hand here.
            // Controls load in creation order, so a dependant created after its parent keeps its
            // own stored tick over the one the parent's click gave it.
            c.chk_Click(); // Validate the controls of the newly set checked
        }
    }

    public void saveToPrefs(final Preferences _Prefs){
        for(final CheckedValue c:this.mControls){
            final String title = this.mTitle + "-" + c.getPrefix() + "-";
            _Prefs.putBoolean(title+"check", c.isSelected());
            _Prefs.put(title+"text", c.getText());
        }
    }

    public String getTitle() {
        return this.mTitle;
    }

	/**
	 * Empty or non-integer text gets the warning colour, and so does a value below zero where it
	 * must be positive. Zero counts as positive.
	 */
	protected boolean validateContainsNumerical(final CheckedValue _Txt, final boolean _MustBePositive){
		try{
			// Text beyond int range, such as "3000000000", also throws here. The colour is set on
			// the CheckedValue panel, not on its field.
			final int val = Integer.parseInt(_Txt.getText());
			final boolean valid = !_MustBePositive || val >= 0;
			_Txt.setBackground(valid ? COLOR_OK : COLOR_WARNING);
			return valid;
		}catch(final NumberFormatException e){
			_Txt.setBackground(COLOR_WARNING);
			return false;
		}
	}

    protected void addElement(final String _Elem, final ArrayList<String>	_ParamList){
    	if(_Elem != null)
    		_ParamList.add(_Elem);
    }

    protected CheckedValue createControl(final String _Prefix, final String _TTT, final boolean _ShowInput) {
        final CheckedValue ret = new CheckedValue(_Prefix, _TTT, _ShowInput);
        add(ret);
        mControls.add(ret);
        return ret;
    }
}
