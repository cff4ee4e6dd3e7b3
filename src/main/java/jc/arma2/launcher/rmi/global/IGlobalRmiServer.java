/*
 * Remote contract for the shared port list: the registry name and port the global service binds
 * under, and calls that add, remove and list control ports or shut the service down.
 */
package jc.arma2.launcher.rmi.global;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.LinkedList;

public interface IGlobalRmiServer extends Remote {

	public static final String	RMI_REG_NAME	= "ArmA 2 OA Lancher - Global RMI Service";
	public static final int		RMI_REG_PORT	= 4013;

	public abstract void addControlPort(int pPort) throws RemoteException;

	public abstract void removeControlPort(int pPort) throws RemoteException;

	public abstract LinkedList<Integer> getControlPorts() throws RemoteException;

	public abstract void stopRmiService() throws RemoteException;

}
