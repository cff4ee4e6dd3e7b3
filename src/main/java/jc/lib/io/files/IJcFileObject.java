package jc.lib.io.files;

/**
 * An entry of a folder, as JcFolder.getFiles() returns it.
 */
public interface IJcFileObject {}
