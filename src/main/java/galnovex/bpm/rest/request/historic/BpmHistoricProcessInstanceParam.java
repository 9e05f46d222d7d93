/*
 * Carries optional flags and a task id that choose what a historic process instance query returns;
 * the class has no logic beyond getters and setters.
 */
package galnovex.bpm.rest.request.historic;

/**
 * <pre>
 * 获取流程实例参数查询类
 * 
 * 例：
 *  BpmHistoricProcessInstanceParam historicProcessParam = new BpmHistoricProcessInstanceParam();
 *  historicProcessParam.setReturnTasks(true);
 *  historicProcessParam.setReturnVariables(true);
 *  historicProcessParam.setReturnHistoricTasks(true);
 *  服务层：
 *  historicProcessService.getProcessInstance(processInstanceId, historicProcessParam);
 * </pre>
 */
public class BpmHistoricProcessInstanceParam {
  /**
   * Every flag is a Boolean object that starts as null, so each has three states: unset, true or
   * false. A caller that unboxes an unset flag to boolean gets NullPointerException.
   */
  private Boolean returnVariables;
  private Boolean returnHistoricTasks;
  private Boolean returnHistoricTaskParticipants;
  private Boolean includeHistoricTaskLocalVariables;

  private Boolean returnTasks;
  private Boolean returnTaskParticipants;
  private Boolean returnHistoricActivityInstances;
  private Boolean returnExecutions;

  /** 返回表单信息 */
  private Boolean returnForm;

  /** 返回子表单信息 */
  private Boolean returnSubForm;

  /** 返回表单字段信息 */
  private Boolean returnFormFields;

  /** 返回表单数据值 */
  private Boolean returnFormData;

  /** 是否返回子表数据 */
  private Boolean returnSubFormData;

  /** 返回按钮信息 */
  private Boolean returnButtons;


  /**
   * Stored as given, with no blank check; null means no task id was set.
   */
  private String taskId;
  /**
   * Also a Boolean, so it stays null until setIncludeSubProcessInstance is called.
   */
  private Boolean includeSubProcessInstance;

  /**
   * Getters return the field as it is and may return null; Boolean.TRUE.equals(...) treats unset
   * as false.
   */
  public Boolean getReturnSubForm() {
    return returnSubForm;
  }

  /**
   * Setters store the value unchanged, null included, so passing null puts a flag back to unset.
   */
  public void setReturnSubForm(Boolean returnSubForm) {
    this.returnSubForm = returnSubForm;
  }

  public Boolean getReturnSubFormData() {
    return returnSubFormData;
  }

  public void setReturnSubFormData(Boolean returnSubFormData) {
    this.returnSubFormData = returnSubFormData;
  }

  /**
   * returnFormData and returnSubFormData are separate fields; setting one leaves the other
   * untouched.
   */
  public Boolean getReturnFormData() {
    return returnFormData;
  }

  public void setReturnFormData(Boolean returnFormData) {
    this.returnFormData = returnFormData;
  }

  public Boolean getReturnVariables() {
    return returnVariables;
  }

  public void setReturnVariables(Boolean returnVariables) {
    this.returnVariables = returnVariables;
  }

  public Boolean getReturnHistoricTasks() {
    return returnHistoricTasks;
  }

  public void setReturnHistoricTasks(Boolean returnHistoricTasks) {
    this.returnHistoricTasks = returnHistoricTasks;
  }

  public Boolean getReturnTasks() {
    return returnTasks;
  }

  public void setReturnTasks(Boolean returnTasks) {
    this.returnTasks = returnTasks;
  }

  public Boolean getReturnTaskParticipants() {
    return returnTaskParticipants;
  }

  public void setReturnTaskParticipants(Boolean returnTaskParticipants) {
    this.returnTaskParticipants = returnTaskParticipants;
  }

  public Boolean getReturnHistoricActivityInstances() {
    return returnHistoricActivityInstances;
  }

  public void setReturnHistoricActivityInstances(Boolean returnHistoricActivityInstances) {
    this.returnHistoricActivityInstances = returnHistoricActivityInstances;
  }

  public Boolean getReturnExecutions() {
    return returnExecutions;
  }

  public void setReturnExecutions(Boolean returnExecutions) {
    this.returnExecutions = returnExecutions;
  }

  public Boolean getReturnForm() {
    return returnForm;
  }

  public void setReturnForm(Boolean returnForm) {
    this.returnForm = returnForm;
  }

  public Boolean getReturnFormFields() {
    return returnFormFields;
  }

  public void setReturnFormFields(Boolean returnFormFields) {
    this.returnFormFields = returnFormFields;
  }

  /**
   * Separate from returnTaskParticipants; each flag is read and written only through its own pair.
   */
  public Boolean getReturnHistoricTaskParticipants() {
    return returnHistoricTaskParticipants;
  }

  public void setReturnHistoricTaskParticipants(Boolean returnHistoricTaskParticipants) {
    this.returnHistoricTaskParticipants = returnHistoricTaskParticipants;
  }

  public Boolean getIncludeHistoricTaskLocalVariables() {
    return includeHistoricTaskLocalVariables;
  }

  public void setIncludeHistoricTaskLocalVariables(Boolean includeHistoricTaskLocalVariables) {
    this.includeHistoricTaskLocalVariables = includeHistoricTaskLocalVariables;
  }

  public Boolean getReturnButtons() {
    return returnButtons;
  }

  /**
   * Like every setter here, it does no validation.
   */
  public void setReturnButtons(Boolean returnButtons) {
    this.returnButtons = returnButtons;
  }


  public String getTaskId() {
    return taskId;
  }


  public void setTaskId(String taskId) {
    this.taskId = taskId;
  }


  public Boolean getIncludeSubProcessInstance() {
    return includeSubProcessInstance;
  }


  /**
   * Passing null returns this flag to the unset state of a new instance.
   */
  public void setIncludeSubProcessInstance(Boolean includeSubProcessInstance) {
    this.includeSubProcessInstance = includeSubProcessInstance;
  }


}
