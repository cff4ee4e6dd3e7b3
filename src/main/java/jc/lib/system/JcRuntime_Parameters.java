package jc.lib.system;

import java.util.Arrays;
import java.util.List;

/**
 * Keeps the program arguments for the whole program.
 */
public class JcRuntime_Parameters {

	private static List<String> sParameters = List.of();

	public static void analyze(final String[] pArgs) {
		sParameters = Arrays.asList(pArgs);
	}

	public static boolean isDebugMode() {
		return sParameters.contains("-debug");
	}
}
