package galnovex.bpm.rest.scrt.client;

import galnovex.bpm.rest.scrt.CryptingException;
import galnovex.bpm.rest.scrt.DigestUtils;
import galnovex.bpm.rest.scrt.RestHMacParam;

/**
 * Signs a request path with the application token's key.
 */
public class ApplicationRequestSigner {

	private final ApplicationClientToken clientToken;

	public ApplicationRequestSigner(ApplicationClientToken clientToken) {
		this.clientToken = clientToken;
	}

	public ApplicationClientToken getClientToken() {
		return clientToken;
	}

	/**
	 * HMAC-SHA1 of agent + path, keyed with the token's key.
	 */
	public String sign(String agent, String path) throws CryptingException {
		RestHMacParam param = new RestHMacParam();
		// Only requestPath is set, so operatorID and tenant sign as empty. The signed data is the
		// agent followed directly by the path, for example "bpm-rest-sdk-java" + "bpm/users".
		param.setRequestPath(agent + path);
		// A null clientToken or a null key fails with NullPointerException rather than
		// CryptingException.
		return DigestUtils.hmac(param, clientToken.key(), DigestUtils.Algorithm_HMAC.HmacSHA1);
	}

}
