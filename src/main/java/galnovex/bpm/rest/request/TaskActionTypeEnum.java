package galnovex.bpm.rest.request;

/**
 * 任务操作类型
 */
public enum TaskActionTypeEnum {
}
