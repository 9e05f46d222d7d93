/*
 * Checked base exception, so callers must catch or declare it; it carries only a message.
 */
package galnovex.bpm.rest.exception;

/**
 * REST调用失败时抛出的受检异常
 */
public class RestException extends Exception {
	private static final long serialVersionUID = 1L;

	public RestException(String message) {
		super(message);
	}
}
