/*
 * Holds the token file name and charset constants; the private constructor blocks instantiation.
 */
package galnovex.bpm.rest.scrt;

public abstract class ApplicationTokenConsts {

	public static final String TOKEN_FILE_NAME = "app.token";
	
	public static final String CHARSET = "utf-8";
	
	private ApplicationTokenConsts() {
		
	}
	
}
