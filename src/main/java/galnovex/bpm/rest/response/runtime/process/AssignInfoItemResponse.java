/*
 * A response-side name for AssignInfoItem that adds no fields of its own.
 */
package galnovex.bpm.rest.response.runtime.process;

import galnovex.bpm.rest.request.AssignInfoItem;

/**
 * 流程指派信息元素
 * 
 * 
 */
public class AssignInfoItemResponse extends AssignInfoItem {
    private static final long serialVersionUID = 1L;
}
