package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;

import galnovex.bpm.rest.exception.RestRequestFailedException;
import galnovex.bpm.rest.param.BaseParam;
import standin.BpmRestStandIn;

/**
 * Starts the stand-in server of stubs/ on a free port before each test and builds the client on it
 * as a caller does.
 */
public abstract class StandInTest {
	/**
	 * Requests are signed with this token; a client built with any other token gets 403.
	 */
	protected static final String TOKEN = "test-client-token";

	protected BpmRestStandIn standIn;
	protected BaseParam baseParam;
	protected BpmRest bpmRest;

	@Before
	public void startStandIn() throws IOException {
		standIn = new BpmRestStandIn(TOKEN, BpmRestStandIn.defaultSeed());
		// Port 0 takes a free port; getPort reports the one that was bound.
		standIn.start(0);
		baseParam = baseParam(TOKEN);
		bpmRest = BpmRests.getBpmRest(baseParam);
	}

	@After
	public void stopStandIn() {
		standIn.stop();
	}

	protected BaseParam baseParam(String clientToken) {
		BaseParam param = new BaseParam();
		// The URL omits "/service"; the client is expected to add it.
		param.setServer("http://localhost:" + standIn.getPort() + "/ubpm-web-rest");
		param.setTenant("tenant-1");
		param.setClientToken(clientToken);
		param.setOperatorID("u-admin");
		return param;
	}

	/** The "data" list of a query answer. */
	protected static JsonNode data(Object answer) {
		return ((JsonNode) answer).get("data");
	}

	protected static String text(Object answer, String field) {
		// path() gives a missing node, so an absent field reads as "" and not as a
		// NullPointerException.
		return ((JsonNode) answer).path(field).asText();
	}

	protected interface Call {
		void run() throws Exception;
	}

	/** Runs the call, which must fail with the status; returns the failure. */
	protected static RestRequestFailedException assertFails(int statusCode, Call call) throws Exception {
		try {
			call.run();
		} catch (RestRequestFailedException e) {
			assertEquals(statusCode, e.getStatusCode());
			return e;
		}
		// This is reached only when the call did not fail.
		throw new AssertionError("expected status " + statusCode);
	}
}
