package galnovex.bpm.rest.scrt.client;

/**
 * The application's client token: its code and the key that requests are signed with.
 */
public class ApplicationClientToken {

	private final String code;

	/**
	 * This is the HMAC key for ApplicationRequestSigner. It is null when the loaded properties
	 * lack "key".
	 */
	private final String key;

	public ApplicationClientToken(String code, String key) {
		this.code = code;
		this.key = key;
	}

	public String code() {
		return code;
	}

	public String key() {
		return key;
	}

}
