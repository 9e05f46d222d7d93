package galnovex.bpm.rest;

/**
 * 流程运行接口
 */
public interface RuntimeService extends BaseService {
}
