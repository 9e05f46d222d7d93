package galnovex.bpm.rest;

/**
 * 执行对象接口
 */
public interface ExecutionService extends BaseService {
}
