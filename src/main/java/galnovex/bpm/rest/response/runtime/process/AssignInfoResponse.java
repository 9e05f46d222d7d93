/*
 * A response-side type for AssignInfo that inherits all its fields and adds none.
 */
package galnovex.bpm.rest.response.runtime.process;

import galnovex.bpm.rest.request.AssignInfo;

/**
 * 流程指派信息
 * 
 * 
 */
public class AssignInfoResponse extends AssignInfo {
    private static final long serialVersionUID = 1L;
}
