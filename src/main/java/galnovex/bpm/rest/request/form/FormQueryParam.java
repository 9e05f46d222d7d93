/*
 * Declares no filters of its own; only the inherited PageParam paging and sorting apply.
 */
package galnovex.bpm.rest.request.form;

import galnovex.bpm.rest.request.PageParam;

/**
 * 表单查询参数
 */
public class FormQueryParam extends PageParam {
	private static final long serialVersionUID = 1L;

}
