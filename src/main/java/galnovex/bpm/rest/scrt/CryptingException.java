package galnovex.bpm.rest.scrt;

/**
 * Thrown when signing or decrypting fails.
 */
public class CryptingException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Checked, so callers that sign or decrypt must handle it; the cause keeps the underlying
	 * exception.
	 */
	public CryptingException(String message, Throwable cause) {
		super(message, cause);
	}

}
