/*
 * Creates plain server sockets for exporting RMI objects on a port. Instances of the exact same
 * class are equal and hash alike, so RMI can share one listening port among objects exported with
 * them.
 */
package jc.lib.io.net.rmi.factories;

import java.io.IOException;
import java.io.Serializable;
import java.net.ServerSocket;
import java.rmi.server.RMIServerSocketFactory;

/**
 * Plain server sockets for RMI.
 */
public class Basic_Server_Socket_Fact implements RMIServerSocketFactory, Serializable {

	private static final long serialVersionUID = 1L;

	@Override
	public ServerSocket createServerSocket(final int pPort) throws IOException {
		return new ServerSocket(pPort);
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
