/*
 * Holds the reject candidates as an array of items, read and written through a plain getter and
 * setter.
 */
package galnovex.bpm.rest.response.runtime.task;

import java.io.Serializable;

/**
 * 驳回信息列表
 * 
 * 
 */
public class RejectInfoResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The setter stores the array as given, so the caller and this object share it. Null means
     * nothing was set.
     */
    private RejectInfoItemResponse[] assignInfoItems;

    public RejectInfoItemResponse[] getAssignInfoItems() {
        return assignInfoItems;
    }

    public void setAssignInfoItems(RejectInfoItemResponse[] assignInfoItems) {
        this.assignInfoItems = assignInfoItems;
    }

}
