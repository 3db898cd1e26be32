package architectury_inject_gsscs_common_e1a57999b90643fab8056a5654a45d0d_83cce1201047763a54e524cdbe53d4fcd5709548ebc1e3cc2747d4e261bd69a8gsscscommon100alphadevjar;

public final class PlatformMethods {

	/**
	 * Gets the current target of this platform.
	 */
	public static String getCurrentTarget() {
		// Always returns the fixed target name "fabric"; nothing is detected at runtime.
		return "fabric";
	}
}
