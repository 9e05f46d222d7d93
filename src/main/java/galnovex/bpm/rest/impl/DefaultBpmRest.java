/*
 * Gives one entry point to the workflow REST client by holding one instance of each service
 * interface. Each service getter first passes the current base parameter into its service and then
 * returns it, so every service handed out carries the same BaseParam object. Before that hand-off,
 * getBaseParam copies a non-blank operator ID onto the parameter. The operator ID and base
 * parameter reach a service only when its getter runs, so set them before fetching the service.
 */
package galnovex.bpm.rest.impl;

import galnovex.bpm.rest.BpmRest;
import galnovex.bpm.rest.BpmRuntimeService;
import galnovex.bpm.rest.CategoryService;
import galnovex.bpm.rest.ExecutionService;
import galnovex.bpm.rest.FormService;
import galnovex.bpm.rest.FreeFlowService;
import galnovex.bpm.rest.HistoryService;
import galnovex.bpm.rest.IdentityService;
import galnovex.bpm.rest.ManagementService;
import galnovex.bpm.rest.RepositoryService;
import galnovex.bpm.rest.RuntimeService;
import galnovex.bpm.rest.TaskService;
import galnovex.bpm.rest.param.BaseParam;

/**
 * 请求接口实现类
 */
public class DefaultBpmRest implements BpmRest {

	/**
	 * When non-blank, this value overwrites the operator ID inside baseParam each time
	 * getBaseParam runs.
	 */
	String operatorID;
	BaseParam baseParam;
	/**
	 * Each service is created once per facade and reused, so repeated getter calls return the same
	 * object, rewired with the current base parameter.
	 */
	RepositoryService repositoryService = new DefaultRepositoryService();
	RuntimeService runtimeService = new DefaultRunTimeService();
	BpmRuntimeService bpmruntimeService = new BpmDefaultRunTimeService();
	FormService formService = new DefaultFormService();
	TaskService taskService = new DefaultTaskService();
	HistoryService historyService = new DefaultHistoryService();
	IdentityService identityService = new DefaultIdentityService();
	ManagementService managementService = new DefaultManagementService();
	ExecutionService executionService = new DefaultExecutionService();
	CategoryService categoryService = new DefaultCategoryService();
	FreeFlowService freeFlowService = new DefaultFreeFlowService();

	public DefaultBpmRest() {

	}

	/**
	 * Only stores the parameter; an operator ID is applied later, when a getter calls
	 * getBaseParam.
	 */
	public DefaultBpmRest(BaseParam baseParam) {
		setBaseParam(baseParam);
	}
	
	/**
	 * 获取流程设计接口
	 */
	public RepositoryService getRepositoryService() {
		// Rewiring on every call means a base parameter or operator ID changed after construction
		// reaches the service the next time it is fetched.
		repositoryService.setBaseParam(getBaseParam());
		return repositoryService;
	}

	@Override
	public BpmRuntimeService getBpmruntimeService() {
		bpmruntimeService.setBaseParam(getBaseParam());
		return bpmruntimeService;
	}

	/**
	 * 获取流程运行接口
	 */
	public RuntimeService getRuntimeService() {
		runtimeService.setBaseParam(getBaseParam());
		return runtimeService;
	}

	/**
	 * 获取表单相关接口
	 */
	public FormService getFormService() {
		formService.setBaseParam(getBaseParam());
		return formService;
	}

	/**
	 * 获取task接口
	 */
	public TaskService getTaskService() {
		taskService.setBaseParam(getBaseParam());
		return taskService;
	}

	/**
	 * 获取历史信息接口
	 */
	public HistoryService getHistoryService() {
		historyService.setBaseParam(getBaseParam());
		return historyService;
	}

	/**
	 * 获取用户接口(添加角色/用户/组/用户组关系等..)
	 */
	public IdentityService getIdentityService() {
		identityService.setBaseParam(getBaseParam());
		return identityService;
	}

	/**
	 * 获取全局配置相关接口
	 */
	public ManagementService getManagementService() {
		managementService.setBaseParam(getBaseParam());
		return managementService;
	}

	/**
	 * 获取执行对象相关的接口
	 */
	public ExecutionService getExecutionService() {
		executionService.setBaseParam(getBaseParam());
		return executionService;
	}

	public CategoryService getCategoryService() {
		categoryService.setBaseParam(getBaseParam());
		return categoryService;
	}
	
	/**
	 * 获取基本信息
	 */
	public BaseParam getBaseParam() {
		// The trim check means an operatorID of "  " leaves baseParam's own operator ID unchanged.
		// A null baseParam is returned as is and passed on to the services as null.
		if(baseParam!=null&&getOperatorID()!=null&&!"".equals(getOperatorID().trim())){
			baseParam.setOperatorID(getOperatorID());
		}
		return baseParam;
	}

	/**
	 * 设置基本信息
	 * 
	 * @param baseParam
	 */
	public void setBaseParam(BaseParam baseParam) {
		this.baseParam = baseParam;
	}

	/**
	 * Has no effect on services already fetched until their getter or getBaseParam runs again.
	 */
	public void setOperatorID(String operatorID) {
		this.operatorID = operatorID;
	}

	public String getOperatorID() {
		return operatorID;
	}

	@Override
	public FreeFlowService getFreeFlowService() {
		freeFlowService.setBaseParam(getBaseParam());
		return freeFlowService;
	}
}
