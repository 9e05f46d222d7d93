/*
 * Drives the form service from StandInTest's bpmRest through saving, querying and deleting forms
 * and fields, then through submitting and reading form data by table key, by task and by process
 * definition. The steps share state through the service, so every count asserted later depends on
 * each earlier save and delete.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import galnovex.bpm.rest.request.form.FormFieldQueryParam;
import galnovex.bpm.rest.request.form.FormFieldResourceParam;
import galnovex.bpm.rest.request.form.FormProcessDefinitionParam;
import galnovex.bpm.rest.request.form.FormQueryParam;
import galnovex.bpm.rest.request.form.FormResourceParam;
import galnovex.bpm.rest.request.form.FormSubmitData;
import galnovex.bpm.rest.request.form.FormSubmitParam;
import galnovex.bpm.rest.request.form.FormTaskParam;
import galnovex.bpm.rest.request.form.FormTemplateParam;
import galnovex.bpm.rest.request.form.RestFormProperty;

public class FormServiceTest extends StandInTest {

	@Test
	public void savesQueriesAndDeletesFormsAndFields() throws Exception {
		FormService forms = bpmRest.getFormService();
		FormResourceParam form = new FormResourceParam();
		form.setTitle("请假单");
		form.setModelId("model-1");
		// The form has no id yet, so this save creates it. The same bean is then saved again,
		// still without an id, which creates a second form under model-2.
		String formId = text(forms.saveForm(form), "id");
		form.setTitle("报销单");
		form.setModelId("model-2");
		forms.saveForm(form);
		// Setting the first id with revision 1 turns the next save into an update, which is
		// expected to raise the revision to 2.
		form.setId(formId);
		form.setRevision(1);
		form.setModelId("model-1");
		form.setTitle("请假单v2");
		assertEquals(2, ((JsonNode) forms.saveForm(form)).get("revision").asInt());
		assertEquals("请假单v2", text(forms.getForm(formId), "title"));
		assertEquals(2, data(forms.queryForms(new FormQueryParam())).size());

		// Deleting by model removes the model-2 form and leaves 1. Deleting by id then leaves 0.
		assertTrue(forms.deleteFormByModelId("model-2"));
		assertEquals(1, data(forms.queryForms(new FormQueryParam())).size());
		assertTrue(forms.deleteForm(formId));
		assertEquals(0, data(forms.queryForms(new FormQueryParam())).size());

		FormFieldResourceParam field = new FormFieldResourceParam();
		// formId points at the form that was just deleted, yet the test still expects the field
		// save to succeed.
		field.setFormId(formId);
		field.setName("days");
		field.setTypeName("int");
		String fieldId = text(forms.saveFormField(field), "id");
		assertEquals("days", text(forms.getFormField(fieldId), "name"));
		assertEquals(1, data(forms.queryFormFields(new FormFieldQueryParam())).size());
		assertTrue(forms.deleteFormField(fieldId));
		// Once the field is deleted, fetching it must fail with 404.
		assertFails(404, () -> forms.getFormField(fieldId));

		// An empty template parameter is expected to yield revision 1.
		assertEquals(1, ((JsonNode) forms.copyFormTempate(new FormTemplateParam())).get("revision").asInt());
	}

	@Test
	public void submitsAndReadsFormData() throws Exception {
		FormService forms = bpmRest.getFormService();
		for (String pk : new String[] { "PK1", "PK2" }) {
			FormSubmitParam submit = new FormSubmitParam();
			submit.setTableName("UFORM_LEAVE");
			submit.setPkValue(pk);
			List<FormSubmitData> formData = new ArrayList<FormSubmitData>();
			formData.add(new FormSubmitData("days", "3", "int"));
			submit.setFormData(formData);
			// Sets up the leave_items sub form on UFORM_LEAVE_ITEM with 2 records, then fills
			// field "day" of the record at index 1 only.
			submit.initSubForm("leave_items", "UFORM_LEAVE_ITEM", 2);
			submit.setSubFormData("leave_items", 1, "day", pk + "-2", "string");
			forms.submitForm(submit);
		}
		// Reading by table and key PK2 must yield one record, whose sub records sit in subFormMap
		// under the sub-form name.
		JsonNode byKey = data(forms.getFormData("UFORM_LEAVE", "PK2", null));
		assertEquals(1, byKey.size());
		JsonNode record = byKey.get(0);
		assertEquals("3", record.get("formData").get(0).get("value").asText());
		JsonNode subRecords = record.get("subFormMap").get("leave_items");
		assertEquals(2, subRecords.size());
		assertEquals("UFORM_LEAVE_ITEM", subRecords.get(1).get("tableName").asText());
		// PK2's sub record at index 1 carries "PK2-2", which shows that each submit kept its own
		// sub data.
		assertEquals("PK2-2", subRecords.get(1).get("formData").get(0).get("value").asText());
		// Passing sub-table names, one of them blank, is expected to put 2 entries in data instead
		// of 1.
		assertEquals(2, data(forms.getFormData("UFORM_LEAVE", "PK2", new String[] { "UFORM_LEAVE_ITEM", " " })).size());

		for (String taskId : new String[] { "task-1", "task-2" }) {
			FormTaskParam byTask = new FormTaskParam();
			byTask.setTaskId(taskId);
			byTask.setProperties(property("reason", taskId + "家事"));
			// Each task submission must return true. task-1 and task-2 get different reason values
			// so that the later read can tell them apart.
			assertEquals(true, forms.submitFormDataByTask(byTask));
		}
		FormProcessDefinitionParam byDefinition = new FormProcessDefinitionParam();
		byDefinition.setProcessDefinitionId("leave:1:4");
		byDefinition.setBusinessKey("LEAVE-7");
		byDefinition.setProperties(property("days", "5"));
		forms.submitFormDataByProcessDefinitionId(byDefinition);

		// Only task-2's record is expected back, with the value "task-2家事".
		JsonNode taskData = data(forms.getFormDataByTaskId("task-2"));
		assertEquals(1, taskData.size());
		assertEquals("task-2", text(taskData.get(0), "taskId"));
		assertEquals("task-2家事", taskData.get(0).get("properties").get(0).get("value").asText());
		JsonNode definitionData = data(forms.getFormDataByProcessDefinitionId("leave:1:4"));
		assertEquals(1, definitionData.size());
		assertEquals("LEAVE-7", text(definitionData.get(0), "businessKey"));
	}

	/**
	 * Builds a form property with only its id and value set, for the task and process-definition
	 * submissions.
	 */
	private static RestFormProperty property(String id, String value) {
		RestFormProperty property = new RestFormProperty();
		property.setId(id);
		property.setValue(value);
		return property;
	}
}
