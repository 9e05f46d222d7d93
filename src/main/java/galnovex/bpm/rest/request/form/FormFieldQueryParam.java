/*
 * Adds no filters of its own beyond the inherited PageParam paging and sorting.
 */
package galnovex.bpm.rest.request.form;

import galnovex.bpm.rest.request.PageParam;

/**
 * 表单字段查询参数
 */
public class FormFieldQueryParam extends PageParam {
	private static final long serialVersionUID = 1L;

}
