/*
 * Decrypts a byte array, whole or from an offset and optional length, throwing CryptingException
 * on failure.
 */
package galnovex.bpm.rest.scrt;

public interface Decryptor {

	public byte[] decrypt(byte[] byteCipher) throws CryptingException;

	public byte[] decrypt(byte[] byteCipher, int offset) throws CryptingException;

	public byte[] decrypt(byte[] byteCipher, int offset, int length) throws CryptingException;
	
}
