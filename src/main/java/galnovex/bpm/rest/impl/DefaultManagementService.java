/*
 * Builds relative engine and job REST URLs from RestUrls constants and sends them through HTTP
 * helpers inherited from AbstractBaseService. Reads of properties, engine info, one job and the
 * job list use the GET helper. Deleting uses the DELETE helper, and executing a job posts a small
 * JSON action body. The exception stack trace is fetched by building, executing and checking the
 * request in separate steps. Each method that takes a job id first rejects a null or blank id, and
 * getJobs turns a QueryJobsParam into a query string.
 */
package galnovex.bpm.rest.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.apache.http.HttpResponse;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.ManagementService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.management.QueryJobsParam;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

public class DefaultManagementService extends AbstractBaseService implements ManagementService {
  public DefaultManagementService() {
  }
  public Object getProperties() throws RestException {
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROPERTIES_COLLECTION);
    return executeHttpGetRequest(url);
  }
  
  public Object getEngine() throws RestException {
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ENGINE_INFO);
  
    return executeHttpGetRequest(url);
  }
  /**
   * A blank id such as "  " fails the trim check and raises RestIllegalArgumentException, while a
   * valid id is put into the URL untrimmed.
   */
  public Object getJob(String jobId) throws RestException {
    if(jobId!=null&&!"".equals(jobId.trim())){
      String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_JOB, jobId);
        
      return executeHttpGetRequest(url);
    }else{
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("jobId"));
    }
  }
  /**
   * Returns true once the DELETE helper returns without throwing; a null or blank id raises
   * IllegalArgumentException here rather than RestIllegalArgumentException.
   */
  public boolean deleteJob(String jobId) throws RestException {
    if(jobId!=null&&!"".equals(jobId.trim())){
      String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_JOB, jobId);      
      executeHttpDeleteRequest(url);
      return true;
    }else{
      throw new IllegalArgumentException(BaseUtils.argumentExceptionMessage("jobId"));
    }
  }
  public boolean doJob(String jobId) throws RestException {
    if(jobId!=null&&!"".equals(jobId.trim())){
      String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_JOB, jobId);
      url += "?param=true";
     
      // The body sent is {"action":"execute"}; executeHttpPostRequestNoReturn gives back nothing,
      // so true is returned whenever it completes without throwing.
      ObjectNode requestNode = objectMapper.createObjectNode();
      requestNode.put("action", "execute");
   
      executeHttpPostRequestNoReturn(url,requestNode);
      return true;
    }else{
      throw new IllegalArgumentException(BaseUtils.argumentExceptionMessage("jobId"));
    }
  }
  
  /**
   * A null jobsParam fails with NullPointerException at the first getter call.
   */
  public Object getJobs(QueryJobsParam jobsParam) throws RestException {
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_JOB_COLLECTION);
      // A fixed first parameter lets every optional filter below be appended with a leading "&".
      url += "?param=true";
      if(jobsParam.getId() != null) {
        url += "&id=" + encode(jobsParam.getId());
      }    
      if(jobsParam.getProcessInstanceId() != null) {
        url += "&processInstanceId=" + encode(jobsParam.getProcessInstanceId());
      }
      if(jobsParam.getExecutionId() != null) {
        url += "&executionId=" + encode(jobsParam.getExecutionId());
      }
      if(jobsParam.getProcessDefinitionId() != null) {
        url += "&processDefinitionId=" + encode(jobsParam.getProcessDefinitionId());
      }
      // Boolean filters are appended only when true, so a false flag is left out of the query
      // instead of being sent as false.
      if(jobsParam.isWithRetriesLeft()) {
        url += "&withRetriesLeft=" + jobsParam.isWithRetriesLeft();
      }
      if(jobsParam.isExecutable()) {
        url += "&executable=" + jobsParam.isExecutable();
      }
      if(jobsParam.isTimersOnly()) {
        url += "&timersOnly=" + jobsParam.isTimersOnly();
      }
      if(jobsParam.isMessagesOnly()) {
        url += "&messagesOnly=" + jobsParam.isMessagesOnly();
      }
      if(jobsParam.isWithException()) {
        url += "&withException=" + jobsParam.isWithException();
      }
      // Dates go through getISODateString before being encoded.
      if(jobsParam.getDueBefore() != null) {
        url += "&dueBefore=" + encode(getISODateString(jobsParam.getDueBefore()));
      }
      if(jobsParam.getDueAfter() != null) {
        url += "&dueAfter=" + encode(getISODateString(jobsParam.getDueAfter()));
      }
      if(jobsParam.getExceptionMessage() != null) {
        url += "&exceptionMessage=" + encode(jobsParam.getExceptionMessage());
      }
      if(jobsParam.getTenantId() != null) {
        url += "&tenantId=" + encode(jobsParam.getTenantId());
      }
      if(jobsParam.getTenantIdLike() != null) {
        url += "&tenantIdLike=" + encode(jobsParam.getTenantIdLike());
      }
      // Paging and sorting come last. For example, id "a b" with timersOnly true gives the
      // collection URL, then "?param=true&id=" plus the encoded "a b", then "&timersOnly=true",
      // then the page and sort suffix.
      url += BaseUtils.pageSort(jobsParam);  
      

    
      // The GET result is cast to JsonNode and passed to getData, whose result is returned.
      JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
      return getData(rootNode);
  }
  public Object getJobException(String jobId) throws RestException {
    if(jobId!=null&&!"".equals(jobId.trim())){
      String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_JOB_EXCEPTION_STRACKTRACE, jobId);
        
      // The response is checked against the URL before its body is read as JSON, so the status
      // check always runs before any parsing.
      Object httpGetObj = getHttpGet(url);
      HttpResponse response = (HttpResponse) executeHttpRequest(httpGetObj);
      checkHttpResponse(response, url);
      return getJsonNode(response);
    }else{
      throw new IllegalArgumentException(BaseUtils.argumentExceptionMessage("jobId"));
    }
  }

}
