/*
 * Holds only the inherited PageParam fields; DefaultHistoryService passes it to
 * BaseUtils.pageSort.
 */
package galnovex.bpm.rest.request.historic;

import galnovex.bpm.rest.request.PageParam;

/**
 * 历史流程实例查询参数
 */
public class HistoricProcessInstancesQueryParam extends PageParam {
	private static final long serialVersionUID = 1L;

}
