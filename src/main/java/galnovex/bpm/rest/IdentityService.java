/*
 * Declares the identity contract for agents, users, tenants, tenant links, user groups, orgs, user
 * links, posts and basic data. Most areas follow one pattern: get by id, query by a param object,
 * save, and delete returning boolean. Users, user links, user groups and orgs add array-based
 * batch saves. Every method declares the checked RestException.
 */
package galnovex.bpm.rest;

import galnovex.bpm.rest.exception.RestException;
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

/**
 * 用户、组织、用户组、用户关系、租户、租户关系、代理、岗位及基础数据接口
 */
public interface IdentityService extends BaseService {

	/**
	 * Agents have the full set of get, delete, query and save, and AgentResourceParam keeps its
	 * revision boxed, unlike the org, form and category resource params.
	 */
	public Object getAgent(String agentId) throws RestException;

	public boolean deleteAgent(String agentId) throws RestException;

	public Object queryAgents(AgentQueryParam agentQueryParam) throws RestException;

	public Object saveAgent(AgentResourceParam agentResourceParam) throws RestException;

	public Object getUser(String userId) throws RestException;

	/**
	 * Takes a password together with the user code; it is the only method here whose arguments
	 * include a credential.
	 */
	public Object getUserByUserCode(String userCode, String password) throws RestException;

	public Object userCodeCheck(String userCode) throws RestException;

	public Object queryUsers(UserQueryParam userQueryParam) throws RestException;

	public Object saveUser(UserResourceParam userResourceParam) throws RestException;

	public boolean deleteUser(String userId) throws RestException;

	public Object getTenant(String tenantId) throws RestException;

	public Object queryTenants(TenantQueryParam tenantQueryParam) throws RestException;

	public Object saveTenant(TenantResourceParam tenantResourceParam) throws RestException;

	public boolean deleteTenant(String tenantId) throws RestException;

	/**
	 * Tenant links can be queried, saved and deleted, but this interface has no get-by-id method
	 * for them.
	 */
	public Object queryTenantLinks(TenantLinkQueryParam tenantLinkQueryParam) throws RestException;

	public Object saveTenantLink(TenantLinkResourceParam param) throws RestException;

	public boolean deleteTenantLink(String id) throws RestException;

	public Object getUserGroup(String userGroupId) throws RestException;

	public Object queryUserGroups(UserGroupQueryParam userGroupQueryParam) throws RestException;

	public Object saveUserGroup(UserGroupResourceParam userGroupResourceParam) throws RestException;

	public boolean deleteUserGroup(String userGroupId) throws RestException;

	public Object getOrg(String orgId) throws RestException;

	public Object queryOrgs(OrgQueryParam orgQueryParam) throws RestException;

	public Object saveOrg(OrgResourceParam orgResourceParam) throws RestException;

	public boolean deleteOrg(String orgId) throws RestException;

	/**
	 * Batch form of saveUser; insertUsers below takes the same array type, so users can be
	 * batch-saved or batch-inserted.
	 */
	public Object saveUsers(UserResourceParam[] userResourceParams) throws RestException;

	public Object insertUsers(UserResourceParam[] userResourceParams) throws RestException;

	public Object getUserLink(String userLinkId) throws RestException;

	public Object queryUserLinks(UserLinkQueryParam userLinkQueryParam) throws RestException;

	public Object saveUserLink(UserLinkResourceParam userLinkResourceParam) throws RestException;

	public boolean deleteUserLink(String userLinkId) throws RestException;

	/**
	 * User links and user groups have batch saves only, with no batch insert, unlike users and
	 * orgs.
	 */
	public Object saveUserLinks(UserLinkResourceParam[] userLinkResourceParams) throws RestException;

	public Object saveUserGroups(UserGroupResourceParam[] userGroupResourceParams) throws RestException;

	public Object saveOrgs(OrgResourceParam[] orgResourceParams) throws RestException;

	/**
	 * Orgs mirror users: a batch save and a batch insert over the same OrgResourceParam array.
	 */
	public Object insertOrgs(OrgResourceParam[] orgResourceParams) throws RestException;

	public Object getPost(String postId) throws RestException;

	public Object queryPosts(PostQueryParam postQueryParam) throws RestException;

	/**
	 * Posts split saving into insert and update, as categories and basic data do, instead of a
	 * single save.
	 */
	public Object insertPost(PostResourceParam postResourceParam) throws RestException;

	public Object updatePost(PostResourceParam postResourceParam) throws RestException;

	public boolean deletePost(String postId) throws RestException;

	public Object insertBasicData(BasicDataResourceParam basicDataResourceParam) throws RestException;

	public Object updateBasicData(BasicDataResourceParam basicDataResourceParam) throws RestException;

	/**
	 * Basic data is deleted by code within a tenant, not by the id BasicDataResourceParam holds,
	 * and BasicDataResourceParam itself has no tenantId field.
	 */
	public boolean deleteBasicData(String basicDataCode, String tenantId) throws RestException;
}
