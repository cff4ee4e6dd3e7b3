package jc.arma2.launcher.gui.elements;

/**
 * Implemented by controls that contribute one parameter string, or null.
 */
public interface IElement {

    /**
     * Returns the full parameter, null if not enabled.
     * @return The parameter or null if not enabled.
     */
    String getParameter();
}
