/*
 * Holds the settings for a call, namely the server base URL, user name, password, optional proxy
 * URL and client token, together with an ordered map of header values. The typed getters and
 * setters for operator, session times, IP, tenant and org are thin wrappers. They read and write
 * that one map under the header-name constants declared here, so they share a single store with
 * addHeader and getHeader. Whether a proxy is used depends only on whether a proxy URL was set.
 */
package galnovex.bpm.rest.param;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 基础参数。属于所有请求的基础参数。
 */
public class BaseParam implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * 认证信息，用于标识当前用户
	 */
	public static final String AUTH_HEADER = "Authorization";

	/**
	 * 认证信息，用于标识发起客户端的唯一标识
	 */
	public static final String AGENT_HEADER = "User-Agent";

	/**
	 * 认证信息,客户端成功登陆后返回帮助认证
	 */
	public static final String SIGN_SER_HEADER = "sign";
	/**
	 * 认证信息,客户端类型
	 */
	public static final String CLIENTTYPE_SER_HEADER = "clientType";
	/**
	 * 认证信息,会话有效期开始时间
	 */
	public static final String BEGINTS_SER_HEADER = "beginTs";
	/**
	 * 认证信息,会话有效期截止时间
	 */
	public static final String EXPIRETS_SER_HEADER = "expireTs";
	/**
	 * 认证信息,是否认证过ip地址的标志
	 */
	public static final String IPAUTH_SER_HEADER = "ipAuth";
	/**
	 * 认证信息,客户端IP地址
	 */
	public static final String IPADDRESS_SER_HEADER = "ipAddress";
	/**
	 * 认证信息，用户认证后的操作员Id
	 */
	public static final String OPERATOR_SER_HEADER = "Operator";
	/**
	 * 认证信息，用户认证后的操作员编码
	 */
	public static final String OPERATORCODE_SER_HEADER = "OperatorCode";
	/**
	 * 认证信息，用户认证后的租户
	 */
	public static final String TENANT_SER_HEADER = "tenant";
	/**
	 * 认证信息，指定租户的名称
	 */
	public static final String TENANT_LIMIT_HEADER = "tenantL";
	/**
	 * 认证信息，指定租户的Id
	 */
	public static final String TENANT_LIMIT_ID_HEADER = "tenantLId";
	/**
	 * 认证信息，指定对应的所属法人
	 */
	public static final String ORG_HEADER = "org";

	/**
	 * LinkedHashMap keeps names in the order first added; adding an existing name again replaces
	 * its value but keeps its original position.
	 */
	private Map<String, String> headers = new LinkedHashMap<>();
	
	private String server;

	/**
	 * User name and password are plain fields outside the header map, so they never show up in
	 * getHeaderNames.
	 */
	private String userName;

	private String passWord;

	// 代理URL
	private String proxyUrl;
	
	public BaseParam(){
	}

	/**
	 * Passes a null proxy URL, so isUseProxy returns false for objects built this way.
	 */
	public BaseParam(String serverUrlBase) {
		this(serverUrlBase,  null);
	}

	public BaseParam(String serverUrlBase, String proxyUrl) {
		this.server = serverUrlBase;
		this.proxyUrl = proxyUrl;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	/**
	 * Returns a new array of the current names in insertion order; an empty map gives a
	 * zero-length array.
	 */
	public String[] getHeaderNames() {
		return headers.keySet().toArray(new String[headers.size()]);

	}

	public String getHeader(String name) {
		return headers.get(name);
	}

	/**
	 * A null value is stored as given, and getHeader then returns null just as it does for a name
	 * never added.
	 */
	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	public String getProxyUrl() {
		return proxyUrl;
	}

	public void setProxyUrl(String proxyUrl) {
		this.proxyUrl = proxyUrl;
	}

	// ***********************************************************************
	// 参数中请求头部的初始化
	/**
	 * 是否使用代理模式，如果使用需要代理URL url(http,https)
	 * 
	 * @return 默认为false，表示不使用代理
	 */
	public boolean isUseProxy() {
		// Only null means no proxy; an empty or blank string still counts as using one.
		return proxyUrl != null;
	}

	
	public String getOperatorID() {
		return getHeader(OPERATOR_SER_HEADER);
	}

	public void setOperatorID(String operatorID) {
		 addHeader(OPERATOR_SER_HEADER, operatorID);
	}
	public String getOperatorCode() {
		return getHeader(OPERATORCODE_SER_HEADER);
	}

	public void setOperatorCode(String operatorID) {
		 addHeader(OPERATORCODE_SER_HEADER, operatorID);
	}
	public String getBeginTs() {
		return getHeader(BEGINTS_SER_HEADER);
	}

	public void setBeginTs(String beginTs) {
		 addHeader(BEGINTS_SER_HEADER, beginTs);
	}

	public String getExpireTs() {
		return getHeader(EXPIRETS_SER_HEADER);
	}

	public void setExpireTs(String expireTs) {
		 addHeader(EXPIRETS_SER_HEADER, expireTs);
	}

	public String getIpAuth() {
		return getHeader(IPAUTH_SER_HEADER);
	}

	public void setIpAuth(Boolean ipAuth) {
		 // Stored as the text "true" or "false", and getIpAuth returns that string; a null
		 // argument throws NullPointerException from toString.
		 addHeader(IPAUTH_SER_HEADER, ipAuth.toString());
	}

	public String getIpAddress() {
		return getHeader(IPADDRESS_SER_HEADER);
	}

	public void setIpAddress(String ipAddress) {
		 addHeader(IPADDRESS_SER_HEADER, ipAddress); 
	}

	public String getTenantLimit() {
		return getHeader(TENANT_LIMIT_HEADER);
	}

	/**
	 * Written under "tenantL", a different key from the "tenant" header set by setTenant, so both
	 * can be present at once.
	 */
	public void setTenantLimit(String tenant) {
		 addHeader(TENANT_LIMIT_HEADER, tenant);
	}
	public String getTenantLimitId() {
		return getHeader(TENANT_LIMIT_ID_HEADER);
	}

	public void setTenantLimitId(String tenant) {
		 addHeader(TENANT_LIMIT_ID_HEADER, tenant);
	}

	public String getTenant() {
		return getHeader(TENANT_SER_HEADER);
	}

	public void setTenant(String tenant) {
		 addHeader(TENANT_SER_HEADER, tenant);
	}
	
	public String getClientToken() {
		return clientToken;
	}

	public void setClientToken(String clientToken) {
		this.clientToken = clientToken;
	}
	
	/**
	 * Kept as a plain field, not in the header map, so it is not among the names from
	 * getHeaderNames.
	 */
	private String clientToken; 
	
	public String getOrg() {
		return getHeader(ORG_HEADER);
	}

	public void setOrg(String org) {
		 addHeader(ORG_HEADER, org);
	}

}
