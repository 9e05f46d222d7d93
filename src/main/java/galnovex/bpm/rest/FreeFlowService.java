/*
 * Declares free-flow calls: adding one or several activities to a process for a list of user ids,
 * binding a form to a process instance, and storing or reading form assignees per tenant and user.
 */
package galnovex.bpm.rest;

import java.util.List;

import galnovex.bpm.rest.exception.RestException;

/**
 * 自由流接口
 */
public interface FreeFlowService extends BaseService {

	public Object addActivity(String processId, List<String> userIdList, Boolean counterSign) throws RestException;

	public Object addMultiActivity(String processId, List<String> userIdList) throws RestException;

	public Object bindFormInstance(String formId, String processId, String instanceId, String modelId) throws RestException;

	public Object bindFormAssignees(String tenantId, String userId, String formId, String assignees) throws RestException;

	public Object getFormAssignees(String tenantId, String userId, String formId) throws RestException;
}
