/*
 * Unchecked through IllegalArgumentException, so it needs no throws clause; DefaultHistoryService
 * raises it before building a URL.
 */
package galnovex.bpm.rest.exception;

/**
 * 参数缺失或为空时抛出，请求不会发出
 */
public class RestIllegalArgumentException extends IllegalArgumentException {
	private static final long serialVersionUID = 1L;

	public RestIllegalArgumentException(String message) {
		super(message);
	}
}
