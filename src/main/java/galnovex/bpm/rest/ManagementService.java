/*
 * Declares engine management calls: reading engine properties and engine information, and job
 * control through get, delete, execute, listing by QueryJobsParam and reading a job's exception.
 * deleteJob and doJob report their outcome as boolean.
 */
package galnovex.bpm.rest;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.request.management.QueryJobsParam;

/**
 * 引擎管理接口：属性、引擎信息及作业
 */
public interface ManagementService extends BaseService {

	public Object getProperties() throws RestException;

	public Object getEngine() throws RestException;

	public Object getJob(String jobId) throws RestException;

	public boolean deleteJob(String jobId) throws RestException;

	public boolean doJob(String jobId) throws RestException;

	public Object getJobs(QueryJobsParam jobsParam) throws RestException;

	public Object getJobException(String jobId) throws RestException;
}
