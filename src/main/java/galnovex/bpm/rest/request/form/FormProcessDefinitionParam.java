/*
 * Argument of FormService.submitFormDataByProcessDefinitionId, naming the process definition and a
 * business key and carrying the submitted property.
 */
package galnovex.bpm.rest.request.form;

/**
 * 按流程定义提交表单数据
 */
public class FormProcessDefinitionParam {
	private String processDefinitionId;
	private String businessKey;
	/**
	 * A single RestFormProperty, so one object carries exactly one id and value pair.
	 */
	private RestFormProperty properties;

	public String getProcessDefinitionId() {
		return processDefinitionId;
	}

	public void setProcessDefinitionId(String processDefinitionId) {
		this.processDefinitionId = processDefinitionId;
	}

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

	public RestFormProperty getProperties() {
		return properties;
	}

	public void setProperties(RestFormProperty properties) {
		this.properties = properties;
	}
}
