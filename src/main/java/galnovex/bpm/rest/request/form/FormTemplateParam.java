package galnovex.bpm.rest.request.form;

/**
 * 复制表单模板参数
 */
public class FormTemplateParam {
}
