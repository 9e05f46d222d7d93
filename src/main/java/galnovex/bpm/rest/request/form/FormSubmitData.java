/*
 * One submitted form field, held as a name, value and type, all strings.
 */
package galnovex.bpm.rest.request.form;

/**
 * 提交的一个表单字段
 */
public class FormSubmitData {
	private String name;
	private String value;
	private String type;

	/**
	 * Declaring this constructor removes the implicit no-argument one, so every instance needs all
	 * three values, any of which may be null.
	 */
	public FormSubmitData(String name, String value, String type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
