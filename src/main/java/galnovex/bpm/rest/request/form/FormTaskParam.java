/*
 * Argument of FormService.submitFormDataByTask: the task id plus a single RestFormProperty holding
 * one id and value pair.
 */
package galnovex.bpm.rest.request.form;

/**
 * 按任务提交表单数据
 */
public class FormTaskParam {
	private String taskId;
	private RestFormProperty properties;

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public RestFormProperty getProperties() {
		return properties;
	}

	public void setProperties(RestFormProperty properties) {
		this.properties = properties;
	}
}
