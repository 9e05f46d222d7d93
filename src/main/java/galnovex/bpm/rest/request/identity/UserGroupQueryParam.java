/*
 * User-group query with no filters of its own; it carries only what PageParam holds.
 */
package galnovex.bpm.rest.request.identity;

import galnovex.bpm.rest.request.PageParam;

/**
 * 用户组查询参数
 */
public class UserGroupQueryParam extends PageParam {
	private static final long serialVersionUID = 1L;

}
