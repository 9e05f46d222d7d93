/*
 * Exercises the category and free-flow services obtained from bpmRest. bpmRest, baseParam and the
 * text and data helpers all come from StandInTest. Each test calls service methods in sequence and
 * checks fields of the returned JSON, so later steps depend on the state that earlier ones leave
 * behind.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;
import java.util.Collections;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.junit.Test;

import galnovex.bpm.rest.request.category.CategoryQueryParam;
import galnovex.bpm.rest.request.category.CategoryResourceParam;

public class CategoryAndFreeFlowTest extends StandInTest {

	@Test
	public void insertsUpdatesQueriesAndDeletesCategories() throws Exception {
		CategoryService categories = bpmRest.getCategoryService();
		for (String code : new String[] { "finance", "hr" }) {
			CategoryResourceParam category = new CategoryResourceParam();
			category.setCode(code);
			category.setName(code);
			category.setSource("test");
			// The insert is expected to echo the code as the new id, and the update below relies
			// on this when it uses "hr" as the id.
			assertEquals(code, text(categories.insertCategory(category), "id"));
		}
		CategoryResourceParam update = new CategoryResourceParam();
		update.setId("hr");
		update.setCode("hr");
		update.setName("人力资源");
		update.setRevision(1);
		// Updating at revision 1 is expected to return revision 2.
		assertEquals(2, ((JsonNode) categories.updateCategory(update)).get("revision").asInt());

		CategoryQueryParam query = new CategoryQueryParam();
		query.setFlag("all");
		query.setMaxResults(10);
		// Despite the name entry in others, the test expects two results back, with the renamed
		// category second.
		query.setOthers(Collections.singletonMap("name", "人力资源"));
		JsonNode found = data(categories.getCategories(query));
		assertEquals(2, found.size());
		assertEquals("人力资源", found.get(1).get("name").asText());

		assertEquals(true, categories.deleteCategory("finance"));
		// This reaches the service's client field through AbstractBaseService. Executing on that
		// client must throw IllegalStateException, which the test takes as proof that the delete
		// closed it.
		try {
			((CloseableHttpClient) ((AbstractBaseService) categories).client).execute(new HttpGet(baseParam.getServer()));
			fail("the delete left its client open");
		} catch (IllegalStateException closed) {
		}
		// A new query must still work after that client was closed, and it must find only "hr".
		assertEquals(1, data(categories.getCategories(new CategoryQueryParam())).size());
	}

	@Test
	public void addsActivitiesAndBindsForms() throws Exception {
		FreeFlowService freeFlow = bpmRest.getFreeFlowService();
		// Passes two users with counterSign true; the reply is expected to echo both the user list
		// and the flag.
		JsonNode activity = (JsonNode) freeFlow.addActivity("proc-1", Arrays.asList("u1", "u2"), true);
		assertEquals(2, activity.get("userIdList").size());
		assertEquals(true, activity.get("counterSign").asBoolean());
		JsonNode multi = (JsonNode) freeFlow.addMultiActivity("proc-1", Arrays.asList("u3"));
		assertEquals("u3", multi.get("userIdList").get(0).asText());
		assertEquals("model-1", text(freeFlow.bindFormInstance("form-1", "proc-1", "inst-1", "model-1"), "modelId"));

		// Assignees are sent as one comma-separated string. Reading form-2 must return only its
		// own binding, with "u3" as text.
		freeFlow.bindFormAssignees("tenant-1", "u-admin", "form-1", "u1,u2");
		freeFlow.bindFormAssignees("tenant-1", "u-admin", "form-2", "u3");
		JsonNode assignees = data(freeFlow.getFormAssignees("tenant-1", "u-admin", "form-2"));
		assertEquals(1, assignees.size());
		assertEquals("u3", assignees.get(0).get("assignees").asText());
	}
}
