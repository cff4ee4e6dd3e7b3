/*
 * Remote contract each control server exports: its registry name and the starting port bindService
 * counts up from, calls that query, start and stop the game server, and calls that list, upload
 * and delete mission files.
 */
package jc.arma2.launcher.rmi.local;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.LinkedList;

public interface IControlServer extends Remote {

	public static final String	RMI_REG_NAME	= "ArmA 2 OA Lancher - Control Service";
	public static final int		RMI_REG_PORT	= 6000;

	public abstract String getServerTag() throws RemoteException;

	public abstract boolean isServerRunning() throws RemoteException;

	public abstract void start() throws RemoteException;

	public abstract void stop() throws RemoteException;

	public abstract LinkedList<String> getMissions() throws RemoteException;

	public abstract void uploadMission(String pFileName, byte[] pData) throws RemoteException;

	public abstract void deleteMission(String pFileName) throws RemoteException;

}
