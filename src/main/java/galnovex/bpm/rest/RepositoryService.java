package galnovex.bpm.rest;

/**
 * 流程设计接口
 */
public interface RepositoryService extends BaseService {
}
