/*
 * Turns identity-management calls for agents, users, tenants, tenant links, user groups,
 * organisations, user links, posts and basic data into HTTP requests against a BPM REST service.
 * The paths come from RestUrls, and the requests are sent through the execute*Request helpers
 * inherited from AbstractBaseService. Get and delete calls reject a null or blank id, then address
 * the item URL built from that id. Query calls build a JSON body, either field by field or by
 * serialising the whole parameter object, POST it to a query URL and pass the response through
 * getData. The single-item save methods POST to the collection URL when the revision is 0 and
 * otherwise PUT to the item URL built from the id; batch methods wrap an array in a
 * BpmBatchRequestParam.
 */
package galnovex.bpm.rest.impl;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.StringWriter;
import java.util.Arrays;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.IdentityService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.BpmBatchRequestParam;
import galnovex.bpm.rest.request.identity.AgentQueryParam;
import galnovex.bpm.rest.request.identity.AgentResourceParam;
import galnovex.bpm.rest.request.identity.BasicDataResourceParam;
import galnovex.bpm.rest.request.identity.OrgQueryParam;
import galnovex.bpm.rest.request.identity.OrgResourceParam;
import galnovex.bpm.rest.request.identity.PostQueryParam;
import galnovex.bpm.rest.request.identity.PostResourceParam;
import galnovex.bpm.rest.request.identity.TenantLinkQueryParam;
import galnovex.bpm.rest.request.identity.TenantLinkResourceParam;
import galnovex.bpm.rest.request.identity.TenantQueryParam;
import galnovex.bpm.rest.request.identity.TenantResourceParam;
import galnovex.bpm.rest.request.identity.UserGroupQueryParam;
import galnovex.bpm.rest.request.identity.UserGroupResourceParam;
import galnovex.bpm.rest.request.identity.UserLinkQueryParam;
import galnovex.bpm.rest.request.identity.UserLinkResourceParam;
import galnovex.bpm.rest.request.identity.UserQueryParam;
import galnovex.bpm.rest.request.identity.UserResourceParam;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.bpm.rest.utils.StringUtils;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

/**
 * Declares no fields of its own; it relies on objectMapper and the request helpers it inherits.
 * Argument checks throw RestIllegalArgumentException before any request is sent, so a rejected
 * call never reaches the server.
 */
public class DefaultIdentityService extends AbstractBaseService implements IdentityService {
	
	@Override
	public Object getAgent(String agentId) throws RestException {
		// A value counts as missing when it is null or trims to the empty string: " \t" is
		// rejected, while " a1 " passes and is used untrimmed in the URL.
		if(agentId == null || "".equals(agentId.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("agentId"));
		}
		// The id becomes part of the item path, and whatever executeHttpGetRequest returns is
		// passed back unchanged to the caller.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_AGENT_BPM, agentId);
		return executeHttpGetRequest(url);
	}
	
	@Override
	public boolean deleteAgent(String agentId) throws RestException {
		if(agentId == null || "".equals(agentId.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("agentId"));
		}
		String url =  RestUrls.createRelativeResourceUrl(RestUrls.URL_AGENT_BPM, agentId);
		// The delete helper's return value is ignored, so true only means that no RestException
		// was thrown.
		executeHttpDeleteRequest(url);
		return true;
	}
	
