/*
 * Adds an immutable status code to RestException, so catching RestException also catches this.
 */
package galnovex.bpm.rest.exception;

/**
 * 服务器返回失败状态时抛出，保留HTTP状态码
 */
public class RestRequestFailedException extends RestException {
	private static final long serialVersionUID = 1L;

	private final int statusCode;

	public RestRequestFailedException(int statusCode, String message, Throwable cause) {
		super(message);
		this.statusCode = statusCode;
		// RestException offers no cause constructor, so initCause attaches the cause here; a null
		// cause is allowed.
		initCause(cause);
	}

	public int getStatusCode() {
		return statusCode;
	}
}
