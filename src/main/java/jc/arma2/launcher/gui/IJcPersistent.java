/*
 * Declares an empty interface with no methods.
 */
package jc.arma2.launcher.gui;

public interface IJcPersistent {}