	@Override
	public Object queryAgents(AgentQueryParam agentQueryParam) throws RestException {
		// agentQueryParam must not be null, because its getters are called directly. Each filter
		// is copied into the JSON body only when it is set, so unset filters are absent keys
		// rather than JSON nulls.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_AGENT_QUERY_BPM);
		ObjectNode requestNode = objectMapper.createObjectNode();
		if (agentQueryParam.getAgentId() != null) {
			requestNode.put("agentId", agentQueryParam.getAgentId());
		}
		if (agentQueryParam.getType() != null) {
			requestNode.put("type", agentQueryParam.getType());
		}
		if (agentQueryParam.getName() != null) {
			requestNode.put("name", agentQueryParam.getName());
		}
		// nameLike and nameLikeIgnoreCase are sent only when non-empty, while name is sent even
		// when it is "". For example, nameLike "" is dropped, but name "" goes out as an
		// exact-match value.
		if (agentQueryParam.getNameLike() != null && agentQueryParam.getNameLike().length() > 0) {
			requestNode.put("nameLike", agentQueryParam.getNameLike());
		}
		if (agentQueryParam.getNameLikeIgnoreCase() != null && agentQueryParam.getNameLikeIgnoreCase().length() > 0) {
			requestNode.put("nameLikeIgnoreCase", agentQueryParam.getNameLikeIgnoreCase());
		}
		if (agentQueryParam.getUserId() != null) {
			requestNode.put("userId", agentQueryParam.getUserId());
		}
		if (agentQueryParam.getAgentUserId() != null) {
			requestNode.put("agentUserId", agentQueryParam.getAgentUserId());
		}
		if (agentQueryParam.getCreateAfter() != null) {
			// Date filters are converted to text by the inherited getISODateString before they are
			// put into the body.
			requestNode.put("createAfter", getISODateString(agentQueryParam.getCreateAfter()));
		}
		if (agentQueryParam.getCreateBefore() != null) {
			requestNode.put("createBefore", getISODateString(agentQueryParam.getCreateBefore()));
		}
		if (agentQueryParam.getModifyAfter() != null) {
			requestNode.put("modifyAfter", getISODateString(agentQueryParam.getModifyAfter()));
		}
		if (agentQueryParam.getModifyBefore() != null) {
			requestNode.put("modifyBefore", getISODateString(agentQueryParam.getModifyBefore()));
		}
		// isEnable returns a wrapper that is checked against null, so an explicit false is sent
		// and only an unset value is omitted.
		if (agentQueryParam.isEnable() != null) {
			requestNode.put("enable", agentQueryParam.isEnable());
		}
		if (agentQueryParam.getCategoryId() != null) {
			requestNode.put("categoryId", agentQueryParam.getCategoryId());
		}
		if (agentQueryParam.getProcessDefinitionKey() != null) {
			requestNode.put("processDefinitionKey", agentQueryParam.getProcessDefinitionKey());
		}
		if (agentQueryParam.getProcessDefinitionId() != null) {
			requestNode.put("processDefinitionId", agentQueryParam.getProcessDefinitionId());
		}
		if (agentQueryParam.getProcessInstanceId() != null) {
			requestNode.put("processInstanceId", agentQueryParam.getProcessInstanceId());
		}
		if (agentQueryParam.getStartAfter() != null) {
			requestNode.put("startAfter", getISODateString(agentQueryParam.getStartAfter()));
		}
		if (agentQueryParam.getStartBefore() != null) {
			requestNode.put("startBefore", getISODateString(agentQueryParam.getStartBefore()));
		}
		if (agentQueryParam.getEndAfter() != null) {
			requestNode.put("endAfter", getISODateString(agentQueryParam.getEndAfter()));
		}
		// The getter getEndtBefore feeds the endBefore key in the request body.
		if (agentQueryParam.getEndtBefore() != null) {
			requestNode.put("endBefore", getISODateString(agentQueryParam.getEndtBefore()));
		}
		if (agentQueryParam.getIncludeAgents() != null) {
			requestNode.put("includeAgents", agentQueryParam.getIncludeAgents());
		}
		if (agentQueryParam.getIncludeCategorys() != null) {
			requestNode.put("includeCategorys", agentQueryParam.getIncludeCategorys());
		}
		if (agentQueryParam.getIncludeUsers() != null) {
			requestNode.put("includeUsers", agentQueryParam.getIncludeUsers());
		}
		if(agentQueryParam.getOrderBy() != null){
			requestNode.put("orderBy", agentQueryParam.getOrderBy());
		}
		if(agentQueryParam.getId() != null){
			requestNode.put("id", agentQueryParam.getId());
		}
		// Paging and sort settings from the same parameter object are written into this body by
		// BaseUtils.bindPagetSort after all filters are set.
		BaseUtils.bindPagetSort(requestNode,agentQueryParam);
		// The response is cast to JsonNode, so the helper must return a Jackson node here. The
		// cast fails with ClassCastException if it does not. The value returned to the caller is
		// getData applied to that node.
		JsonNode rootNode = (JsonNode)executeHttpPostRequest(url, requestNode);
		return getData(rootNode);
	}
	
	@Override
	public Object saveAgent(AgentResourceParam agentResourceParam) throws RestException {
		// The collection URL is used for a create and is replaced by the item URL when the call
		// becomes an update.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_AGENT_COLLECTION_BPM);
		// agentUserId and userId are required for both create and update, unlike the user and
		// group saves, which check fields only on create.
		if (agentResourceParam.getAgentUserId() == null || "".equals(agentResourceParam.getAgentUserId().trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("agentUserId"));
		}
		if (agentResourceParam.getUserId() == null || "".equals(agentResourceParam.getUserId().trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userId"));
		}
		ObjectNode requestNode = objectMapper.createObjectNode();
		// Only non-null fields are copied, so an update sends only the values the caller set.
		if (agentResourceParam.getId() != null) {
			requestNode.put("id", agentResourceParam.getId());
		}
		if (agentResourceParam.getRevision() != null) {
			requestNode.put("revision", agentResourceParam.getRevision());
		}	
		if (agentResourceParam.getName() != null) {
			requestNode.put("name", agentResourceParam.getName());
		}
		if (agentResourceParam.getType() != null) {
			requestNode.put("type", agentResourceParam.getType());
		}
		if (agentResourceParam.getUserId() != null) {
			requestNode.put("userId", agentResourceParam.getUserId());
		}
		if (agentResourceParam.getAgentUserId() != null) {
			requestNode.put("agentUserId", agentResourceParam.getAgentUserId());
		}
		if (agentResourceParam.getStartTime()!= null) {
			requestNode.put("startTime", getISODateString(agentResourceParam.getStartTime()));
		}
		if (agentResourceParam.getEndTime()!= null) {
			requestNode.put("endTime", getISODateString(agentResourceParam.getEndTime()));
		}
		if (agentResourceParam.getCreateTime()!= null) {
			requestNode.put("createTime", getISODateString(agentResourceParam.getCreateTime()));
		}
		if (agentResourceParam.getModifyTime()!= null) {
			requestNode.put("modifyTime", getISODateString(agentResourceParam.getModifyTime()));
		}
		if (agentResourceParam.isEnable() != null) {
			requestNode.put("enable", agentResourceParam.isEnable());
		}
		if (agentResourceParam.getCategoryId() != null) {
			requestNode.put("categoryId", agentResourceParam.getCategoryId());
		}
		if (agentResourceParam.getProcessDefinitionKey() != null) {
			requestNode.put("processDefinitionKey", agentResourceParam.getProcessDefinitionKey());
		}
		if (agentResourceParam.getProcessDefinitionId() != null) {
			requestNode.put("processDefinitionId", agentResourceParam.getProcessDefinitionId());
		}
		if (agentResourceParam.getProcessInstanceId() != null) {
			requestNode.put("processInstanceId", agentResourceParam.getProcessInstanceId());
		}
		// The revision must be non-null, since intValue() is called on it below.
		JsonNode  rootNode = null; 
		// revision 0 creates a new agent, otherwise the existing one is updated
		if(agentResourceParam.getRevision().intValue()==0){
			rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		}else{
			// For an update, the agent id must be set; it is not checked here and goes straight
			// into the item URL. Example: revision 2 with id "a7" sends a PUT to the item URL for
			// "a7".
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_AGENT_BPM,agentResourceParam.getId());
			rootNode =(JsonNode) executeHttpPutRequest(url, requestNode);
		}
		return rootNode;
	}
	
