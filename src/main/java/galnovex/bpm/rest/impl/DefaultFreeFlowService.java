/*
 * Sends free-flow operations to the remote REST API. Each method builds a Jackson object from its
 * arguments with the inherited objectMapper, POSTs it to its own RestUrls endpoint and returns the
 * parsed JsonNode. No argument is checked here, so values go into the body exactly as given.
 */
package galnovex.bpm.rest.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.FreeFlowService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

public class DefaultFreeFlowService extends AbstractBaseService implements FreeFlowService {

	@Override
	public Object addActivity(String processId, List<String> userIdList, Boolean counterSign) throws RestException {
		ObjectNode requestNode = objectMapper.createObjectNode();
		JsonNode rootNode = null;
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FREEFLOW_ADDACTIVITY);
		
		requestNode.put("processId", processId);
		
		ArrayNode userArray = objectMapper.createArrayNode();
		for	(int i=0;i<userIdList.size();i++){
			userArray.add(userIdList.get(i));
		}
		requestNode.put("userIdList", userArray);
		requestNode.put("counterSign", counterSign);
		rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return rootNode;
	}

	@Override
	public Object addMultiActivity(String processId, List<String> userIdList) throws RestException {
		ObjectNode requestNode = objectMapper.createObjectNode();
		JsonNode rootNode = null;
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FREEFLOW_ADDMULTIACTIVITY);
		
		requestNode.put("processId", processId);
		
		ArrayNode userArray = objectMapper.createArrayNode();
		for	(int i=0;i<userIdList.size();i++){
			userArray.add(userIdList.get(i));
		}
		requestNode.put("userIdList", userArray);
		rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return rootNode;
	}

	@Override
	public Object bindFormInstance(String formId, String processId, String instanceId, String modelId) throws RestException {
		ObjectNode requestNode = objectMapper.createObjectNode();
		JsonNode rootNode = null;
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FREEFLOW_BINDFORMINSTANCE);
		
		requestNode.put("formId", formId);
		requestNode.put("processId", processId);
		requestNode.put("instanceId", instanceId);
		requestNode.put("modelId", modelId);
		
		rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return rootNode;
	}

	@Override
	public Object bindFormAssignees(String tenantId, String userId, String formId, String assignees) throws RestException {
		ObjectNode requestNode = objectMapper.createObjectNode();
		JsonNode rootNode = null;
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FREEFLOW_BINDFORMASSIGNEES);
		
		requestNode.put("tenantId", tenantId);
		requestNode.put("userId", userId);
		requestNode.put("formId", formId);
		requestNode.put("assignees", assignees);
		
		rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return rootNode;
	}

	@Override
	public Object getFormAssignees(String tenantId, String userId, String formId) throws RestException {
		ObjectNode requestNode = objectMapper.createObjectNode();
		JsonNode rootNode = null;
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FREEFLOW_GETFORMASSIGNEES);
		
		requestNode.put("tenantId", tenantId);
		requestNode.put("userId", userId);
		requestNode.put("formId", formId);
		rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return rootNode;
	}

}
