/*
 * Holds job search criteria alongside the paging and sorting that PageParam carries. Text criteria
 * are nullable strings, with tenant in exact and Like forms. The five flags are primitive
 * booleans, so each starts false and has no unset state: a bean built with no setter calls has
 * every flag false. The due dates give an optional before bound and after bound.
 */
package galnovex.bpm.rest.request.management;

import java.util.Date;

import galnovex.bpm.rest.request.PageParam;

/**
 * 作业查询参数
 */
public class QueryJobsParam extends PageParam {
	private static final long serialVersionUID = 1L;

	private String id;
	private String processInstanceId;
	private String executionId;
	private String processDefinitionId;
	private String exceptionMessage;
	private String tenantId;
	private String tenantIdLike;
	/**
	 * This starts false like the four flags after it, so false cannot be told apart from never
	 * set.
	 */
	private boolean withRetriesLeft;
	private boolean executable;
	private boolean timersOnly;
	private boolean messagesOnly;
	private boolean withException;
	/**
	 * dueBefore and dueAfter are mutable Date objects that are stored and returned by reference.
	 */
	private Date dueBefore;
	private Date dueAfter;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProcessInstanceId() {
		return processInstanceId;
	}

	public void setProcessInstanceId(String processInstanceId) {
		this.processInstanceId = processInstanceId;
	}

	public String getExecutionId() {
		return executionId;
	}

	public void setExecutionId(String executionId) {
		this.executionId = executionId;
	}

	public String getProcessDefinitionId() {
		return processDefinitionId;
	}

	public void setProcessDefinitionId(String processDefinitionId) {
		this.processDefinitionId = processDefinitionId;
	}

	public String getExceptionMessage() {
		return exceptionMessage;
	}

	public void setExceptionMessage(String exceptionMessage) {
		this.exceptionMessage = exceptionMessage;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getTenantIdLike() {
		return tenantIdLike;
	}

	public void setTenantIdLike(String tenantIdLike) {
		this.tenantIdLike = tenantIdLike;
	}

	/**
	 * Primitive booleans use the is-prefixed getter, the JavaBeans form, so bean-based binders see
	 * a property named withRetriesLeft.
	 */
	public boolean isWithRetriesLeft() {
		return withRetriesLeft;
	}

	public void setWithRetriesLeft(boolean withRetriesLeft) {
		this.withRetriesLeft = withRetriesLeft;
	}

	public boolean isExecutable() {
		return executable;
	}

	public void setExecutable(boolean executable) {
		this.executable = executable;
	}

	public boolean isTimersOnly() {
		return timersOnly;
	}

	public void setTimersOnly(boolean timersOnly) {
		this.timersOnly = timersOnly;
	}

	public boolean isMessagesOnly() {
		return messagesOnly;
	}

	public void setMessagesOnly(boolean messagesOnly) {
		this.messagesOnly = messagesOnly;
	}

	public boolean isWithException() {
		return withException;
	}

	public void setWithException(boolean withException) {
		this.withException = withException;
	}

	public Date getDueBefore() {
		return dueBefore;
	}

	public void setDueBefore(Date dueBefore) {
		this.dueBefore = dueBefore;
	}

	public Date getDueAfter() {
		return dueAfter;
	}

	public void setDueAfter(Date dueAfter) {
		this.dueAfter = dueAfter;
	}
}
