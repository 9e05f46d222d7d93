/*
 * Post query with no filters of its own; it carries only what PageParam holds.
 */
package galnovex.bpm.rest.request.identity;

import galnovex.bpm.rest.request.PageParam;

/**
 * 岗位查询参数
 */
public class PostQueryParam extends PageParam {
	private static final long serialVersionUID = 1L;

}
