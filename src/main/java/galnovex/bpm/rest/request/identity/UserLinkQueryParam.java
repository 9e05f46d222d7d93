/*
 * User-link query with no filters of its own; it carries only what PageParam holds.
 */
package galnovex.bpm.rest.request.identity;

import galnovex.bpm.rest.request.PageParam;

/**
 * 用户关系查询参数
 */
public class UserLinkQueryParam extends PageParam {
	private static final long serialVersionUID = 1L;

}
