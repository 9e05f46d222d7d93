/*
 * Form definition payload for FormService.saveForm, holding id, title, process key, model id and
 * revision. Its modelId corresponds to the argument of deleteFormByModelId.
 */
package galnovex.bpm.rest.request.form;

/**
 * 表单，revision为0时新增
 */
public class FormResourceParam {
	private String id;
	private String title;
	private String processKey;
	private String modelId;
	/**
	 * Primitive int, so a form built without setRevision reports revision 0.
	 */
	private int revision;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getProcessKey() {
		return processKey;
	}

	public void setProcessKey(String processKey) {
		this.processKey = processKey;
	}

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public int getRevision() {
		return revision;
	}

	public void setRevision(int revision) {
		this.revision = revision;
	}
}
