/*
 * Decrypts from an input stream into an output stream, reporting I/O and crypto failures
 * separately.
 */
package galnovex.bpm.rest.scrt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamingDecryptor {

	public void decrypt(InputStream inStream, OutputStream outStream) throws IOException, CryptingException;
	
}
