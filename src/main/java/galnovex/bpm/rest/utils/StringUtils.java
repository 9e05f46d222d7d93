/*
 * Null-safe blank check; trim removes every character up to U+0020.
 */
package galnovex.bpm.rest.utils;

public class StringUtils {

	private StringUtils() {
	}

	/**
	 * null、空串或只含空白时为true
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().isEmpty();
	}
}
