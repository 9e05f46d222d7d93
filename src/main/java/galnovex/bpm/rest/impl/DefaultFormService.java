/*
 * Wraps the remote form REST API in a thin client that keeps no state of its own. Methods that
 * take ids or beans first check the required values and throw RestIllegalArgumentException before
 * any request is sent. Each call then builds a relative URL with RestUrls and sends a GET, POST,
 * PUT or DELETE through helpers inherited from AbstractBaseService. Request bodies are either
 * built field by field as Jackson trees from the inherited objectMapper, or converted whole from a
 * parameter bean with fastjson's JSONObject.toJSON. Query results pass through getData, both save
 * methods choose POST or PUT from the revision number, and the delete and task-submit calls
 * discard the response and return true.
 */
package galnovex.bpm.rest.impl;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.FormService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.form.FormFieldQueryParam;
import galnovex.bpm.rest.request.form.FormFieldResourceParam;
import galnovex.bpm.rest.request.form.FormProcessDefinitionParam;
import galnovex.bpm.rest.request.form.FormQueryParam;
import galnovex.bpm.rest.request.form.FormResourceParam;
import galnovex.bpm.rest.request.form.FormSubmitData;
import galnovex.bpm.rest.request.form.FormSubmitParam;
import galnovex.bpm.rest.request.form.FormTaskParam;
import galnovex.bpm.rest.request.form.FormTemplateParam;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.bpm.rest.utils.StringUtils;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

public class DefaultFormService extends AbstractBaseService implements FormService {
	
