/*
 * Filter object for IdentityService.queryAgents. It extends PageParam with agent criteria:
 * identifiers, exact and pattern name matches, the user and agent user, category and process
 * scoping, and date windows for creation, modification, start and end. It also holds an enable
 * flag and three include flags. Every field is a reference type, so null can stand for an unset
 * criterion.
 */
package galnovex.bpm.rest.request.identity;

import java.util.Date;

import galnovex.bpm.rest.request.PageParam;

/**
 * 代理查询参数
 */
public class AgentQueryParam extends PageParam {
	private static final long serialVersionUID = 1L;

	/**
	 * id and agentId are separate fields, and nothing here ties one to the other.
	 */
	private String id;
	private String agentId;
	private String type;
	/**
	 * Three name criteria sit side by side: name, nameLike and nameLikeIgnoreCase. This class sets
	 * no rule on which of them may be combined.
	 */
	private String name;
	private String nameLike;
	private String nameLikeIgnoreCase;
	/**
	 * userId and agentUserId are independent filters, mirroring the same pair on
	 * AgentResourceParam.
	 */
	private String userId;
	private String agentUserId;
	private String categoryId;
	/**
	 * Key, definition id and instance id are three separate process scoping fields, each nullable.
	 */
	private String processDefinitionKey;
	private String processDefinitionId;
	private String processInstanceId;
	/**
	 * Stands beside the inherited sort and order fields; nothing in this class reconciles orderBy
	 * with them.
	 */
	private String orderBy;
	/**
	 * The eight Date bounds come in four After and Before pairs. Their setters keep the caller's
	 * Date object itself, so mutating it later changes this query.
	 */
	private Date createAfter;
	private Date createBefore;
	private Date modifyAfter;
	private Date modifyBefore;
	private Date startAfter;
	private Date startBefore;
	private Date endAfter;
	private Date endtBefore;
	/**
	 * Boxed Boolean, so enable has three states: true, false, or null when unset.
	 */
	private Boolean enable;
	/**
	 * The include flags are boxed too, each null until set.
	 */
	private Boolean includeAgents;
	private Boolean includeCategorys;
	private Boolean includeUsers;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameLike() {
		return nameLike;
	}

	public void setNameLike(String nameLike) {
		this.nameLike = nameLike;
	}

	public String getNameLikeIgnoreCase() {
		return nameLikeIgnoreCase;
	}

	public void setNameLikeIgnoreCase(String nameLikeIgnoreCase) {
		this.nameLikeIgnoreCase = nameLikeIgnoreCase;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAgentUserId() {
		return agentUserId;
	}

	public void setAgentUserId(String agentUserId) {
		this.agentUserId = agentUserId;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getProcessDefinitionKey() {
		return processDefinitionKey;
	}

	public void setProcessDefinitionKey(String processDefinitionKey) {
		this.processDefinitionKey = processDefinitionKey;
	}

	public String getProcessDefinitionId() {
		return processDefinitionId;
	}

	public void setProcessDefinitionId(String processDefinitionId) {
		this.processDefinitionId = processDefinitionId;
	}

	public String getProcessInstanceId() {
		return processInstanceId;
	}

	public void setProcessInstanceId(String processInstanceId) {
		this.processInstanceId = processInstanceId;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public Date getCreateAfter() {
		return createAfter;
	}

	public void setCreateAfter(Date createAfter) {
		this.createAfter = createAfter;
	}

	public Date getCreateBefore() {
		return createBefore;
	}

	public void setCreateBefore(Date createBefore) {
		this.createBefore = createBefore;
	}

	public Date getModifyAfter() {
		return modifyAfter;
	}

	public void setModifyAfter(Date modifyAfter) {
		this.modifyAfter = modifyAfter;
	}

	public Date getModifyBefore() {
		return modifyBefore;
	}

	public void setModifyBefore(Date modifyBefore) {
		this.modifyBefore = modifyBefore;
	}

	public Date getStartAfter() {
		return startAfter;
	}

	public void setStartAfter(Date startAfter) {
		this.startAfter = startAfter;
	}

	public Date getStartBefore() {
		return startBefore;
	}

	public void setStartBefore(Date startBefore) {
		this.startBefore = startBefore;
	}

	public Date getEndAfter() {
		return endAfter;
	}

	public void setEndAfter(Date endAfter) {
		this.endAfter = endAfter;
	}

	public Date getEndtBefore() {
		return endtBefore;
	}

	public void setEndtBefore(Date endtBefore) {
		this.endtBefore = endtBefore;
	}

	/**
	 * Returns the boxed field as is, so it yields null rather than false when enable was never
	 * set.
	 */
	public Boolean isEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public Boolean getIncludeAgents() {
		return includeAgents;
	}

	public void setIncludeAgents(Boolean includeAgents) {
		this.includeAgents = includeAgents;
	}

	public Boolean getIncludeCategorys() {
		return includeCategorys;
	}

	public void setIncludeCategorys(Boolean includeCategorys) {
		this.includeCategorys = includeCategorys;
	}

	public Boolean getIncludeUsers() {
		return includeUsers;
	}

	public void setIncludeUsers(Boolean includeUsers) {
		this.includeUsers = includeUsers;
	}
}
