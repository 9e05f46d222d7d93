/*
 * Runs the client's history and management services against the local BpmRestStandIn server that
 * StandInTest starts before each test, reading every answer as a JsonNode through the inherited
 * data and text helpers. The expected counts and values come from the bpm-seed.json seed, so
 * changing that seed changes what these tests must assert.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

import galnovex.bpm.rest.request.historic.BpmHistoricProcessInstanceParam;
import galnovex.bpm.rest.request.historic.HistoricProcessInstancesQueryParam;
import galnovex.bpm.rest.request.management.QueryJobsParam;

public class HistoryAndManagementTest extends StandInTest {
	/**
	 * Id of a seeded historic process instance, used both to fetch that instance and as the
	 * processInstanceId filter on jobs.
	 */
	static final String INSTANCE = "0ee0fb2e-7fcc-11e6-b296-0242ac110004";

	@Test
	public void listsAndReadsHistoricProcessInstances() throws Exception {
		HistoryService history = bpmRest.getHistoryService();
		assertEquals(2, data(history.getHistoricProcessInstances(new HistoricProcessInstancesQueryParam())).size());

		HistoricProcessInstancesQueryParam page = new HistoricProcessInstancesQueryParam();
		page.setSize(1);
		page.setSort("businessKey");
		page.setOrder("desc");
		JsonNode answer = (JsonNode) history.getHistoricProcessInstances(page);
		// The server counts total over all matches before cutting the page, so total stays 2 while
		// data holds only the one row that size 1 allows.
		assertEquals(2, answer.get("total").asInt());
		// Descending order compares businessKey as text, so the first row is the larger key of the
		// two instances.
		assertEquals("LEAVE-2016-0001", answer.get("data").get(0).get("businessKey").asText());
		assertEquals(1, answer.get("data").size());

		BpmHistoricProcessInstanceParam options = new BpmHistoricProcessInstanceParam();
		options.setReturnForm(true);
		options.setReturnHistoricTasks(true);
		options.setTaskId("task 1");
		JsonNode instance = (JsonNode) history.getHistoricProcessInstance(INSTANCE, options);
		assertEquals(INSTANCE, instance.get("id").asText());
		assertEquals("form-leave", instance.get("form").get("id").asText());
		assertEquals(2, instance.get("historicTasks").size());
	}

	@Test
	public void managesEnginePropertiesAndJobs() throws Exception {
		ManagementService management = bpmRest.getManagementService();
		assertEquals("default", text(management.getEngine(), "name"));
		assertEquals(3, data(management.getProperties()).size());

		QueryJobsParam filter = new QueryJobsParam();
		filter.setProcessInstanceId(INSTANCE);
		filter.setWithRetriesLeft(true);
		JsonNode jobs = data(management.getJobs(filter));
		// Of the seeded jobs only job-timer-1 is expected to pass both filters; job-message-2 is
		// left out.
		assertEquals(1, jobs.size());
		assertEquals("job-timer-1", jobs.get(0).get("id").asText());

		assertEquals("mail server not reachable", text(management.getJob("job-message-2"), "exceptionMessage"));
		assertTrue(text(management.getJobException("job-message-2"), "stacktrace").startsWith("java.net.ConnectException"));

		assertTrue(management.doJob("job-timer-1"));
		// The server merges the body of a post to an existing job into the stored job, so after
		// doJob the job's action field reads execute.
		assertEquals("execute", text(management.getJob("job-timer-1"), "action"));

		assertTrue(management.deleteJob("job-message-2"));
		// Deleting removes the job and anything stored under its path, so reading it again finds
		// no item and fails with 404.
		assertFails(404, () -> management.getJob("job-message-2"));
	}
}
