/*
 * Checks rules the client keeps around each request: blank required arguments refused locally with
 * RestIllegalArgumentException, failing statuses raised as RestRequestFailedException carrying the
 * server's message, the server URL normalised to its /service/ root, a required operator, and
 * multipart upload with binary download. Apart from the first test, every call reaches the local
 * server of StandInTest, whose behaviour sets the expected messages and sizes.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;

import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.param.BaseParam;
import galnovex.bpm.rest.request.form.FormResourceParam;
import galnovex.bpm.rest.request.historic.BpmHistoricProcessInstanceParam;
import galnovex.bpm.rest.request.identity.PostResourceParam;

public class RequestRulesTest extends StandInTest {

	@Test
	public void blankRequiredArgumentsAreRefusedBeforeSending() throws Exception {
		// With the server gone, a request that went out would fail with a RestException instead.
		standIn.stop();
		final FormResourceParam formUpdate = new FormResourceParam();
		formUpdate.setTitle("请假单");
		formUpdate.setModelId("model-1");
		// The form carries a revision but no id; saveForm is expected to refuse it with a message
		// containing Update:.
		formUpdate.setRevision(1);
		final PostResourceParam postUpdate = new PostResourceParam();
		postUpdate.setCode("post-cfo");
		// The post has neither id nor revision, so updatePost is expected to refuse it with a
		// message naming revision.
		postUpdate.setName("财务总监");
		// Whitespace alone counts as blank.
		assertRefused("userId", () -> bpmRest.getIdentityService().getUser("  "));
		assertRefused("processInstanceId", () -> bpmRest.getHistoryService().getHistoricProcessInstance("",
				new BpmHistoricProcessInstanceParam()));
		assertRefused("bpmId", () -> bpmRest.getFormService().getFormData("UFORM", null, null));
		assertRefused("Update:", () -> bpmRest.getFormService().saveForm(formUpdate));
		assertRefused("revision", () -> bpmRest.getIdentityService().updatePost(postUpdate));
	}

	@Test
	public void failingStatusesCarryTheServersMessage() throws Exception {
		assertEquals("No item at bpm/users/nobody",
				assertFails(404, () -> bpmRest.getIdentityService().getUser("nobody")).getMessage());
		BpmRest otherClient = BpmRests.getBpmRest(baseParam("another-token"));
		// A different token gives a different HMAC sign, so the server refuses with 403 and a
		// plain-text body.
		assertEquals("Forbidden! token error",
				assertFails(403, () -> otherClient.getManagementService().getEngine()).getMessage());
		// A 5xx message keeps only what follows the last "Exception:".
		String parseError = assertFails(500, () -> ((AbstractBaseService) bpmRest.getIdentityService())
				.executeHttpPostRequest("bpm/users", "{not json")).getMessage();
		// The server answers the malformed body with 500 and the parser exception's toString, its
		// class name, a colon and then Unexpected character; cutting after the last Exception:
		// leaves that text with its leading space.
		assertTrue(parseError, parseError.startsWith(" Unexpected character"));
		assertFalse(parseError.contains("Exception:"));
	}

	@Test
	public void serverUrlIsNormalisedToTheServiceRoot() throws Exception {
		String root = "http://localhost:" + standIn.getPort() + "/ubpm-web-rest";
		for (String server : new String[] { root, root + "/", root + "/service" }) {
			BaseParam param = baseParam(TOKEN);
			param.setServer(server);
			ManagementService management = BpmRests.getBpmRest(param).getManagementService();
			assertEquals("default", text(management.getEngine(), "name"));
			// The client rewrites the server field of the very BaseParam it was given, so each of
			// the three spellings reads back as root plus /service/.
			assertEquals(root + "/service/", param.getServer());
		}
	}

	@Test
	public void everyRequestNeedsAnOperator() throws Exception {
		BaseParam param = baseParam(TOKEN);
		// With the operator header cleared, the client is expected to refuse before sending, with
		// a message naming operatorID.
		param.addHeader(BaseParam.OPERATOR_SER_HEADER, null);
		BpmRest rest = BpmRests.getBpmRest(param);
		try {
			rest.getManagementService().getEngine();
			fail("request without an operator sent");
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("operatorID"));
		}
		// Setting the operator on the client afterwards is enough for the same client to send
		// again.
		rest.setOperatorID("u-admin");
		assertEquals("default", text(rest.getManagementService().getEngine(), "name"));
	}

	@Test
	public void binaryUploadsAndDownloadsReachTheServer() throws Exception {
		byte[] content = "attachment body".getBytes(StandardCharsets.UTF_8);
		AbstractBaseService service = (AbstractBaseService) bpmRest.getFormService();
		JsonNode stored = (JsonNode) service.executeBinaryHttpPostRequest(
				"bpm/attachments", Collections.singletonMap("name", "note.txt"), new ByteArrayInputStream(content));
		assertTrue(stored.get("contentType").asText().startsWith("multipart/form-data"));
		// The server stores only the body's content type and byte count; the multipart boundary
		// and part headers make that count larger than the content's length.
		assertTrue(stored.get("size").asInt() > content.length);

		JsonNode replaced = (JsonNode) service.executeBinaryHttpPutRequest("bpm/attachments/" + text(stored, "id"),
				Collections.singletonMap("name", "合同.pdf"), new ByteArrayInputStream(content));
		assertTrue(replaced.get("size").asInt() > content.length);
		// The upload had no id or code, so it got a UUID id and revision 1; the put raises the
		// revision to 2.
		assertEquals(2, replaced.get("revision").asInt());

		String downloaded = new String(service.executeBinaryHttpGetRequest("bpm/attachments/" + text(stored, "id")),
				StandardCharsets.UTF_8);
		// Downloading the item gives back its stored JSON, which holds the multipart content type
		// rather than the uploaded bytes.
		assertTrue(downloaded, downloaded.contains("multipart/form-data"));
		assertFails(404, () -> service.executeBinaryHttpGetRequest("bpm/attachments/none"));
	}

	/**
	 * Only RestIllegalArgumentException counts as refused; any other exception, such as a failure
	 * from a request that was sent, propagates and fails the test.
	 */
	private static void assertRefused(String argument, Call call) throws Exception {
		try {
			call.run();
			fail("blank " + argument + " accepted");
		} catch (RestIllegalArgumentException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(argument));
		}
	}
}
