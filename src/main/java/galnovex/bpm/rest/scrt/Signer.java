/*
 * Signs a byte buffer, throwing CryptingException when signing fails.
 */
package galnovex.bpm.rest.scrt;

public interface Signer {

	public byte[] sign(byte[] sourceBuffer) throws CryptingException;

}