	@Override
	public Object getUser(String userId) throws RestException {
		// Same blank-id rule as getAgent; the user id is placed in the item path.
		if(userId == null || "".equals(userId.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USER_BPM, userId);
		return executeHttpGetRequest(url);
	}
	
	@Override
	public Object getUserByUserCode(String userCode, String password) throws RestException {
		// Both code and password must be non-blank; a password of "   " trims to "" and is
		// rejected before any request is made.
		if(userCode == null || "".equals(userCode.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userCode"));
		}
		if(password == null || "".equals(password.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("password"));
		}
		// A bare UserResourceParam that carries only code and password is posted as the body; all
		// its other fields are left unset.
		UserResourceParam userResourceParam = new UserResourceParam();
		userResourceParam.setPassword(password);
		userResourceParam.setCode(userCode);
		return executeHttpPostRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_USER_USERCODE_BPM),userResourceParam);
	}
	
	@Override
	public Object userCodeCheck(String userCode) throws RestException {
		if(userCode == null || "".equals(userCode.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userCode"));
		}
		// The code is placed in the URL path and not in a body; the server's response is returned
		// unchanged.
		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_USER_USERCODECHECK_BPM, userCode));
	}
	
	@Override
	public Object queryUsers(UserQueryParam userQueryParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USER_QUERY_BPM);
		ObjectNode requestNode = objectMapper.createObjectNode();
		if(userQueryParam.getId()!= null){
			requestNode.put("id", userQueryParam.getId());
		}
		// ids is sent as a JSON array in list order, and only when the list has at least one
		// entry. For example, ["u1","u2"] becomes a two-element array, while an empty list adds no
		// ids key at all.
		if(userQueryParam.getIds() != null && userQueryParam.getIds().size() > 0){
			ArrayNode arrayNode=requestNode.arrayNode();
			for (String userId : userQueryParam.getIds()) {
				arrayNode.add(userId);
			}
			requestNode.put("ids", arrayNode);
		}
		// keyWord, code and the code-like filters are sent whenever they are non-null, even when
		// empty. Only the name-like filters drop empty strings.
		if(userQueryParam.getKeyWord() != null){
			requestNode.put("keyWord", userQueryParam.getKeyWord());
		}
		if(userQueryParam.getCode() != null){
			requestNode.put("code", userQueryParam.getCode());
		}
		if(userQueryParam.getCodeLike() != null){
			requestNode.put("codeLike", userQueryParam.getCodeLike());
		}
		if(userQueryParam.getCodeLikeIgnoreCase() != null){
			requestNode.put("codeLikeIgnoreCase", userQueryParam.getCodeLikeIgnoreCase());
		}
		if(userQueryParam.getName()!= null){
			requestNode.put("name", userQueryParam.getName());
		}
		if(userQueryParam.getNameLike() != null && userQueryParam.getNameLike().length() > 0){
			requestNode.put("nameLike", userQueryParam.getNameLike());
		}
		if(userQueryParam.getNameLikeIgnoreCase() != null && userQueryParam.getNameLikeIgnoreCase().length() > 0){
			requestNode.put("nameLikeIgnoreCase", userQueryParam.getNameLikeIgnoreCase());
		}
		if(userQueryParam.getTenantId()!= null){
			requestNode.put("tenantId", userQueryParam.getTenantId());
		}
		if(userQueryParam.getTenantIdLike() != null){
			requestNode.put("tenantIdLike", userQueryParam.getTenantIdLike());
		}
		if(userQueryParam.getMail() != null){
			requestNode.put("mail", userQueryParam.getMail());
		}
		if(userQueryParam.getPhone() != null){
			requestNode.put("phone", userQueryParam.getPhone());
		}
		BaseUtils.bindPagetSort(requestNode,userQueryParam);
		// The response is cast to JsonNode and unwrapped by getData, the same as in the other
		// query methods.
		JsonNode rootNode = (JsonNode)executeHttpPostRequest(url, requestNode);
		return getData(rootNode);
	}
	
	@Override
	public Object saveUser(UserResourceParam userResourceParam) throws RestException {
		String url=RestUrls.createRelativeResourceUrl(RestUrls.URL_USER_COLLECTION_BPM);
		// The body is serialised once, before validation, and the same writer is sent on both the
		// create and the update path.
		StringWriter sw = getJsonStringWriter(userResourceParam);
		JsonNode rootNode=null;
		// Validation runs only on the create path (revision 0). An update is sent without checking
		// code, name, org or source, and revision must be non-null for intValue().
		if(userResourceParam.getRevision().intValue()==0){
			if(userResourceParam.getCode() == null || "".equals(userResourceParam.getCode().trim())){
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("code"));
			}
			if(userResourceParam.getName() == null || "".equals(userResourceParam.getName().trim())){
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("name"));
			}
			// At least one of org or orgCode must be non-blank. Example: org "" with orgCode "D01"
			// passes, but both blank throws.
			if ((userResourceParam.getOrg() == null || "".equals(userResourceParam.getOrg().trim()))&&
					(userResourceParam.getOrgCode() == null|| "".equals(userResourceParam.getOrgCode().trim()))) {
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("org、orgCode不能同时为空！"));
			}
			// source is required on create; the message text names the source field.
			if(userResourceParam.getSource() == null || "".equals(userResourceParam.getSource().trim())){
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("source来源字段必须设置！"));
			}
			rootNode = (JsonNode) executeHttpPostRequest(url, sw);
		}else{
			// An update uses the user id in the item URL; the id itself is not checked before the
			// PUT.
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USER_BPM,userResourceParam.getId());
			rootNode =(JsonNode) executeHttpPutRequest(url, sw);
		}
		return rootNode;
	}
	
	@Override
	public boolean deleteUser(String userId) throws RestException {
		// Same blank-id check as the other deletes; true is returned once the DELETE completes
		// without an exception.
		if(userId == null || "".equals(userId.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userId"));
		}
		String url=RestUrls.createRelativeResourceUrl(RestUrls.URL_USER_BPM, userId);
		executeHttpDeleteRequest(url);
		return true;
	}
	
	@Override
	public Object getTenant(String tenantId) throws RestException {
		// The tenant id must be non-blank and is placed in the item path.
		if(tenantId == null || "".equals(tenantId.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("tenatId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TENANT_BPM, tenantId);
		return executeHttpGetRequest(url);
	}
	
	@Override
	public Object queryTenants(TenantQueryParam tenantQueryParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TENANT_QUERY_BPM);
		ObjectNode requestNode = objectMapper.createObjectNode();
		if(tenantQueryParam.getTenantId()!= null){
			requestNode.put("tenantId", tenantQueryParam.getTenantId());
		}
		if(tenantQueryParam.getAdmin() != null){
			requestNode.put("admin", tenantQueryParam.getAdmin());
		}
		if(tenantQueryParam.getName() != null){
			requestNode.put("name", tenantQueryParam.getName());
		}
		if(tenantQueryParam.getNameLike() != null && tenantQueryParam.getNameLike().length() > 0){
			requestNode.put("nameLike", tenantQueryParam.getNameLike());
		}
		if(tenantQueryParam.getNameLikeIgnoreCase() != null && tenantQueryParam.getNameLikeIgnoreCase().length() > 0){
			requestNode.put("nameLikeIgnoreCase", tenantQueryParam.getNameLikeIgnoreCase());
		}
		if(tenantQueryParam.getCode() != null){
			requestNode.put("code", tenantQueryParam.getCode());
		}
		// codeLike is sent when it is non-null, even if it is empty, while codeLikeIgnoreCase and
		// addressLike must also be non-empty.
		if(tenantQueryParam.getCodeLike() != null){
			requestNode.put("codeLike", tenantQueryParam.getCodeLike());
		}
		if(tenantQueryParam.getCodeLikeIgnoreCase() != null && tenantQueryParam.getCodeLikeIgnoreCase().length() > 0){
			requestNode.put("codeLikeIgnoreCase", tenantQueryParam.getCodeLikeIgnoreCase());
		}
		if(tenantQueryParam.getAddress() != null ){
			requestNode.put("address", tenantQueryParam.getAddress());
		}
		if(tenantQueryParam.getAddressLike() != null && tenantQueryParam.getAddressLike().length() > 0){
			requestNode.put("addressLike", tenantQueryParam.getAddressLike());
		}
		if(tenantQueryParam.getCurl() != null ){
			requestNode.put("curl", tenantQueryParam.getCurl());
		}
		if(tenantQueryParam.getCurlLike() != null && tenantQueryParam.getCurlLike().length() > 0){
			// The filter goes out under the key cUrlLike; JSON keys are case-sensitive, so the
			// server must match that exact spelling.
			requestNode.put("cUrlLike", tenantQueryParam.getCurlLike());
		}
		if(tenantQueryParam.getCreateAfter() != null ){
			requestNode.put("createAfter", getISODateString(tenantQueryParam.getCreateAfter()));
		}
		if(tenantQueryParam.getCreateBefore() != null ){
			requestNode.put("createBefore", getISODateString(tenantQueryParam.getCreateBefore()));
		}
		if(tenantQueryParam.getModifyAfter() != null ){
			requestNode.put("modifyAfter", getISODateString(tenantQueryParam.getModifyAfter()));
		}
		if(tenantQueryParam.getModifyBefore() != null ){
			requestNode.put("modifyBefore", getISODateString(tenantQueryParam.getModifyBefore()));
		}
		// getEnable is a wrapper checked against null, so an explicit false is sent as a filter.
		if(tenantQueryParam.getEnable() != null){
			requestNode.put("enable", tenantQueryParam.getEnable());
		}

		BaseUtils.bindPagetSort(requestNode,tenantQueryParam);
		// The response is cast to JsonNode and passed through getData before it is returned.
		JsonNode rootNode = (JsonNode)executeHttpPostRequest(url, requestNode);
		return getData(rootNode);
	}
	
	@Override
	public Object saveTenant(TenantResourceParam tenantResourceParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TENANT_COLLECTION_BPM);
		// name and code are required for both create and update, and they are checked before the
		// body is built.
		if (tenantResourceParam.getName() == null || "".equals(tenantResourceParam.getName().trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("name"));
		}
		if (tenantResourceParam.getCode() == null || "".equals(tenantResourceParam.getCode().trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("code"));
		}
		ObjectNode requestNode =  objectMapper.createObjectNode();
		if(tenantResourceParam.getId()!=null){
			requestNode.put("id", tenantResourceParam.getId());
			}
		// revision is copied into the body when it is present. A null revision still fails below,
		// where intValue() is called on it.
		if(tenantResourceParam.getRevision()!=null){
			requestNode.put("revision", tenantResourceParam.getRevision());
			}
		if(tenantResourceParam.getCode()!=null){
			requestNode.put("code", tenantResourceParam.getCode());
			}
		if(tenantResourceParam.getName()!=null){
			requestNode.put("name", tenantResourceParam.getName());
			}
		if(tenantResourceParam.getParent()!=null){
			requestNode.put("parent", tenantResourceParam.getParent());
			}
		if(tenantResourceParam.getParentCode()!=null){
			requestNode.put("parentCode", tenantResourceParam.getParentCode());
			}
		if(tenantResourceParam.getCreateTime()!=null){
			requestNode.put("createTime", getISODateString(tenantResourceParam.getCreateTime()));
			}
		if(tenantResourceParam.getModifyTime()!=null){
			requestNode.put("modifyTime", getISODateString(tenantResourceParam.getModifyTime()));
			}
		if(tenantResourceParam.getEnable() != null){
			requestNode.put("enable", tenantResourceParam.getEnable());
		}
		if(tenantResourceParam.getAdmin() != null){
			requestNode.put("admin", tenantResourceParam.getAdmin());
		}
		if(tenantResourceParam.getAddress() != null){
			requestNode.put("address", tenantResourceParam.getAddress());
		}
		if(tenantResourceParam.getCurl() != null){
			requestNode.put("curl", tenantResourceParam.getCurl());
		}
		if(tenantResourceParam.getCreateOther() != null){
			requestNode.put("createOther", tenantResourceParam.getCreateOther());
		}
		
		JsonNode  rootNode = null;
		
		// Revision 0 sends a POST to the collection URL. Any other value sends a PUT to the item
		// URL built from the tenant id, which is not checked here.
		if(tenantResourceParam.getRevision().intValue()==0){
			rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		}else{
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TENANT_BPM,tenantResourceParam.getId());
			rootNode =(JsonNode) executeHttpPutRequest(url, requestNode);
		}
		
		return rootNode;
	}
	
	@Override
	public boolean deleteTenant(String tenantId) throws RestException {
		// The tenant id must be non-blank; true is returned once the DELETE completes without an
		// exception.
		if(tenantId == null || "".equals(tenantId.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("tenatId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TENANT_BPM, tenantId);
		executeHttpDeleteRequest(url);
		return true;
	}
	
	@Override
	public Object queryTenantLinks(TenantLinkQueryParam tenantLinkQueryParam)
			throws RestException {
		// The whole parameter object is passed to getJsonStringWriter and the resulting writer is
		// posted, so this method adds no filter logic of its own.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TENANTLINK_QUERY_BPM);
		StringWriter sw = getJsonStringWriter(tenantLinkQueryParam);
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, sw);
		return getData(rootNode);
	}
	
	@Override
	public Object saveTenantLink(TenantLinkResourceParam param)
			throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TENANTLINK_COLLECTION_BPM);
		// targetId, tenantId and type are required on both create and update, unlike the user-link
		// save, which checks them only on create.
		if(StringUtils.isBlank(param.getTargetId())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("targetId"));
		}
		if(StringUtils.isBlank(param.getTenantId())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("tenantId"));
		}
		if(StringUtils.isBlank(param.getType())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("type"));
		}
		// The body is built with fastjson's JSONObject.toJSON instead of the Jackson writer used
		// elsewhere, and the result is passed as a plain Object.
		Object requestNode=JSONObject.toJSON(param);
		JsonNode rootNode = null;
		// Revision 0 sends a POST to the collection URL; any other revision sends a PUT to the
		// item URL for param.getId().
		if(param.getRevision()==0){
			rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		}else{
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TENANTLINK_BPM,param.getId());
			rootNode =(JsonNode) executeHttpPutRequest(url, requestNode);
		}
		return rootNode;
	}
	
	@Override
	public boolean deleteTenantLink(String id) throws RestException {
		// The id is checked with StringUtils.isBlank and then placed in the item URL for the
		// DELETE.
		if(StringUtils.isBlank(id)){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("id"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TENANTLINK_BPM,id);
		executeHttpDeleteRequest(url);
		return true;
	}
	
	@Override
	public Object getUserGroup(String userGroupId) throws RestException {
		// The id must be non-blank; the group's id is placed in the item path.
		if(userGroupId == null || "".equals(userGroupId.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userId"));
		}
		String url=RestUrls.createRelativeResourceUrl(RestUrls.URL_USERGROUP_BPM, userGroupId);
		return executeHttpGetRequest(url);
	}
	
	@Override
	public Object queryUserGroups(UserGroupQueryParam userGroupQueryParam) throws RestException {
		// The whole query object is serialised and posted, and the response is passed through
		// getData before it is returned.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USERGROUP_QUERY_BPM);
		StringWriter sw = getJsonStringWriter(userGroupQueryParam);
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, sw);
		return getData(rootNode);
	}
	
	@Override
	public Object saveUserGroup(UserGroupResourceParam userGroupResourceParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USERGROUP_COLLECTION_BPM);
		// The body is serialised before validation and shared by both paths. code and name are
		// checked only when the revision is 0.
		StringWriter sw = getJsonStringWriter(userGroupResourceParam);
		JsonNode rootNode = null;
		if(userGroupResourceParam.getRevision() == 0){
			if(userGroupResourceParam.getCode() == null || "".equals(userGroupResourceParam.getCode().trim())){
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("code"));
			}
			if(userGroupResourceParam.getName() == null || "".equals(userGroupResourceParam.getName().trim())){
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("name"));
			}
			rootNode = (JsonNode) executeHttpPostRequest(url, sw);
		}else{
			// An update sends a PUT to the item URL built from the group id without further
			// checks.
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USERGROUP_BPM,userGroupResourceParam.getId());
			rootNode =(JsonNode) executeHttpPutRequest(url, sw);
		}
		return rootNode;
	}
	
	@Override
	public boolean deleteUserGroup(String userGroupId) throws RestException {
		// The group id must be non-blank; true means the DELETE returned without an exception.
		if(userGroupId == null || "".equals(userGroupId.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userGroupId"));
		}
		String url=RestUrls.createRelativeResourceUrl(RestUrls.URL_USERGROUP_BPM, userGroupId);
		executeHttpDeleteRequest(url);
		return true;
	}
	
	@Override
	public Object getOrg(String orgId) throws RestException {
		// The org id must be non-blank and is placed in the item path.
		if(orgId == null || "".equals(orgId.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("orgId"));
		}
		String url=RestUrls.createRelativeResourceUrl(RestUrls.URL_ORG_BPM, orgId);
		return executeHttpGetRequest(url);
	}
	
	@Override
	public Object queryOrgs(OrgQueryParam orgQueryParam) throws RestException {
		// The whole query object is serialised and posted, then passed through getData.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ORG_QUERY_BPM);
		StringWriter sw = getJsonStringWriter(orgQueryParam);
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, sw);
		return getData(rootNode);
	}
	
	@Override
	public Object saveOrg(OrgResourceParam orgResourceParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ORG_COLLECTION_BPM);
		// The same create-or-update split as saveUserGroup: code and name are required only when
		// the revision is 0, and an update sends a PUT to the item URL for the org id.
		StringWriter sw = getJsonStringWriter(orgResourceParam);
		JsonNode rootNode=null;
		if(orgResourceParam.getRevision()==0){
			if(orgResourceParam.getCode() == null || "".equals(orgResourceParam.getCode().trim())){
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("code"));
			}
			if(orgResourceParam.getName() == null || "".equals(orgResourceParam.getName().trim())){
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("name"));
			}
			rootNode = (JsonNode) executeHttpPostRequest(url, sw);
		}else{
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ORG_BPM,orgResourceParam.getId());
			rootNode =(JsonNode) executeHttpPutRequest(url, sw);
		}
		return rootNode;
	}
	
	@Override
	public boolean deleteOrg(String orgId) throws RestException {
		// The org id must be non-blank; true means the DELETE returned without an exception.
		if(orgId == null || "".equals(orgId.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("orgId"));
		}
		String url=RestUrls.createRelativeResourceUrl(RestUrls.URL_ORG_BPM, orgId);
		executeHttpDeleteRequest(url);
		return true;
	}
	
	@Override
	public Object saveUsers(UserResourceParam[] userResourceParams)throws RestException {
		// A null or zero-length array is rejected. Arrays.asList wraps the array without copying
		// it, so the array's elements become the batch body in their original order.
		if (userResourceParams == null|| userResourceParams.length == 0) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userResourceParams"));
		}
		BpmBatchRequestParam<UserResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<UserResourceParam>();
		bpmBatchRequestParam.setReuqestBody(Arrays.asList(userResourceParams));
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USER_BATCH_BPM);
		return executeHttpPostRequest(url, getJsonStringWriter(bpmBatchRequestParam));
	}

	@Override
	public Object insertUsers(UserResourceParam[] userResourceParams)
			throws RestException {
		// Identical to saveUsers except for the endpoint, which is the batch insert URL instead of
		// the batch save URL.
		if (userResourceParams == null|| userResourceParams.length == 0) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userResourceParams"));
		}
		BpmBatchRequestParam<UserResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<UserResourceParam>();
		bpmBatchRequestParam.setReuqestBody(Arrays.asList(userResourceParams));
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USER_BATCH_BPM_INSERT);
		return executeHttpPostRequest(url, getJsonStringWriter(bpmBatchRequestParam));
	}

	@Override
	public Object getUserLink(String userLinkId) throws RestException {
		// The link id must be non-blank and is placed in the item path.
		if(userLinkId == null || "".equals(userLinkId.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userLinkId"));
		}
		String url=RestUrls.createRelativeResourceUrl(RestUrls.URL_USERLINK_BPM, userLinkId);
		return executeHttpGetRequest(url);
	}

	@Override
	public Object queryUserLinks(UserLinkQueryParam userLinkQueryParam)
			throws RestException {
		// The whole query object is serialised and posted, then passed through getData.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USERLINK_QUERY_BPM);
		StringWriter sw = getJsonStringWriter(userLinkQueryParam);
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, sw);
		return getData(rootNode);
	}

	@Override
	public Object saveUserLink(UserLinkResourceParam userLinkResourceParam)
			throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USERLINK_COLLECTION_BPM);
		// The body is serialised once and shared by both paths; revision 0 selects create.
		StringWriter sw = getJsonStringWriter(userLinkResourceParam);
		JsonNode rootNode=null;
		if(userLinkResourceParam.getRevision()==0){
			// On create, targetId, userId and type must each be non-blank. An update skips these
			// checks and sends a PUT to the item URL for the link id.
			if(userLinkResourceParam.getTargetId() == null || "".equals(userLinkResourceParam.getTargetId().trim())){
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("targetId"));
			}
			if(userLinkResourceParam.getUserId() == null || "".equals(userLinkResourceParam.getUserId().trim())){
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userId"));
			}
			if(userLinkResourceParam.getType() == null || "".equals(userLinkResourceParam.getType().trim())){
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("type"));
			}
			rootNode = (JsonNode) executeHttpPostRequest(url, sw);
		}else{
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USERLINK_BPM,userLinkResourceParam.getId());
			rootNode =(JsonNode) executeHttpPutRequest(url, sw);
		}
		return rootNode;
	}

	@Override
	public boolean deleteUserLink(String userLinkId) throws RestException {
		// The link id must be non-blank; true means the DELETE returned without an exception.
		if(userLinkId == null || "".equals(userLinkId.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userLinkId"));
		}
		String url=RestUrls.createRelativeResourceUrl(RestUrls.URL_USERLINK_BPM, userLinkId);
		executeHttpDeleteRequest(url);
		return true;
	}

	@Override
	public Object saveUserLinks(UserLinkResourceParam[] userLinkResourceParams)
			throws RestException {
		// A null or empty array is rejected; the elements are wrapped in a BpmBatchRequestParam
		// and posted to the user-link batch URL.
		if (userLinkResourceParams == null|| userLinkResourceParams.length == 0) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userLinkResourceParams"));
		}
		BpmBatchRequestParam<UserLinkResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<UserLinkResourceParam>();
		bpmBatchRequestParam.setReuqestBody(Arrays.asList(userLinkResourceParams));
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USERLINK_BATCH_BPM);
		return executeHttpPostRequest(url, getJsonStringWriter(bpmBatchRequestParam));
	}

	@Override
	public Object saveUserGroups(
			UserGroupResourceParam[] userGroupResourceParams)
			throws RestException {
		// The same batch pattern as saveUsers, posted to the user-group batch URL.
		if (userGroupResourceParams == null|| userGroupResourceParams.length == 0) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userGroupResourceParams"));
		}
		BpmBatchRequestParam<UserGroupResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<UserGroupResourceParam>();
		bpmBatchRequestParam.setReuqestBody(Arrays.asList(userGroupResourceParams));
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USERGROUP_BATCH_BPM);
		return executeHttpPostRequest(url, getJsonStringWriter(bpmBatchRequestParam));
	}

	@Override
	public Object saveOrgs(OrgResourceParam[] orgResourceParams)
			throws RestException {
		// Posts the whole array to the org batch save URL; insertOrgs differs only in using the
		// batch insert URL.
		if (orgResourceParams == null|| orgResourceParams.length == 0) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("orgResourceParams"));
		}
		BpmBatchRequestParam<OrgResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<OrgResourceParam>();
		bpmBatchRequestParam.setReuqestBody(Arrays.asList(orgResourceParams));
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ORG_BATCH_BPM_SAVE);
		return executeHttpPostRequest(url, getJsonStringWriter(bpmBatchRequestParam));
	}

	@Override
	public Object insertOrgs(OrgResourceParam[] orgResourceParams)
			throws RestException {
		// A null or empty array is rejected before the batch body is built.
		if (orgResourceParams == null|| orgResourceParams.length == 0) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("orgResourceParams"));
		}
		BpmBatchRequestParam<OrgResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<OrgResourceParam>();
		bpmBatchRequestParam.setReuqestBody(Arrays.asList(orgResourceParams));
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ORG_BATCH_BPM_INSERT);
		return executeHttpPostRequest(url, getJsonStringWriter(bpmBatchRequestParam));
	}

	@Override
	public Object getPost(String postId) throws RestException {
		// The post id must be non-blank and is placed in the item path.
		if(postId == null || "".equals(postId.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("postId"));
		}
		String url=RestUrls.createRelativeResourceUrl(RestUrls.URL_POST_BPM, postId);
		return executeHttpGetRequest(url);
	}

	@Override
	public Object queryPosts(PostQueryParam postQueryParam) throws RestException {
		// The whole query object is serialised and posted, then passed through getData.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_POST_QUERY_BPM);
		StringWriter sw = getJsonStringWriter(postQueryParam);
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, sw);
		return getData(rootNode);
	}

	@Override
	public Object insertPost(PostResourceParam postResourceParam)
			throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_POST_COLLECTION_BPM);
		StringWriter sw = getJsonStringWriter(postResourceParam);
		JsonNode rootNode=null;
		// Only revision 0 sends a request. With any other revision, for example 3, nothing is sent
		// and null is returned, so updates must go through updatePost.
		if (postResourceParam.getRevision() == 0) {
			if (postResourceParam.getCode() == null || "".equals(postResourceParam.getCode().trim())) {
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("code"));
			}
			if (postResourceParam.getName() == null || "".equals(postResourceParam.getName().trim())) {
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("name"));
			}
			rootNode = (JsonNode) executeHttpPostRequest(url, sw);
		}
		return rootNode;
	}

	@Override
	public Object updatePost(PostResourceParam postResourceParam)
			throws RestException {
		// The body is serialised before the checks. code and name must be non-blank, and the
		// revision must be at least 1, so revision 0 throws here and has to go through insertPost.
		StringWriter sw = getJsonStringWriter(postResourceParam);
		JsonNode rootNode=null;
		if (postResourceParam.getCode() == null || "".equals(postResourceParam.getCode().trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("code"));
		}
		if (postResourceParam.getName() == null || "".equals(postResourceParam.getName().trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("name"));
		}
		if (postResourceParam.getRevision() <= 0) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("revision"));
		}
		// The PUT goes to the item URL built from the post id, which is not checked for blankness.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_POST_BPM,postResourceParam.getId());
		rootNode =(JsonNode) executeHttpPutRequest(url, sw );
		return rootNode;
	}

	@Override
	public boolean deletePost(String postId) throws RestException {
		// The post id must be non-blank; true means the DELETE returned without an exception.
		if(postId == null || "".equals(postId.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("postId"));
		}
		String url=RestUrls.createRelativeResourceUrl(RestUrls.URL_POST_BPM, postId);
		executeHttpDeleteRequest(url);
		return true;
	}

	@Override
	public Object insertBasicData(BasicDataResourceParam basicDataResourceParam)
			throws RestException {
		// Always sends a POST to the collection URL after checking that code and name are
		// non-blank; unlike the other saves, no revision is consulted.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_BASICDATA_COLLECTION_BPM);
		StringWriter sw = getJsonStringWriter(basicDataResourceParam);
		JsonNode rootNode=null;
		if(basicDataResourceParam.getCode()==null || "".equals(basicDataResourceParam.getCode().trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("code"));
		}
		if(basicDataResourceParam.getName()==null || "".equals(basicDataResourceParam.getName().trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("name"));
		}
		rootNode = (JsonNode) executeHttpPostRequest(url, sw);
		return rootNode;
	}

	@Override
	public Object updateBasicData(BasicDataResourceParam basicDataResourceParam)
			throws RestException {
		// The collection URL assigned here is overwritten below, so the request always goes out as
		// a PUT to the item URL built from the id, after code and name pass.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_BASICDATA_COLLECTION_BPM);
		StringWriter sw = getJsonStringWriter(basicDataResourceParam);
		JsonNode rootNode=null;
		if(basicDataResourceParam.getCode()==null || "".equals(basicDataResourceParam.getCode().trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("code"));
		}
		if(basicDataResourceParam.getName()==null || "".equals(basicDataResourceParam.getName().trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("name"));
		}
		//直接使用put时url修改
		url =  RestUrls.createRelativeResourceUrl(RestUrls.URL_BASICDATA_BPM,basicDataResourceParam.getId());
		rootNode = (JsonNode) executeHttpPutRequest(url, sw);
		return rootNode;
	}

	@Override
	public boolean deleteBasicData(String basicDataCode, String tenantId)
			throws RestException {
		// Only the code is checked. tenantId is passed into the URL as a second path argument
		// unchecked, and true means the DELETE returned without an exception.
		if(basicDataCode == null || "".equals(basicDataCode.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("basicDataId"));
		}
		String url=RestUrls.createRelativeResourceUrl(RestUrls.URL_BASICDATA_BPM, basicDataCode,tenantId);
		executeHttpDeleteRequest(url);
		return true;
	}

}
