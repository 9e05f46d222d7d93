package galnovex.bpm.rest.request.task;

import galnovex.bpm.rest.request.PageParam;

/**
 * Query filter for messages; every field is optional and stays null unless set, on top of the
 * paging inherited from PageParam.
 */
public class MessageQueryParam extends PageParam {
    private static final long serialVersionUID = 1L;

    protected String title;// 标题
    
    /**
     * Kept apart from title, so an exact match and a partial match can be given independently.
     */
    protected String titleLike;// 标题左模糊

    protected String taskStatus;

    protected String copyUserId;// 抄送到用户

    protected String id;

    /**
     * The name is spelled procssInstId here and in its accessors, so renaming it changes the bean
     * property name.
     */
    protected String procssInstId;

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    

    public String getTitleLike() {
        return titleLike;
    }

    public void setTitleLike(String titleLike) {
        this.titleLike = titleLike;
    }

    /**
     * @return the taskStatus
     */
    public String getTaskStatus() {
        return taskStatus;
    }

    /**
     * @param taskStatus the taskStatus to set
     */
    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    /**
     * @return the copyUserId
     */
    public String getCopyUserId() {
        return copyUserId;
    }

    /**
     * @param copyUserId the copyUserId to set
     */
    public void setCopyUserId(String copyUserId) {
        this.copyUserId = copyUserId;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the procssInstId
     */
    public String getProcssInstId() {
        return procssInstId;
    }

    /**
     * @param procssInstId the procssInstId to set
     */
    public void setProcssInstId(String procssInstId) {
        this.procssInstId = procssInstId;
    }
}
