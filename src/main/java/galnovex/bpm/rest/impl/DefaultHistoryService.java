/*
 * Implements HistoryService by building relative REST URLs and issuing GET requests through
 * inherited helpers. The list query appends paging and sorting and passes the response through
 * getData. The single-instance query checks the id, appends one option per non-null flag, and
 * returns the response as received.
 */
package galnovex.bpm.rest.impl;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.HistoryService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.historic.BpmHistoricProcessInstanceParam;
import galnovex.bpm.rest.request.historic.HistoricProcessInstancesQueryParam;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.bpm.rest.utils.StringUtils;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

/**
 * 历史流程实例查询
 */
public class DefaultHistoryService extends AbstractBaseService implements HistoryService {

	@Override
	public Object getHistoricProcessInstances(HistoricProcessInstancesQueryParam param) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_PROCESS_INSTANCES);
		// A fixed first parameter opens the query string, so whatever pageSort appends follows it.
		url += "?param=true";
		url += BaseUtils.pageSort(param);
		// The cast assumes the GET result is a JsonNode; any other type fails here with
		// ClassCastException.
		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		return getData(rootNode);
	}

	@Override
	public Object getHistoricProcessInstance(String processInstanceId, BpmHistoricProcessInstanceParam param) throws RestException {
		// Rejects the id before any URL is built, so no request goes out. param is not checked and
		// must be non-null, because every option getter is called on it.
		if (StringUtils.isBlank(processInstanceId)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_PROCESS_INSTANCE, processInstanceId);
		url += "?param=true";
		// Only the options that are set are sent; taskId is the one free-text value and is encoded.
		url += option("returnVariables", param.getReturnVariables());
		url += option("returnHistoricTasks", param.getReturnHistoricTasks());
		url += option("returnHistoricTaskParticipants", param.getReturnHistoricTaskParticipants());
		url += option("includeHistoricTaskLocalVariables", param.getIncludeHistoricTaskLocalVariables());
		url += option("returnTasks", param.getReturnTasks());
		url += option("returnTaskParticipants", param.getReturnTaskParticipants());
		url += option("returnHistoricActivityInstances", param.getReturnHistoricActivityInstances());
		url += option("returnExecutions", param.getReturnExecutions());
		url += option("returnForm", param.getReturnForm());
		url += option("returnSubForm", param.getReturnSubForm());
		url += option("returnFormFields", param.getReturnFormFields());
		url += option("returnFormData", param.getReturnFormData());
		url += option("returnSubFormData", param.getReturnSubFormData());
		url += option("returnButtons", param.getReturnButtons());
		url += option("includeSubProcessInstance", param.getIncludeSubProcessInstance());
		// Tested only with != null, so an empty taskId still appends taskId with an empty value.
		if (param.getTaskId() != null) {
			url += "&taskId=" + encode(param.getTaskId());
		}
		return executeHttpGetRequest(url);
	}

	/**
	 * Turns one nullable flag into a query fragment. For name returnForm, null gives "", TRUE
	 * gives "&returnForm=true" and FALSE gives "&returnForm=false", so false is sent explicitly.
	 */
	private String option(String name, Boolean value) {
		return value == null ? "" : "&" + name + "=" + value;
	}
}
