package galnovex.bpm.rest.scrt.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import galnovex.bpm.rest.scrt.ApplicationTokenConsts;

/**
 * Loads the application token from the class path resource named by
 * ApplicationTokenConsts.TOKEN_FILE_NAME, a properties file with the keys "code" and "key".
 */
public abstract class ApplicationTokenLoader {

	private ApplicationTokenLoader() {

	}

	/**
	 * @return the token, or null when there is no such resource
	 */
	public static ApplicationClientToken get() throws IOException {
		InputStream in = ApplicationTokenLoader.class.getClassLoader().getResourceAsStream(ApplicationTokenConsts.TOKEN_FILE_NAME);
		// A missing resource returns null instead of throwing, so callers must check for null.
		if (in == null) {
			return null;
		}
		Properties properties = new Properties();
		try {
			properties.load(new InputStreamReader(in, ApplicationTokenConsts.CHARSET));
		} finally {
			// Closing in finally releases the stream even when load throws.
			in.close();
		}
		// getProperty gives null for a missing key, so code or key may be null in the returned
		// token.
		return new ApplicationClientToken(properties.getProperty("code"), properties.getProperty("key"));
	}

}
