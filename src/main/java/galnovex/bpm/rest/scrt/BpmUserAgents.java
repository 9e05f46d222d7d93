package galnovex.bpm.rest.scrt;

/**
 * User-Agent values of the SDK clients.
 */
public abstract class BpmUserAgents {

	/**
	 * When passed as the agent to ApplicationRequestSigner.sign, this string is part of the signed
	 * data, so changing it changes every such signature.
	 */
	public static final String SDK_AGENT_JAVA = "bpm-rest-sdk-java";

	/**
	 * Together with abstract, the private constructor means the class can be neither instantiated
	 * nor subclassed.
	 */
	private BpmUserAgents() {

	}

}
