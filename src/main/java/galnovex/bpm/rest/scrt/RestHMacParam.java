/*
 * Holds the three strings that DigestUtils.hmac joins in the order requestPath, operatorID, tenant
 * before it computes the HMAC. ApplicationRequestSigner sets only requestPath, to the agent
 * followed by the path.
 */
package galnovex.bpm.rest.scrt;

/**
 * The parts of a request that its HMAC sign covers.
 */
public class RestHMacParam {

	private String requestPath;

	private String operatorID;

	private String tenant;

	public String getRequestPath() {
		return requestPath;
	}

	public void setRequestPath(String requestPath) {
		this.requestPath = requestPath;
	}

	public String getOperatorID() {
		return operatorID;
	}

	public void setOperatorID(String operatorID) {
		this.operatorID = operatorID;
	}

	public String getTenant() {
		return tenant;
	}

	public void setTenant(String tenant) {
		this.tenant = tenant;
	}

}
