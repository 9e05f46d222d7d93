/*
 * Holds user search criteria alongside the paging and sorting that PageParam carries. Code and
 * name each come in three match forms and tenant id in two, each as its own field. A keyword,
 * mail, phone, a single id and a list of ids complete it. Every field is an object type and can
 * stay null.
 */
package galnovex.bpm.rest.request.identity;

import java.util.List;

import galnovex.bpm.rest.request.PageParam;

/**
 * 用户查询参数
 */
public class UserQueryParam extends PageParam {
	private static final long serialVersionUID = 1L;

	private String id;
	private String keyWord;
	private String code;
	private String codeLike;
	private String codeLikeIgnoreCase;
	private String name;
	private String nameLike;
	private String nameLikeIgnoreCase;
	private String tenantId;
	private String tenantIdLike;
	private String mail;
	private String phone;
	/**
	 * The setter stores the caller's list itself, not a copy, so later changes the caller makes to
	 * that list show through getIds.
	 */
	private List<String> ids;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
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

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getTenantIdLike() {
		return tenantIdLike;
	}

	public void setTenantIdLike(String tenantIdLike) {
		this.tenantIdLike = tenantIdLike;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public List<String> getIds() {
		return ids;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}
}
