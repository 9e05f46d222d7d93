/*
 * Form field payload for FormService.saveFormField, holding the field id, the formId it belongs
 * to, name, type name and revision.
 */
package galnovex.bpm.rest.request.form;

/**
 * 表单字段，revision为0时新增
 */
public class FormFieldResourceParam {
	private String id;
	private String formId;
	private String name;
	private String typeName;
	/**
	 * Primitive int, so an unset revision reads as 0 rather than null.
	 */
	private int revision;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public int getRevision() {
		return revision;
	}

	public void setRevision(int revision) {
		this.revision = revision;
	}
}
