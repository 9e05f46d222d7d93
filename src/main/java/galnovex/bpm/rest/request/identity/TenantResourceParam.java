/*
 * Describes one tenant for saving. It holds the tenant's identity, its parent given both as an
 * id-like parent and as parentCode, the admin, address and curl, the create and modify times, and
 * the enable and createOther flags. Every field is an object type, revision included, so any of
 * them can be null.
 */
package galnovex.bpm.rest.request.identity;

import java.util.Date;

/**
 * 租户，revision为0时新增
 */
public class TenantResourceParam {
	private String id;
	private String code;
	private String name;
	private String parent;
	private String parentCode;
	private String admin;
	private String address;
	private String curl;
	/**
	 * This is an Integer, so unlike the int revision of post and link beans it can be null as well
	 * as 0. Unboxing a null revision into an int throws NullPointerException.
	 */
	private Integer revision;
	/**
	 * createTime and modifyTime are mutable Date objects that are stored and returned by
	 * reference, not copied.
	 */
	private Date createTime;
	private Date modifyTime;
	private Boolean enable;
	/**
	 * This is a Boolean, so it can be null besides true and false, and the same holds for enable.
	 */
	private Boolean createOther;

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

	public String getParent() {
		return parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public String getAdmin() {
		return admin;
	}

	public void setAdmin(String admin) {
		this.admin = admin;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCurl() {
		return curl;
	}

	public void setCurl(String curl) {
		this.curl = curl;
	}

	public Integer getRevision() {
		return revision;
	}

	public void setRevision(Integer revision) {
		this.revision = revision;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public Boolean getCreateOther() {
		return createOther;
	}

	public void setCreateOther(Boolean createOther) {
		this.createOther = createOther;
	}
}
