/*
 * Filter object for category queries. Unlike the other query params, it neither extends PageParam
 * nor implements Serializable, and it carries its own paging fields.
 */
package galnovex.bpm.rest.request.category;

import java.util.Map;

/**
 * 分类查询参数
 */
public class CategoryQueryParam {
	private String flag;
	private String categoryId;
	private String categoryLinkId;
	private String roleId;
	private String userId;
	/**
	 * Primitive ints, so a fresh instance reports 0 for both and cannot leave them unset, unlike
	 * PageParam's start and size.
	 */
	private int firstResult;
	private int maxResults;
	/**
	 * Extra string key-value pairs beyond the named filters.
	 */
	private Map<String, String> others;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryLinkId() {
		return categoryLinkId;
	}

	public void setCategoryLinkId(String categoryLinkId) {
		this.categoryLinkId = categoryLinkId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getFirstResult() {
		return firstResult;
	}

	public void setFirstResult(int firstResult) {
		this.firstResult = firstResult;
	}

	public int getMaxResults() {
		return maxResults;
	}

	public void setMaxResults(int maxResults) {
		this.maxResults = maxResults;
	}

	public Map<String, String> getOthers() {
		return others;
	}

	/**
	 * Stores the caller's map itself, not a copy, so later changes to that map show through this
	 * object.
	 */
	public void setOthers(Map<String, String> others) {
		this.others = others;
	}
}
