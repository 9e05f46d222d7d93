/*
 * Holds tenant search criteria alongside the paging and sorting that PageParam carries. Most text
 * criteria come as an exact field and a Like field, and name and code also come as a
 * LikeIgnoreCase field. Each form is its own field, so a caller sets whichever match it needs.
 * Creation and modification times each have an after bound and a before bound. Every field is an
 * object type, so any of them can be left null.
 */
package galnovex.bpm.rest.request.identity;

import java.util.Date;

import galnovex.bpm.rest.request.PageParam;

/**
 * 租户查询参数
 */
public class TenantQueryParam extends PageParam {
	private static final long serialVersionUID = 1L;

	private String tenantId;
	private String admin;
	private String name;
	private String nameLike;
	private String nameLikeIgnoreCase;
	private String code;
	private String codeLike;
	private String codeLikeIgnoreCase;
	private String address;
	private String addressLike;
	/**
	 * curl and curlLike follow the same exact/Like pairing as address and addressLike.
	 */
	private String curl;
	private String curlLike;
	/**
	 * The four Date bounds are mutable objects that are stored and returned by reference, so
	 * changing a Date after setting it also changes the criterion.
	 */
	private Date createAfter;
	private Date createBefore;
	private Date modifyAfter;
	private Date modifyBefore;
	/**
	 * This is a Boolean rather than a boolean, so it has three states: null, true or false. The
	 * primitive flags in QueryJobsParam instead default to false.
	 */
	private Boolean enable;

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getAdmin() {
		return admin;
	}

	public void setAdmin(String admin) {
		this.admin = admin;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameLike() {
		return nameLike;
	}

	public void setNameLike(String nameLike) {
		this.nameLike = nameLike;
	}

	public String getNameLikeIgnoreCase() {
		return nameLikeIgnoreCase;
	}

	public void setNameLikeIgnoreCase(String nameLikeIgnoreCase) {
		this.nameLikeIgnoreCase = nameLikeIgnoreCase;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCodeLike() {
		return codeLike;
	}

	public void setCodeLike(String codeLike) {
		this.codeLike = codeLike;
	}

	public String getCodeLikeIgnoreCase() {
		return codeLikeIgnoreCase;
	}

	public void setCodeLikeIgnoreCase(String codeLikeIgnoreCase) {
		this.codeLikeIgnoreCase = codeLikeIgnoreCase;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddressLike() {
		return addressLike;
	}

	public void setAddressLike(String addressLike) {
		this.addressLike = addressLike;
	}

	public String getCurl() {
		return curl;
	}

	public void setCurl(String curl) {
		this.curl = curl;
	}

	public String getCurlLike() {
		return curlLike;
	}

	public void setCurlLike(String curlLike) {
		this.curlLike = curlLike;
	}

	public Date getCreateAfter() {
		return createAfter;
	}

	public void setCreateAfter(Date createAfter) {
		this.createAfter = createAfter;
	}

	public Date getCreateBefore() {
		return createBefore;
	}

	public void setCreateBefore(Date createBefore) {
		this.createBefore = createBefore;
	}

	public Date getModifyAfter() {
		return modifyAfter;
	}

	public void setModifyAfter(Date modifyAfter) {
		this.modifyAfter = modifyAfter;
	}

	public Date getModifyBefore() {
		return modifyBefore;
	}

	public void setModifyBefore(Date modifyBefore) {
		this.modifyBefore = modifyBefore;
	}

	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}
}
