package galnovex.bpm.rest;

/**
 * 任务接口
 */
public interface TaskService extends BaseService {
}
