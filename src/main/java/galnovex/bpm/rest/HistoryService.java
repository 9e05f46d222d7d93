/*
 * Declares history reads: a paged, sorted list of historic process instances, and one instance by
 * id whose BpmHistoricProcessInstanceParam chooses which related data come back.
 */
package galnovex.bpm.rest;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.request.historic.BpmHistoricProcessInstanceParam;
import galnovex.bpm.rest.request.historic.HistoricProcessInstancesQueryParam;

/**
 * 历史信息接口
 */
public interface HistoryService extends BaseService {

	public Object getHistoricProcessInstances(HistoricProcessInstancesQueryParam param) throws RestException;

	public Object getHistoricProcessInstance(String processInstanceId, BpmHistoricProcessInstanceParam param) throws RestException;
}
