/*
 * Holds one shared list of control ports behind an RMI registry on RMI_REG_PORT. The constructor
 * finds or creates that registry, exports this object over plain sockets and binds the stub under
 * RMI_REG_NAME. Remote callers then add, remove and read ports, and stop or stopRmiService
 * unexports the object and removes the name. The port-list methods are synchronized because RMI
 * may run calls on several threads at once.
 */
package jc.arma2.launcher.rmi.global;

import java.rmi.AccessException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.LinkedList;

import jc.lib.io.net.rmi.factories.Basic_Client_Socket_Fact;
import jc.lib.io.net.rmi.factories.Basic_Server_Socket_Fact;

public class GlobalRmiServer implements IGlobalRmiServer {

	/**
	 * Ports in order of first add, with no duplicates; read and written only under this object's
	 * lock.
	 */
	private final LinkedList<Integer>	mControlPorts	= new LinkedList<>();
	private final Registry				mRegistry;

	public GlobalRmiServer() throws AccessException, RemoteException {
		System.out.println("Starting global RMI service... ");
		mRegistry = getRegistry();

		final IGlobalRmiServer service = getService(false);
		System.out.println("\tService " + service + " exported!");

		mRegistry.rebind(RMI_REG_NAME, service);
		System.out.println("\tRegistry rebound! " + mRegistry);

		System.out.println("\tOK");
	}

	public void stop() throws AccessException, RemoteException, NotBoundException {
		// With force set to true the object is unexported even while calls are still running;
		// unbind then throws NotBoundException if the name is already gone.
		UnicastRemoteObject.unexportObject(this, true);
		mRegistry.unbind(RMI_REG_NAME);
	}

	@Override
	public synchronized void addControlPort(int pPort) {
		final Integer port = Integer.valueOf(pPort);
		if (!mControlPorts.contains(port)) mControlPorts.add(port);
	}

	@Override
	public synchronized void removeControlPort(int pPort) {
		final Integer port = Integer.valueOf(pPort);
		// The boxed Integer selects remove(Object), so removeControlPort(6000) removes the value
		// 6000, not the element at index 6000.
		mControlPorts.remove(port);
	}

	@Override
	public synchronized LinkedList<Integer> getControlPorts() throws RemoteException {
		// A copy, as RMI sends it after the lock is let go.
		return new LinkedList<>(mControlPorts);
	}

	@Override
	public void stopRmiService() throws RemoteException {
		try {
			// NotBoundException is not declared by the remote method, so it is printed here
			// instead of passed on.
			this.stop();
		} catch (final NotBoundException e) {
			e.printStackTrace();
		}
	}

	private Registry getRegistry() throws RemoteException {
		try {
			LocateRegistry.createRegistry(RMI_REG_PORT);
			System.out.println("\tRegistry created on " + RMI_REG_PORT);
		} catch (final RemoteException e) {
			// do nothing, error means registry already exists
		}

		// getRegistry only builds a stub and contacts nothing, so a missing registry shows up
		// later, at rebind.
		return LocateRegistry.getRegistry(RMI_REG_PORT);
	}

	private IGlobalRmiServer getService(boolean pUseSocketFactories) throws RemoteException {
		if (pUseSocketFactories) {
			final RMIClientSocketFactory csf = new Basic_Client_Socket_Fact();
			final RMIServerSocketFactory ssf = new Basic_Server_Socket_Fact();
			return (IGlobalRmiServer) UnicastRemoteObject.exportObject(this, 0, csf, ssf);
		} else {
			return (IGlobalRmiServer) UnicastRemoteObject.exportObject(this, 0);
		}
	}
}
