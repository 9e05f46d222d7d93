/*
 * Declares form operations in three groups: reading and submitting form data; saving, reading,
 * querying and deleting form definitions; and the same for form fields. Reads and saves return an
 * untyped Object, deletes return boolean, and submitForm alone returns a Jackson JsonNode.
 */
package galnovex.bpm.rest;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.request.form.FormFieldQueryParam;
import galnovex.bpm.rest.request.form.FormFieldResourceParam;
import galnovex.bpm.rest.request.form.FormProcessDefinitionParam;
import galnovex.bpm.rest.request.form.FormQueryParam;
import galnovex.bpm.rest.request.form.FormResourceParam;
import galnovex.bpm.rest.request.form.FormSubmitParam;
import galnovex.bpm.rest.request.form.FormTaskParam;
import galnovex.bpm.rest.request.form.FormTemplateParam;

/**
 * 表单定义、表单字段及表单数据接口
 */
public interface FormService extends BaseService {

	/**
	 * Names the table directly, while the two getters below reach form data through a task id or a
	 * process definition id instead.
	 */
	public Object getFormData(String tableName, String bpmId, String[] subTableNames) throws RestException;

	public Object getFormDataByTaskId(String taskId) throws RestException;

	public Object getFormDataByProcessDefinitionId(String processDefinitionId) throws RestException;

	/**
	 * Submission mirrors those getters: by process definition here and by task below, each
	 * carrying one RestFormProperty.
	 */
	public Object submitFormDataByProcessDefinitionId(FormProcessDefinitionParam formProcessDefinitionParam) throws RestException;

	public Object submitFormDataByTask(FormTaskParam formTaskParam) throws RestException;

	public Object getForm(String formId) throws RestException;

	public Object queryForms(FormQueryParam formQueryParam) throws RestException;

	public Object saveForm(FormResourceParam param) throws RestException;

	public boolean deleteForm(String formId) throws RestException;

	/**
	 * Deletes by the modelId that FormResourceParam also carries, not by form id.
	 */
	public boolean deleteFormByModelId(String modelId) throws RestException;

	public Object getFormField(String formFieldId) throws RestException;

	public Object queryFormFields(FormFieldQueryParam formFieldQueryParam) throws RestException;

	public Object saveFormField(FormFieldResourceParam param) throws RestException;

	public boolean deleteFormField(String formFieldId) throws RestException;

	public JsonNode submitForm(FormSubmitParam parm) throws RestException;

	public Object copyFormTempate(FormTemplateParam param) throws RestException;
}