	@Override
	public Object getFormData(String tableName, String bpmId, String[] subTableNames) throws RestException {
		if (StringUtils.isBlank(tableName)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("tableName"));
		}
		if (StringUtils.isBlank(bpmId)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("bpmId"));
		}
		// Null and zero-length arrays both take the GET route, so callers need not tell the two
		// apart.
		if (subTableNames == null || subTableNames.length <= 0) {
			String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_DATA1, tableName, bpmId);
			return executeHttpGetRequest(url);
		}
		ObjectNode requestNode = objectMapper.createObjectNode();
		requestNode.put("tableName", tableName);
		requestNode.put("bpmId", bpmId);
		ArrayNode array = objectMapper.createArrayNode();
		for (String subTableName : subTableNames) {
			// Blank names are dropped, so ["a", " "] sends a single entry. An array whose names
			// are all blank still takes the POST route, and sends an empty subTables array.
			if(StringUtils.isBlank(subTableName)){
				continue;
			}
			ObjectNode subTable = objectMapper.createObjectNode();
			subTable.put("tableName",subTableName );
			array.add(subTable);
		}
		requestNode.put("subTables", array);
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_DATA2);
		return executeHttpPostRequest(url, requestNode);
	}

	@Override
	public Object getFormDataByTaskId(String taskId) throws RestException {
		if(taskId==null||"".equals(taskId.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_DATA);
		url += "?param=true";
		url += "&taskId=" + encode(taskId);
		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		return rootNode;
	}

	@Override
	public Object getFormDataByProcessDefinitionId(String processDefinitionId) throws RestException {
		if(processDefinitionId==null||"".equals(processDefinitionId.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_DATA);
		url += "?param=true";
		url += "&processDefinitionId=" + encode(processDefinitionId);
		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		return rootNode;
	}

	@Override
	public Object submitFormDataByProcessDefinitionId(FormProcessDefinitionParam formProcessDefinitionParam) throws RestException {
		if(formProcessDefinitionParam==null){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("formProcessDefinitionParam"));
		}
		if(formProcessDefinitionParam.getProcessDefinitionId()==null||"".equals(formProcessDefinitionParam.getProcessDefinitionId().trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}
		if(formProcessDefinitionParam.getProperties().getId()==null||"".equals(formProcessDefinitionParam.getProperties().getId().trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("PropertiesId"));
		}
		if(formProcessDefinitionParam.getProperties().getValue()==null||"".equals(formProcessDefinitionParam.getProperties().getValue().trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("PropertiesValue"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_DATA);
		ObjectNode requestNode = objectMapper.createObjectNode();
		requestNode.put("processDefinitionId",formProcessDefinitionParam.getProcessDefinitionId() );
		// When businessKey is null, the field is left out of the body rather than sent as JSON
		// null.
		if(formProcessDefinitionParam.getBusinessKey()!=null){
			requestNode.put("businessKey",formProcessDefinitionParam.getBusinessKey());
		}
		ArrayNode propertyArray = objectMapper.createArrayNode();
		requestNode.put("properties", propertyArray);
		ObjectNode propNode = objectMapper.createObjectNode();
		propNode.put("id", formProcessDefinitionParam.getProperties().getId());
		propNode.put("value", formProcessDefinitionParam.getProperties().getValue());
		propertyArray.add(propNode);
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return rootNode;
	}

	@Override
	public Object submitFormDataByTask(FormTaskParam formTaskParam) throws RestException {
		if(formTaskParam==null){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("formTaskParam"));
		}
		if(formTaskParam.getTaskId()==null||"".equals(formTaskParam.getTaskId().trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("TaskId"));
		}
		if(formTaskParam.getProperties().getId()==null||"".equals(formTaskParam.getProperties().getId().trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("PropertiesId"));
		}
		if(formTaskParam.getProperties().getValue()==null||"".equals(formTaskParam.getProperties().getValue().trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("PropertiesValue"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_DATA);
		ObjectNode requestNode = objectMapper.createObjectNode();
		requestNode
				.put("taskId", formTaskParam.getTaskId());
		ArrayNode propertyArray = objectMapper.createArrayNode();
		requestNode.put("properties", propertyArray);
		ObjectNode propNode = objectMapper.createObjectNode();
		propNode.put("id", formTaskParam.getProperties().getId());
		propNode.put("value", formTaskParam.getProperties().getValue());
		propertyArray.add(propNode);
		executeHttpPostRequestNoReturn(url, requestNode);
		return true;
	}

	@Override
	public Object getForm(String formId) throws RestException {
		if (StringUtils.isBlank(formId)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("formId"));
		}
		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_BPM, formId));
	}

	@Override
	public Object queryForms(FormQueryParam formQueryParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_QUERY_BPM);
		Object o = JSONObject.toJSON(formQueryParam);
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, o);
		return getData(rootNode);
	}

	@Override
	public Object saveForm(FormResourceParam param) throws RestException {
		if (param == null) {
			throw new RestIllegalArgumentException("FormResourceParam must not be null.");
		}
		if (StringUtils.isBlank(param.getTitle())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("title"));
		}
		// At least one of processKey and modelId must be non-blank; a form may carry only one of
		// them.
		if (StringUtils.isBlank(param.getProcessKey()) && StringUtils.isBlank(param.getModelId())) {
			throw new RestIllegalArgumentException("模型Id或者流程key不能同时为空!");
		}
		// A positive revision selects the PUT branch, and that branch needs the id to build the
		// target URL.
		if (param.getRevision() > 0 && StringUtils.isBlank(param.getId())) {
			throw new RestIllegalArgumentException("Update:" + BaseUtils.argumentExceptionMessage("id"));
		}

		String url = null;
		Object o = JSONObject.toJSON(param);
		JsonNode rootNode = null;
		if (param.getRevision() == 0) {
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_COLLECTION_BPM);
			rootNode = (JsonNode) executeHttpPostRequest(url, o);
		} else {
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_BPM,param.getId());
			rootNode = (JsonNode) executeHttpPutRequest(url, o);
		}
		return  rootNode;
	}

	@Override
	public boolean deleteForm(String formId) throws RestException {
		if (StringUtils.isBlank(formId)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("formId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_BPM, formId);
		executeHttpDeleteRequest(url);
		return true;
	}
	
	@Override
	public boolean deleteFormByModelId(String modelId) throws RestException {
		if (StringUtils.isBlank(modelId)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("modelId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_MODEL_BPM, modelId);
		executeHttpDeleteRequest(url);
		return true;
	}

	@Override
	public Object getFormField(String formFieldId) throws RestException {
		if (StringUtils.isBlank(formFieldId)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("formFieldId"));
		}
		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_FORMFIELD_BPM, formFieldId));
	}

	@Override
	public Object queryFormFields(FormFieldQueryParam formFieldQueryParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORMFIELD_QUERY_BPM);
		Object o = JSONObject.toJSON(formFieldQueryParam);
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, o);
		return getData(rootNode);
	}

	@Override
	public Object saveFormField(FormFieldResourceParam param) throws RestException {
		if (param == null) {
			throw new RestIllegalArgumentException("FormFieldResourceParam must not be null.");
		}
		if (StringUtils.isBlank(param.getFormId())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("formId"));
		}
		if (StringUtils.isBlank(param.getName())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("name"));
		}
		if (StringUtils.isBlank(param.getTypeName())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("typeName"));
		}
		if (param.getRevision() > 0 && StringUtils.isBlank(param.getId())) {
			throw new RestIllegalArgumentException("Update:" + BaseUtils.argumentExceptionMessage("id"));
		}

		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORMFIELD_COLLECTION_BPM);
		Object o = JSONObject.toJSON(param);
		JsonNode rootNode = null;
		if (param.getRevision() == 0) {
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORMFIELD_COLLECTION_BPM);
			rootNode = (JsonNode) executeHttpPostRequest(url, o);
		} else {
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORMFIELD_BPM,param.getId());
			rootNode = (JsonNode) executeHttpPutRequest(url, o);
		}
		return rootNode;
	}

	@Override
	public boolean deleteFormField(String formFieldId) throws RestException {
		if (StringUtils.isBlank(formFieldId)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("formFieldId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORMFIELD_BPM, formFieldId);
		executeHttpDeleteRequest(url);
		return true;
	}
	
	@Override
	public JsonNode submitForm(FormSubmitParam parm) throws RestException{
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_SUBMIT_BPM);
		JsonNode rootNode = null;
		//第一步，组装请求头数据
		ObjectNode requestNode = objectMapper.createObjectNode();
		if (parm.getTableName()!=null){
			requestNode.put("tableName",parm.getTableName());
		}
		//第二步,组装表单数据
		if (parm.getFormData()!=null){
			List<FormSubmitData> formData = parm.getFormData();
			ArrayNode array = objectMapper.createArrayNode();
			for (FormSubmitData fsb : formData) {
				ObjectNode oneFieldData = objectMapper.createObjectNode();
				oneFieldData.put("name", fsb.getName());
				oneFieldData.put("value", fsb.getValue());
				oneFieldData.put("type", fsb.getType());
				array.add(oneFieldData);
			}
			requestNode.put("formData", array);
		}
		//第三步 ，组装主键值
		if (parm.getPkValue()!=null){
			requestNode.put("pkValue",parm.getPkValue());
		}
		//第四步，组装字表数据。
		Map<String, List<FormSubmitParam>> subFormMap = parm.getSubFormMap();
		// An empty map is treated like null, so no subFormMap key is sent for it.
		if (subFormMap!=null&&subFormMap.size()>0){
			//首先遍历出key值
			Iterator<String> subFormIdIt = subFormMap.keySet().iterator();
			ObjectNode allSubFormNode = objectMapper.createObjectNode();
			// The object is attached to the request before it is filled. This works because
			// Jackson holds child nodes by reference, so entries added in the loop below still
			// appear in the request.
			requestNode.put("subFormMap", allSubFormNode);
			while(subFormIdIt.hasNext()){
				String subFormId = subFormIdIt.next();
				ArrayNode subFormArray = objectMapper.createArrayNode();
				// Each sub-form id becomes a key whose value is an array of records. For example,
				// {"items": [p1, p2]} becomes "subFormMap": {"items": [{tableName, formData},
				// {tableName, formData}]}.
				allSubFormNode.put(subFormId, subFormArray);
				List<FormSubmitParam> sfParmList = subFormMap.get(subFormId);
				for (FormSubmitParam fsp : sfParmList) {
					List<FormSubmitData> dataList = fsp.getFormData();
					ObjectNode subFormRequestNode = objectMapper.createObjectNode();
					ArrayNode recordArray = objectMapper.createArrayNode();
					// Each record keeps its own tableName, so the records of one sub-form may name
					// different tables.
					subFormRequestNode.put("tableName", fsp.getTableName());
					subFormRequestNode.put("formData", recordArray);
					subFormArray.add(subFormRequestNode);
					for (FormSubmitData fsd : dataList) {
						ObjectNode oneFieldData = objectMapper.createObjectNode();
						oneFieldData.put("name", fsd.getName());
						oneFieldData.put("value", fsd.getValue());
						oneFieldData.put("type", fsd.getType());
						recordArray.add(oneFieldData);
					}
				}
			}
		}
		rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return rootNode;
	}

	@Override
	public Object copyFormTempate(FormTemplateParam param) throws RestException {
		if (param == null) {
			throw new RestIllegalArgumentException("CopyFormTemplateParam must not be null.");
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_TEMPLATE_BPM,  "copy");
		Object o = JSONObject.toJSON(param);
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, o);
		return rootNode;
	}



}
