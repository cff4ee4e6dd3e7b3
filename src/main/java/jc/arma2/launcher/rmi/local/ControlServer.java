/*
 * Exposes one local game server to remote control over RMI and records its registry port in the
 * global port list. The constructor first finds or starts the global service, then exports this
 * object with the chosen socket mode, then binds it in a new registry on the first free port from
 * RMI_REG_PORT upward, and only then adds that port to the global list. Start, stop, tag and
 * status calls are passed to the IRequestListener, while mission calls list, write and delete
 * files in the mpmissions folder derived from the listener's executable path. stopService undoes
 * these steps and also stops the global service when this instance started it.
 */
package jc.arma2.launcher.rmi.local;

import java.io.IOException;
import java.rmi.AccessException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.LinkedList;

import jc.arma2.launcher.rmi.global.GlobalRmiServer;
import jc.arma2.launcher.rmi.global.IGlobalRmiServer;
import jc.lib.io.files.IJcFileObject;
import jc.lib.io.files.JcFile;
import jc.lib.io.files.JcFolder;
import jc.lib.io.net.rmi.factories.Basic_Client_Socket_Fact;
import jc.lib.io.net.rmi.factories.Basic_Client_SslSocket_Fact;
import jc.lib.io.net.rmi.factories.Basic_Server_Socket_Fact;
import jc.lib.io.net.rmi.factories.Basic_Server_SslSocket_Fact;

public class ControlServer implements IControlServer {

	public enum EsocketMode {
		NORMAL, FACTORY, SSL_FACTORY;
	}

	private final IGlobalRmiServer	mGlobalService;
	private final IControlServer	mControlService;
	private final int				mPort;
	private final IRequestListener	mRequestListener;
	/**
	 * First holds the global registry stub set by getGlobalRmiService, then is replaced by the
	 * control registry that bindService creates; stopService unbinds and unexports that second
	 * one.
	 */
	private Registry				mRegistry;

	/**
	 * Set only when this instance created the GlobalRmiServer, so only that instance stops it in
	 * stopService.
	 */
	private boolean					mGlobalSvcWasSelfInited	= false;

	public ControlServer(EsocketMode pSocketMode, IRequestListener pRequestListener) throws RemoteException {
		System.out.println("Starting control RMI service... ");
		mRequestListener = pRequestListener;
		mGlobalService = getGlobalRmiService();
		mControlService = getControlService(pSocketMode);
		mPort = bindService();
		mGlobalService.addControlPort(mPort);
		System.out.println("Control RMI service started.");
	}

	public ControlServer(IRequestListener pRequestListener) throws RemoteException {
		this(EsocketMode.NORMAL, pRequestListener);
	}

	public void stopService() throws AccessException, RemoteException {
		// The port is taken off the global list first, while the global service is still
		// reachable.
		mGlobalService.removeControlPort(mPort);
		UnicastRemoteObject.unexportObject(this, true);
		try {
			mRegistry.unbind(RMI_REG_NAME);
		} catch (final NotBoundException e) {
			// do nothing, not being bound is fine
		}
		// The registry that bindService created goes too, which frees its port.
		UnicastRemoteObject.unexportObject(mRegistry, true);

		if (mGlobalSvcWasSelfInited) {
			mGlobalService.stopRmiService();
		}
	}

	@Override
	public String getServerTag() throws RemoteException {
		return mRequestListener.getServerTag();
	}

	@Override
	public boolean isServerRunning() {
		return mRequestListener.isServerRunning();
	}

	@Override
	public void start() throws RemoteException {
		mRequestListener.start();
	}

	@Override
	public void stop() throws RemoteException {
		mRequestListener.stop();
	}

	@Override
	public LinkedList<String> getMissions() throws RemoteException {
		final JcFolder missions = getMissionsFolder();
		System.out.println("mission dir = " + missions);
		// Each entry is cast to JcFile, and names are returned with their extension.
		final IJcFileObject[] files = missions.getFiles();
		final LinkedList<String> ret = new LinkedList<>();

		for (final IJcFileObject s : files) {
			final JcFile f = (JcFile) s;
			ret.add(f.getFileNameWExt());
		}

		return ret;
	}

