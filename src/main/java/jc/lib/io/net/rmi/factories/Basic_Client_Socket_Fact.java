/*
 * Creates plain TCP sockets for RMI clients. All instances of the exact same class compare equal
 * and share one hash, so RMI can treat endpoints built with them as the same.
 */
package jc.lib.io.net.rmi.factories;

import java.io.IOException;
import java.io.Serializable;
import java.net.Socket;
import java.rmi.server.RMIClientSocketFactory;

/**
 * Plain client sockets for RMI.
 */
public class Basic_Client_Socket_Fact implements RMIClientSocketFactory, Serializable {

	private static final long serialVersionUID = 1L;

	@Override
	public Socket createSocket(final String pHost, final int pPort) throws IOException {
		return new Socket(pHost, pPort);
	}

	@Override
	public boolean equals(final Object pObj) {
		return (pObj != null) && (pObj.getClass() == getClass());
	}

	@Override
	public int hashCode() {
		return getClass().hashCode();
	}
}
