/*
 * Mutable bean for a user group's id, code, name and revision, filled through setters that do no
 * checks.
 */
package galnovex.bpm.rest.request.identity;

/**
 * 用户组，revision为0时新增
 */
public class UserGroupResourceParam {
	private String id;
	private String code;
	private String name;
	/**
	 * This is a primitive int, so a bean whose revision is never set reads 0 and never null.
	 */
	private int revision;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getRevision() {
		return revision;
	}

	public void setRevision(int revision) {
		this.revision = revision;
	}
}
