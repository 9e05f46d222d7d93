/*
 * Agent payload for IdentityService.saveAgent, holding id, name and type, the userId and
 * agentUserId pair, category and process scope, start and end times, create and modify times, an
 * enable flag and revision. It is not Serializable and, unlike the org, form and category resource
 * params, keeps revision boxed.
 */
package galnovex.bpm.rest.request.identity;

import java.util.Date;

/**
 * 代理，revision为0时新增
 */
public class AgentResourceParam {
	private String id;
	private String name;
	private String type;
	/**
	 * userId and agentUserId are separate fields, matching the pair AgentQueryParam filters on.
	 */
	private String userId;
	private String agentUserId;
	private String categoryId;
	private String processDefinitionKey;
	private String processDefinitionId;
	private String processInstanceId;
	/**
	 * Integer rather than int, so a new instance reports null, not 0, until setRevision is called.
	 */
	private Integer revision;
	/**
	 * The Date setters store the caller's object itself, so later mutation of that Date changes
	 * this payload.
	 */
	private Date startTime;
	private Date endTime;
	private Date createTime;
	private Date modifyTime;
	/**
	 * Boxed Boolean; isEnable returns it unchanged, so an unset flag reads as null rather than
	 * false.
	 */
	private Boolean enable;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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

	public Integer getRevision() {
		return revision;
	}

	public void setRevision(Integer revision) {
		this.revision = revision;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public Boolean isEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}
}
