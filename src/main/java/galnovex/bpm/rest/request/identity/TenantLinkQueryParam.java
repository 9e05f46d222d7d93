/*
 * Tenant-link query with no filters of its own; it carries only what PageParam holds.
 */
package galnovex.bpm.rest.request.identity;

import galnovex.bpm.rest.request.PageParam;

/**
 * 租户关系查询参数
 */
public class TenantLinkQueryParam extends PageParam {
	private static final long serialVersionUID = 1L;

}
