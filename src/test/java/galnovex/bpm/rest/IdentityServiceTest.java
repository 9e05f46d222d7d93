/*
 * Saves, reads, queries and deletes each kind of identity record through the identity service
 * against the local server of StandInTest. Most tests first save a record without an id, so the
 * server creates it under its code or, when there is no code, under a new UUID that is read back
 * from the answer. They then set that id with revision 1 and save again to update it. Counts
 * asserted after batch saves and deletes include what the default seed already holds, so the tests
 * share no state but depend on that seed.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;

import org.junit.Test;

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

public class IdentityServiceTest extends StandInTest {

	@Test
	public void savesFindsAndDeletesUsers() throws Exception {
		IdentityService identity = bpmRest.getIdentityService();
		// user() leaves the id unset, so this first save creates the user and the server takes its
		// id from the code.
		UserResourceParam user = user("zhangsan", "张三");
		user.setPassword("secret");
		assertEquals("zhangsan", text(identity.saveUser(user), "id"));
		user.setId("zhangsan");
		user.setRevision(1);
		user.setName("张三丰");
		// An update answers the stored revision plus one, so the revision 1 stored on create comes
		// back as 2.
		assertEquals(2, ((JsonNode) identity.saveUser(user)).get("revision").asInt());
		assertEquals("张三丰", text(identity.getUser("zhangsan"), "name"));

		JsonNode byCode = data(identity.getUserByUserCode("zhangsan", "secret"));
		assertEquals(1, byCode.size());
		assertEquals("zhangsan", byCode.get(0).get("id").asText());
		// The lookup is a filtered query, so a wrong password gives an empty data list rather than
		// a failure status.
		assertEquals(0, data(identity.getUserByUserCode("zhangsan", "wrong")).size());
		// Expects exactly one seeded user whose code is admin.
		assertEquals(1, data(identity.userCodeCheck("admin")).size());

		UserQueryParam query = new UserQueryParam();
		query.setName("张三丰");
		query.setIds(Arrays.asList("zhangsan", "u-admin"));
		// Only zhangsan carries the updated name, so one row comes back although u-admin is also
		// among the ids.
		assertEquals(1, data(identity.queryUsers(query)).size());

		identity.saveUsers(new UserResourceParam[] { user("lisi", "李四"), user("wangwu", "王五") });
		identity.insertUsers(new UserResourceParam[] { user("zhaoliu", "赵六") });
		UserQueryParam page = new UserQueryParam();
		page.setStart(1);
		page.setSize(10);
		JsonNode all = (JsonNode) identity.queryUsers(page);
		// Five users in all: the one seeded user plus zhangsan, lisi, wangwu and zhaoliu. Starting
		// at index 1 skips one of them, so data holds 5 - 1 = 4 rows while total still counts 5.
		assertEquals(5, all.get("total").asInt());
		assertEquals(4, all.get("data").size());

		assertTrue(identity.deleteUser("zhangsan"));
		// After the delete the path holds no item, so reading it fails with 404 instead of
		// answering an empty record.
		assertFails(404, () -> identity.getUser("zhangsan"));
	}

	@Test
	public void savesOrgsUserGroupsAndUserLinks() throws Exception {
		IdentityService identity = bpmRest.getIdentityService();
		OrgResourceParam org = new OrgResourceParam();
		org.setCode("org-sales");
		org.setName("销售部");
		identity.saveOrg(org);
		org.setId("org-sales");
		org.setRevision(1);
		org.setName("销售一部");
		identity.saveOrg(org);
		assertEquals("销售一部", text(identity.getOrg("org-sales"), "name"));
		identity.saveOrgs(new OrgResourceParam[] { org("org-a") });
		identity.insertOrgs(new OrgResourceParam[] { org("org-b") });
		// Three orgs, org-sales, org-a and org-b, so the seed is expected to hold no org.
		assertEquals(3, data(identity.queryOrgs(new OrgQueryParam())).size());
		assertTrue(identity.deleteOrg("org-a"));
		assertEquals(2, data(identity.queryOrgs(new OrgQueryParam())).size());

		UserGroupResourceParam group = new UserGroupResourceParam();
		group.setCode("managers");
		group.setName("经理");
		identity.saveUserGroup(group);
		group.setId("managers");
		group.setRevision(1);
		group.setName("经理组");
		identity.saveUserGroup(group);
		assertEquals("经理组", text(identity.getUserGroup("managers"), "name"));
		UserGroupResourceParam other = new UserGroupResourceParam();
		other.setCode("clerks");
		// The clerks group has only a code, which the server also uses as its id, so it can be
		// deleted by clerks below.
		identity.saveUserGroups(new UserGroupResourceParam[] { other });
		assertEquals(2, data(identity.queryUserGroups(new UserGroupQueryParam())).size());
		assertTrue(identity.deleteUserGroup("clerks"));
		assertEquals(1, data(identity.queryUserGroups(new UserGroupQueryParam())).size());

		UserLinkResourceParam link = new UserLinkResourceParam();
		link.setTargetId("managers");
		link.setUserId("u-admin");
		link.setType("group");
		// A link has neither id nor code, so the server gives it a new UUID and the id has to be
		// read from the answer.
		String linkId = text(identity.saveUserLink(link), "id");
		link.setId(linkId);
		link.setRevision(1);
		link.setType("org");
		identity.saveUserLink(link);
		assertEquals("org", text(identity.getUserLink(linkId), "type"));
		UserLinkResourceParam batchLink = new UserLinkResourceParam();
		batchLink.setId("link-2");
		identity.saveUserLinks(new UserLinkResourceParam[] { batchLink });
		// Two links: the one just updated and link-2 from the batch save.
		assertEquals(2, data(identity.queryUserLinks(new UserLinkQueryParam())).size());
		assertTrue(identity.deleteUserLink(linkId));
		assertEquals(1, data(identity.queryUserLinks(new UserLinkQueryParam())).size());
	}

	@Test
	public void savesTenantsAndTenantLinks() throws Exception {
		IdentityService identity = bpmRest.getIdentityService();
		TenantResourceParam tenant = new TenantResourceParam();
		tenant.setCode("t-north");
		tenant.setName("北区");
		tenant.setRevision(0);
		tenant.setEnable(true);
		identity.saveTenant(tenant);
		tenant.setCode("t-south");
		tenant.setName("南区");
		// The object still has no id, so this second save creates a separate tenant t-south rather
		// than changing t-north.
		identity.saveTenant(tenant);
		tenant.setId("t-north");
		tenant.setCode("t-north");
		tenant.setName("北区总部");
		tenant.setRevision(1);
		// Only now is the id set, so this save updates t-north instead of creating a third tenant.
		identity.saveTenant(tenant);
		assertEquals("北区总部", text(identity.getTenant("t-north"), "name"));
		TenantQueryParam query = new TenantQueryParam();
		query.setCode("t-south");
		query.setEnable(true);
		assertEquals("南区", data(identity.queryTenants(query)).get(0).get("name").asText());
		assertTrue(identity.deleteTenant("t-south"));
		// Only t-north remains after deleting t-south.
		assertEquals(1, data(identity.queryTenants(new TenantQueryParam())).size());

		TenantLinkResourceParam link = new TenantLinkResourceParam();
		link.setTargetId("u-admin");
		link.setTenantId("t-north");
		link.setType("user");
		// As with user links, the id is a new UUID taken from the answer.
		String linkId = text(identity.saveTenantLink(link), "id");
		link.setId(linkId);
		link.setRevision(1);
		link.setType("admin");
		// The answer to an update is the stored record with the new fields merged in, so the
		// changed type can be read straight from it.
		assertEquals("admin", text(identity.saveTenantLink(link), "type"));
		assertEquals(1, data(identity.queryTenantLinks(new TenantLinkQueryParam())).size());
		assertTrue(identity.deleteTenantLink(linkId));
		assertEquals(0, data(identity.queryTenantLinks(new TenantLinkQueryParam())).size());
	}

	@Test
	public void savesQueriesAndDeletesAgents() throws Exception {
		IdentityService identity = bpmRest.getIdentityService();
		AgentResourceParam agent = new AgentResourceParam();
		agent.setUserId("u-admin");
		agent.setAgentUserId("zhangsan");
		agent.setName("休假代理");
		agent.setRevision(0);
		agent.setEnable(true);
		// The agent has no code, so its id is a new UUID from the answer.
		String agentId = text(identity.saveAgent(agent), "id");
		agent.setAgentUserId("lisi");
		agent.setName("出差代理");
		// Without an id this save creates a second agent for lisi, which the query below finds.
		identity.saveAgent(agent);
		agent.setId(agentId);
		agent.setRevision(1);
		agent.setAgentUserId("zhangsan");
		agent.setName("年假代理");
		identity.saveAgent(agent);
		assertEquals("年假代理", text(identity.getAgent(agentId), "name"));

		AgentQueryParam query = new AgentQueryParam();
		query.setAgentUserId("lisi");
		query.setEnable(true);
		assertEquals("出差代理", data(identity.queryAgents(query)).get(0).get("name").asText());
		assertTrue(identity.deleteAgent(agentId));
		// After deleting the first agent only the lisi agent is left.
		assertEquals(1, data(identity.queryAgents(new AgentQueryParam())).size());
	}

	@Test
	public void savesPostsAndBasicData() throws Exception {
		IdentityService identity = bpmRest.getIdentityService();
		PostResourceParam post = new PostResourceParam();
		post.setCode("post-cfo");
		post.setName("财务总监");
		identity.insertPost(post);
		post.setCode("post-ceo");
		post.setName("总经理");
		// The same object with a new code and still no id makes a second post, post-ceo.
		identity.insertPost(post);
		post.setId("post-cfo");
		post.setCode("post-cfo");
		post.setName("首席财务官");
		post.setRevision(1);
		// updatePost needs the id and revision set here; without a revision the client refuses the
		// call.
		identity.updatePost(post);
		assertEquals("首席财务官", text(identity.getPost("post-cfo"), "name"));
		assertEquals(2, data(identity.queryPosts(new PostQueryParam())).size());
		assertTrue(identity.deletePost("post-ceo"));
		assertEquals(1, data(identity.queryPosts(new PostQueryParam())).size());

		BasicDataResourceParam basicData = new BasicDataResourceParam();
		basicData.setCode("leave-type");
		basicData.setName("假期类型");
		// The inserted record's id comes from its code.
		assertEquals("leave-type", text(identity.insertBasicData(basicData), "id"));
		basicData.setId("leave-type");
		basicData.setName("休假类型");
		assertEquals("休假类型", text(identity.updateBasicData(basicData), "name"));
		assertTrue(identity.deleteBasicData("leave-type", "tenant-1"));
		// The record is gone after the first delete, so deleting it again fails with 404.
		assertFails(404, () -> identity.deleteBasicData("leave-type", "tenant-1"));
	}

	/**
	 * Builds an unsaved user in org-head with source test; the id stays unset so a save creates
	 * the user, and the server stores revision 1 whatever revision 0 is sent.
	 */
	private static UserResourceParam user(String code, String name) {
		UserResourceParam user = new UserResourceParam();
		user.setCode(code);
		user.setName(name);
		user.setOrg("org-head");
		user.setSource("test");
		user.setRevision(0);
		return user;
	}

	/**
	 * An unsaved org whose name repeats its code, which the server also takes as its id.
	 */
	private static OrgResourceParam org(String code) {
		OrgResourceParam org = new OrgResourceParam();
		org.setCode(code);
		org.setName(code);
		return org;
	}
}
