package jc.lib.io.net.rmi.factories;

import javax.rmi.ssl.SslRMIClientSocketFactory;

/**
 * SSL client sockets for RMI. Trust comes from the javax.net.ssl.* settings.
 */
public class Basic_Client_SslSocket_Fact extends SslRMIClientSocketFactory {

	private static final long serialVersionUID = 1L;
}
