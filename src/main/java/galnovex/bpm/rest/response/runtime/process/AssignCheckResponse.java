package galnovex.bpm.rest.response.runtime.process;

import java.io.Serializable;

/**
 * 流程指派检验结果
 * 
 * 
 */
public class AssignCheckResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Starts false, so a response where nothing sets it reports not assignable. The field name
     * makes the bean property assignAble.
     */
    private boolean isAssignAble = false;
    /**
     * Null when nothing was set, for example when assignment is not possible.
     */
    private AssignInfoResponse assignInfo;
    private String description;

    /**
     * @return the isAssignAble
     */
    public boolean isAssignAble() {
        return isAssignAble;
    }

    /**
     * @param isAssignAble the isAssignAble to set
     */
    public void setAssignAble(boolean isAssignAble) {
        this.isAssignAble = isAssignAble;
    }

    /**
     * @return the assignInfo
     */
    public AssignInfoResponse getAssignInfo() {
        return assignInfo;
    }

    /**
     * @param assignInfo the assignInfo to set
     */
    public void setAssignInfo(AssignInfoResponse assignInfo) {
        this.assignInfo = assignInfo;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }
}
