package galnovex.bpm.rest;

/**
 * 流程运行扩展接口
 */
public interface BpmRuntimeService extends BaseService {
}
