/*
 * One id and value pair, both strings, used singly by FormTaskParam and
 * FormProcessDefinitionParam.
 */
package galnovex.bpm.rest.request.form;

/**
 * 表单属性
 */
public class RestFormProperty {
	private String id;
	private String value;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
