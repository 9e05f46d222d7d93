/*
 * Mutable bean that describes one user for saving. It holds the user's identity, the organisation
 * given both as org and as orgCode, a source string and a password.
 */
package galnovex.bpm.rest.request.identity;

/**
 * 用户，revision为0时新增
 */
public class UserResourceParam {
	private String id;
	private String code;
	private String name;
	private String org;
	private String orgCode;
	private String source;
	private String password;
	/**
	 * This is an Integer, so it can be null as well as 0, unlike the int revision of user-group
	 * and link beans. Unboxing a null revision throws NullPointerException.
	 */
	private Integer revision;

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

	public String getOrg() {
		return org;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getRevision() {
		return revision;
	}

	public void setRevision(Integer revision) {
		this.revision = revision;
	}
}
