/*
 * Mutable bean that ties a target id to a user id under a type string, with the link's own id and
 * revision. Its setters do no checks.
 */
package galnovex.bpm.rest.request.identity;

/**
 * 用户关系，revision为0时新增
 */
public class UserLinkResourceParam {
	private String id;
	private String targetId;
	private String userId;
	private String type;
	/**
	 * This is a primitive int, so an unset revision reads 0, unlike the Integer revision in
	 * UserResourceParam.
	 */
	private int revision;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getRevision() {
		return revision;
	}

	public void setRevision(int revision) {
		this.revision = revision;
	}
}
