package galnovex.bpm.rest.response.runtime.task;

import java.io.Serializable;

/**
 * 获取驳回可回退到节点的检查结果
 * 
 * 
 */
public class RejectCheckResultRespnse implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Starts false, so a reject is refused unless it is set explicitly.
     */
    private boolean isRejectAble = false;
    /**
     * Stays null until set.
     */
    private RejectInfoResponse rejectInfo;

    /**
     * @return the isRejectAble
     */
    public boolean isRejectAble() {
        return isRejectAble;
    }

    /**
     * @param isRejectAble the isRejectAble to set
     */
    public void setRejectAble(boolean isRejectAble) {
        this.isRejectAble = isRejectAble;
    }

    /**
     * @return the rejectInfo
     */
    public RejectInfoResponse getRejectInfo() {
        return rejectInfo;
    }

    /**
     * @param rejectInfo the rejectInfo to set
     */
    public void setRejectInfo(RejectInfoResponse rejectInfo) {
        this.rejectInfo = rejectInfo;
    }

}
