/*
 * Access point exposing eleven service getters, one per area. BpmRuntimeService comes from its own
 * getter, getBpmruntimeService, separate from getRuntimeService.
 */
package galnovex.bpm.rest;

/**
 * 各服务接口的获取入口
 */
public interface RestServices {

	public RepositoryService getRepositoryService();

	public RuntimeService getRuntimeService();

	public BpmRuntimeService getBpmruntimeService();

	public FormService getFormService();

	public TaskService getTaskService();

	public HistoryService getHistoryService();

	public IdentityService getIdentityService();

	public ManagementService getManagementService();

	public ExecutionService getExecutionService();

	public CategoryService getCategoryService();

	public FreeFlowService getFreeFlowService();
}
