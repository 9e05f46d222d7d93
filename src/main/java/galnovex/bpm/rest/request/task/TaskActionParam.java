package galnovex.bpm.rest.request.task;

import java.io.Serializable;
import java.util.List;

import galnovex.bpm.rest.request.AssignInfo;
import galnovex.bpm.rest.request.RestVariable;
import galnovex.bpm.rest.request.TaskActionTypeEnum;

/**
 * Request body for acting on a task; the return flags choose which extra data comes back with the
 * result.
 */
public class TaskActionParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private TaskActionTypeEnum action;
    private List<RestVariable> taskVariables;
    private String assignee;

    private AssignInfo assignInfo;

    /**
     * 加签
     */
    private List<String> assignees;
    private String messageType;
    private String message;
    // ****为了返回一些通用需要返回的参数****
    /**
     * 是否返回流程实例
     */
    private Boolean returnHistoricProcessInstance = false;

    /**
     * 是否返回流程变量
     */
    private Boolean returnVariables;

    /**
     * 是否返回历史任务
     */
    private Boolean returnHistoricTasks;

    /**
     * 是否返回历史任务的参与者
     */
    private Boolean returnHistoricTaskParticipants;

    /**
     * 是否返回任务
     */
    private Boolean returnTasks;

    /**
     * 是否返回任务的参与者
     */
    private Boolean returnTaskParticipants;

    /**
     * 是否返回历史活动
     */
    private Boolean returnHistoricActivityInstances;

    /**
     * 是否返回后继任务
     */
    private Boolean returnExecutions;

    /**
     * 多岗审批
     */
    private Boolean samepostApprove;

    /**
     * @return the taskVariables
     */
    public List<RestVariable> getTaskVariables() {
        return taskVariables;
    }

    /**
     * @param taskVariables the taskVariables to set
     */
    public void setTaskVariables(List<RestVariable> taskVariables) {
        this.taskVariables = taskVariables;
    }

    /**
     * @return the action
     */
    public TaskActionTypeEnum getAction() {
        return action;
    }

    /**
     * @param action the action to set
     */
    public void setAction(TaskActionTypeEnum action) {
        this.action = action;
    }

    /**
     * @return the assignee
     */
    public String getAssignee() {
        return assignee;
    }

    /**
     * @param assignee the assignee to set
     */
    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    /**
     * @return the assignees
     */
    public List<String> getAssignees() {
        return assignees;
    }

    /**
     * @param assignees the assignees to set
     */
    public void setAssignees(List<String> assignees) {
        this.assignees = assignees;
    }

    public AssignInfo getAssignInfo() {
        return assignInfo;
    }

    public void setAssignInfo(AssignInfo assignInfo) {
        this.assignInfo = assignInfo;
    }

    /**
     * @return the messageType
     */
    public String getMessageType() {
        return messageType;
    }

    /**
     * @param messageType the messageType to set
     */
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    /**
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message the message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return the returnVariables
     */
    public Boolean getReturnVariables() {
        return returnVariables;
    }

    /**
     * @param returnVariables the returnVariables to set
     */
    public void setReturnVariables(Boolean returnVariables) {
        this.returnVariables = returnVariables;
    }

    /**
     * @return the returnHistoricProcessInstance
     */
    public Boolean getReturnHistoricProcessInstance() {
        return returnHistoricProcessInstance;
    }

    /**
     * @param returnHistoricProcessInstance the returnHistoricProcessInstance to
     *            set
     */
    public void setReturnHistoricProcessInstance(Boolean returnHistoricProcessInstance) {
        this.returnHistoricProcessInstance = returnHistoricProcessInstance;
    }

    /**
     * @return the returnHistoricTasks
     */
    public Boolean getReturnHistoricTasks() {
        return returnHistoricTasks;
    }

    /**
     * @param returnHistoricTasks the returnHistoricTasks to set
     */
    public void setReturnHistoricTasks(Boolean returnHistoricTasks) {
        this.returnHistoricTasks = returnHistoricTasks;
        // Auto-unboxing throws NullPointerException when null is passed. Setting false never
        // resets returnHistoricProcessInstance.
        if (returnHistoricTasks) {
            returnHistoricProcessInstance = true;
        }
    }

    /**
     * @return the returnTasks
     */
    public Boolean getReturnTasks() {
        return returnTasks;
    }

    /**
     * @param returnTasks the returnTasks to set
     */
    public void setReturnTasks(Boolean returnTasks) {
        this.returnTasks = returnTasks;
        // A null argument throws here as well. Once returnHistoricProcessInstance is true, setting
        // false does not clear it.
        if (returnTasks) {
            returnHistoricProcessInstance = true;
        }
    }

    /**
     * @return the returnTaskParticipants
     */
    public Boolean getReturnTaskParticipants() {
        return returnTaskParticipants;
    }

    /**
     * @param returnTaskParticipants the returnTaskParticipants to set
     */
    public void setReturnTaskParticipants(Boolean returnTaskParticipants) {
        this.returnTaskParticipants = returnTaskParticipants;
        // Turning this on also turns on returnTasks and the process instance, so participants
        // always come with their tasks.
        if (returnTaskParticipants) {
            returnHistoricProcessInstance = true;
            setReturnTasks(true);
        }
    }

    /**
     * @return the returnHistoricActivityInstances
     */
    public Boolean getReturnHistoricActivityInstances() {
        return returnHistoricActivityInstances;
    }

    /**
     * @param returnHistoricActivityInstances the
     *            returnHistoricActivityInstances to set
     */
    public void setReturnHistoricActivityInstances(Boolean returnHistoricActivityInstances) {
        this.returnHistoricActivityInstances = returnHistoricActivityInstances;
        // Null throws NullPointerException on unboxing; true also turns on the historic process
        // instance.
        if (returnHistoricActivityInstances) {
            returnHistoricProcessInstance = true;
        }
    }

    /**
     * @return the returnExecutions
     */
    public Boolean getReturnExecutions() {
        return returnExecutions;
    }

    /**
     * @param returnExecutions the returnExecutions to set
     */
    public void setReturnExecutions(Boolean returnExecutions) {
        this.returnExecutions = returnExecutions;
        // Null throws NullPointerException on unboxing; true also turns on the historic process
        // instance.
        if (returnExecutions) {
            returnHistoricProcessInstance = true;
        }
    }

    public Boolean getReturnHistoricTaskParticipants() {
        return returnHistoricTaskParticipants;
    }

    public void setReturnHistoricTaskParticipants(Boolean returnHistoricTaskParticipants) {
        this.returnHistoricTaskParticipants = returnHistoricTaskParticipants;
        // Chains to setReturnHistoricTasks(true), so true also enables historic tasks; null throws
        // on unboxing.
        if (returnHistoricTaskParticipants) {
            returnHistoricProcessInstance = true;
            setReturnHistoricTasks(true);
        }
    }

	public Boolean getSamepostApprove() {
		return samepostApprove;
	}

	public void setSamepostApprove(Boolean samepostApprove) {
		this.samepostApprove = samepostApprove;
	}

}
