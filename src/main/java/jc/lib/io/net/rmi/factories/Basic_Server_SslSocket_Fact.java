package jc.lib.io.net.rmi.factories;

import javax.rmi.ssl.SslRMIServerSocketFactory;

/**
 * SSL server sockets for RMI. The key comes from the javax.net.ssl.* settings.
 */
public class Basic_Server_SslSocket_Fact extends SslRMIServerSocketFactory {}