	@Override
	public void uploadMission(String pFileName, byte[] pData) throws RemoteException {
		final JcFolder missions = getMissionsFolder();
		try {
			JcFile.save(missions.appendFileName(pFileName).toString(), pData);
		} catch (final IOException e) {
			// Wrapping the IOException in a RemoteException lets the failure reach the remote
			// caller under the declared exception type.
			throw new RemoteException("Uploading mission " + pFileName, e);
		}
	}

	@Override
	public void deleteMission(String pFileName) throws RemoteException {
		try {
			getMissionsFolder().appendFileName(pFileName).delete();
		} catch (final IOException e) {
			throw new RemoteException("Deleting mission " + pFileName, e);
		}
	}

	private IGlobalRmiServer getGlobalRmiService() throws RemoteException {
		IGlobalRmiServer globalService = null;

		try {
			// This only builds a stub; if nothing listens on the port, lookup throws a
			// RemoteException and the catch below leaves globalService null.
			mRegistry = LocateRegistry.getRegistry("127.0.0.1", IGlobalRmiServer.RMI_REG_PORT);
			globalService = (IGlobalRmiServer) mRegistry.lookup(IGlobalRmiServer.RMI_REG_NAME);
		} catch (final NotBoundException e) {
			System.err.println("Service not bound yet!");
		} catch (final RemoteException e) {
			// do nothing, since service is not bound -> meaning we must become the master
		}

		// Reached when no registry answered or the name was not bound; this process then hosts the
		// global service itself, and GlobalRmiServer reuses an existing registry on its port if
		// createRegistry fails.
		if (globalService == null) try {
			globalService = new GlobalRmiServer();
			mGlobalSvcWasSelfInited = true;
		} catch (final Exception e) {
			e.printStackTrace();
			throw new RemoteException("Starting global RMI service", e);
		}
		return globalService;
	}

	private IControlServer getControlService(EsocketMode pSocketMode) throws RemoteException {
		switch (pSocketMode) {
			case NORMAL:
				// Port 0 lets RMI pick any free port for the exported object.
				return (IControlServer) UnicastRemoteObject.exportObject(this, 0);
			case FACTORY: {
				final RMIClientSocketFactory csf = new Basic_Client_Socket_Fact();
				final RMIServerSocketFactory ssf = new Basic_Server_Socket_Fact();
				return (IControlServer) UnicastRemoteObject.exportObject(this, 0, csf, ssf);
			}
			case SSL_FACTORY: {
				final RMIClientSocketFactory csf = new Basic_Client_SslSocket_Fact();
				final RMIServerSocketFactory ssf = new Basic_Server_SslSocket_Fact();
				return (IControlServer) UnicastRemoteObject.exportObject(this, 0, csf, ssf);
			}
			default:
				// Reached only if a constant is added to EsocketMode without a case here.
				throw new IllegalArgumentException(pSocketMode + " is an unknown socket mode!");
		}
	}

	/**
	 * Counts up from RMI_REG_PORT until createRegistry succeeds; for example, if 6000 and 6001
	 * already hold registries, both attempts throw and 6002 is returned. mControlService must
	 * already be exported, since its stub is what gets bound.
	 */
	private int bindService() {
		int port = RMI_REG_PORT;
		while (true) {
			try {
				Registry registry;
				registry = LocateRegistry.createRegistry(port);
				registry.rebind(RMI_REG_NAME, mControlService);
				mRegistry = registry;
				return port;
			} catch (final RemoteException e) {
				// do nothing, since it most likely already exist, so we'll just keep
				// trying
			}
			port++;
		}
	}

	private JcFolder getMissionsFolder() {
		final String exe = mRequestListener.getExe();
		// The folder is derived again on each call, so a changed getExe result takes effect at
		// once.
		return new JcFolder(exe).getParentDirectory().appendFolderName("mpmissions");
	}

	/**
	 * Callback that the game-server side supplies; each of its methods backs one remote call of
	 * this class.
	 */
	public interface IRequestListener {

		public abstract String getServerTag();

		public abstract boolean isServerRunning();

		public abstract void start();

		public abstract void stop();

		public abstract String getExe();

	}
}
