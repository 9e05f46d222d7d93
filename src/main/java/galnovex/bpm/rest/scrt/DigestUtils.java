package galnovex.bpm.rest.scrt;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

/**
 * HMAC of a request's sign parts.
 */
public abstract class DigestUtils {

	/**
	 * Each constant is named as its JCA algorithm.
	 */
	public enum Algorithm_HMAC {
		/**
		 * name() goes straight to Mac.getInstance and SecretKeySpec, so renaming a constant
		 * changes the algorithm requested.
		 */
		HmacSHA1
	}

	private DigestUtils() {

	}

	/**
	 * Lower-case hex of the HMAC over the UTF-8 bytes of requestPath + operatorID + tenant; a null
	 * part counts as empty.
	 */
	public static String hmac(RestHMacParam param, String key, Algorithm_HMAC algorithm) throws CryptingException {
		// The parts are joined with no separator, so ("ab", "c") and ("a", "bc") give the same
		// data. The order is requestPath, then operatorID, then tenant.
		String data = nullToEmpty(param.getRequestPath()) + nullToEmpty(param.getOperatorID()) + nullToEmpty(param.getTenant());
		try {
			Mac mac = Mac.getInstance(algorithm.name());
			// The HMAC key is the key's UTF-8 bytes. A null key throws NullPointerException here,
			// and that exception is not wrapped.
			mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), algorithm.name()));
			return Hex.encodeHexString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			// An unknown algorithm or an unusable key ends up here as the checked
			// CryptingException.
			throw new CryptingException(e.getMessage(), e);
		}
	}

	private static String nullToEmpty(String value) {
		return value == null ? "" : value;
	}

}
