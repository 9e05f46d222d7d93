/*
 * Builds, authenticates and sends JSON and multipart HTTP requests to a configured BPM server with
 * Apache HttpClient, and turns replies into Jackson trees, byte arrays or exceptions. Each execute
 * method checks the url and builds a request from getServer() plus the url; getServer first
 * validates and normalises the address through checkBaseParam. It then attaches a body and passes
 * the request to executeHttpRequest or executeBinaryHttpRequest, which add the Operator, sign and
 * custom headers and run it on a newly built client. The reply goes through checkHttpResponse,
 * which throws RestRequestFailedException for status 400 and above, and is then parsed and
 * released by closeResponse. The client field is shared state: every send replaces it, and
 * closeResponse closes whichever client it holds at that moment.
 */
package galnovex.bpm.rest;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.util.ISO8601DateFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.exception.RestRequestFailedException;
import galnovex.bpm.rest.param.BaseParam;
import galnovex.bpm.rest.scrt.BpmUserAgents;
import galnovex.bpm.rest.scrt.CryptingException;
import galnovex.bpm.rest.scrt.DigestUtils;
import galnovex.bpm.rest.scrt.RestHMacParam;
import galnovex.bpm.rest.scrt.client.ApplicationClientToken;
import galnovex.bpm.rest.scrt.client.ApplicationRequestSigner;
import galnovex.bpm.rest.scrt.client.ApplicationTokenLoader;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.bpm.rest.utils.HttpMultipartHelper;

public abstract class AbstractBaseService implements BaseService {
	public static final Logger LOGGER = Logger.getLogger(AbstractBaseService.class);

	public static final String PATTERN_URL = "service";

	/**
	 * Connection settings. checkBaseParam fills a missing user name and password with the tenant
	 * and rewrites the server address in place, so the caller's BaseParam object is modified.
	 */
	BaseParam baseParam;
	/**
	 * Used by getJsonStringWriter to serialise request bodies; getJsonNode and getException each
	 * build their own mapper.
	 */
	public ObjectMapper objectMapper = new ObjectMapper();
	/**
	 * When true, bindHeaders also calls addHqHeader, which adds the SDK User-Agent and copies
	 * filtered custom headers.
	 */
	private boolean isNeedScrt = false;
	/**
	 * Set after the first successful checkBaseParam; later calls skip validation, so a BaseParam
	 * passed to setBaseParam afterwards is neither checked nor normalised.
	 */
	private boolean isChecked = false;
	/**
	 * When true, bindHeaders adds the HMAC sign header to each request.
	 */
	private boolean isNeedSecurityHeader = true;
	
	protected ISO8601DateFormat dateFormat = new ISO8601DateFormat();
	
	private ApplicationRequestSigner signer;
	/**
	 * Replaced by every executeHttpRequest or executeBinaryHttpRequest call; closeResponse closes
	 * whatever client is stored when it runs.
	 */
	HttpClient client = null;
	
	public AbstractBaseService(){
		// A missing or unreadable token only logs an error: signer stays null and construction
		// still succeeds.
		try{
			ApplicationClientToken token = ApplicationTokenLoader.get();
			if(token != null){
				signer = new ApplicationRequestSigner(token);
			}
		}catch(Exception e){
			LOGGER.error("Error occurred on loading application token!--"
					+"ErrorType="+e.getClass().getName()
					+"; ErrorMessage="+e.getMessage());
		}
	}
	
	/**
	 * 返回服务器地址
	 */
	public String getServer(){
		checkBaseParam();
		return baseParam.getServer();
	}
	
	/**
	 * Form-encodes as UTF-8, so a space becomes "+" and "/" becomes "%2F"; null input gives null
	 * instead of an exception.
	 */
	protected String encode(String string) {
		if (string != null) {
			try {
				return URLEncoder.encode(string, "UTF-8");
			} catch (UnsupportedEncodingException uee) {
				throw new IllegalStateException("JVM does not support UTF-8 encoding.", uee);
			}
		}
		return null;
	}
	
	public Object executeHttpGetRequest(String url) throws RestException {
		checkUrl(url);
		Object httpGetObj = getHttpGet(url);
		
		HttpResponse response = (HttpResponse)executeHttpRequest(httpGetObj);
		JsonNode jsonNode = null;
		try{
			// A status of 400 or more throws here, and the finally still releases the response and
			// closes the client.
			checkHttpResponse(response, url);
			// Returns null when the reply has no entity.
			jsonNode = (JsonNode)getJsonNode(response);
		}finally{
			closeResponse(response);
		}
		return jsonNode;
	}
	public byte[] executeBinaryHttpGetRequest(String url) throws RestException {
		checkUrl(url);
		Object httpGetObj = getHttpGet(url);
		
		HttpResponse response = (HttpResponse)executeHttpRequest(httpGetObj);
		InputStream inputStream = null;
		byte[] result = null;
		try{
			checkHttpResponse(response, url);
			// Copies the body into memory in 100-byte chunks; the loop ends when read returns 0 or
			// -1.
			inputStream = response.getEntity().getContent();
			ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
			byte[] buff = new byte[100];
			
			int rc = 0;
			while ((rc = inputStream.read(buff, 0, buff.length)) > 0) {
				swapStream.write(buff, 0, rc);
			}
			result = swapStream.toByteArray();
		}catch(RestException e){
			throw e;
		}catch(Exception e){
			throw new RestException(e.getMessage());
		}finally{
			closeResponse(response);
		}
		return result;
	}
	
	/**
	 * Returns its argument unchanged; a subclass can override it to pick part of the reply tree.
	 */
	public Object getData(Object rootNode){
		return rootNode;
	}
	
	public Object executeHttpPostRequest(String url,Object requestNode) throws RestException {
		checkUrl(url);
		// Strings, StringWriters and JsonNodes are sent as their toString text, and any other
		// object is serialised to JSON first, so a plain String must already hold JSON text.
		requestNode = getRealJsonNode(requestNode);
		//body必须json数据
		Object httpPostObj = getHttpPost(url);
		HttpPost httpPost = (HttpPost)httpPostObj;
		
		// With a null body the POST is sent with no entity but still gets the default JSON
		// Content-Type header.
		if(requestNode != null){
			httpPost.setEntity(new StringEntity(requestNode.toString(), "UTF-8"));
		}
		HttpResponse response = (HttpResponse)executeHttpRequest(httpPostObj);
		
		JsonNode jsonNode = null;
		try{
			checkHttpResponse(response, url);
			jsonNode = (JsonNode)getJsonNode(response);
		}finally{
			closeResponse(response);
		}
		return jsonNode;
	}
	
	public void executeHttpPostRequestNoReturn(String url,Object requestNode) throws RestException {
		checkUrl(url);
		Object httpPostObj = getHttpPost(url);
		requestNode = getRealJsonNode(requestNode);
		if(requestNode != null){
			((HttpPost)httpPostObj).setEntity(new StringEntity(requestNode.toString(), "UTF-8"));
		}
		// Same header, status and cleanup path as executeHttpPostRequest, but the reply body is
		// never parsed.
		HttpResponse response = (HttpResponse)executeHttpRequest(httpPostObj);
		try{
			checkHttpResponse(response, url);
		}finally{
			closeResponse(response);
		}
	}
	
	public Object executeBinaryHttpPostRequest(String url, Map<String, String> additionalFields, InputStream is) throws RestException {
		checkUrl(url);
		
		HttpPost httpPostObj = (HttpPost)getHttpPost(url);
		
		try {
			// Wraps the stream as a multipart part named "filename" with octet-stream type, plus
			// the extra form fields.
			httpPostObj.setEntity(HttpMultipartHelper.getMultiPartEntity("filename", "application/octet-stream", is, additionalFields));
		}
		catch (IOException e) {
			throw new RestException(e.getMessage());
		}
		
		// executeBinaryHttpRequest sets no timeouts and no default Content-Type header, so the
		// content type comes from the multipart entity.
		HttpResponse response = (HttpResponse)executeBinaryHttpRequest(httpPostObj);
		
		JsonNode jsonNode = null;
		try{
			checkHttpResponse(response, url);
			jsonNode = (JsonNode)getJsonNode(response);
		}finally{
			closeResponse(response);
		}
		return jsonNode;
	}
	
	public Object executeBinaryHttpPutRequest(String url, Map<String, String> additionalFields, InputStream is) throws RestException {
		checkUrl(url);
		
		HttpPut httpPutObj = (HttpPut)getHttpPut(url);
		
		try {
			// Same multipart layout as executeBinaryHttpPostRequest; an IOException while building
			// it becomes a RestException with its message.
			httpPutObj.setEntity(HttpMultipartHelper.getMultiPartEntity("filename", "application/octet-stream", is, additionalFields));
		}
		catch (IOException e) {
			throw new RestException(e.getMessage());
		}
		
		HttpResponse response = (HttpResponse)executeBinaryHttpRequest(httpPutObj);
		
		JsonNode jsonNode = null;
		try{
			checkHttpResponse(response, url);
			jsonNode = (JsonNode)getJsonNode(response);
		}finally{
			closeResponse(response);
		}
		return jsonNode;
	}
	
	public Object executeHttpPutRequest(String url,Object requestNode) throws RestException {
		checkUrl(url);
		//body必须json数据
		requestNode = getRealJsonNode(requestNode);
		Object httpPutObj = getHttpPut(url);
		if(requestNode != null){
			((HttpEntityEnclosingRequestBase)httpPutObj).setEntity(new StringEntity(requestNode.toString(), "UTF-8"));
		}
		HttpResponse response = (HttpResponse)executeHttpRequest(httpPutObj);
		JsonNode jsonNode = null;
		try {
			checkHttpResponse(response, url);
			jsonNode = (JsonNode)getJsonNode(response);
		}
		finally {
			closeResponse(response);
		}
		
		return jsonNode;
	}
	
	public void executeHttpDeleteRequest(String url) throws RestException {
		checkUrl(url);
		
		Object httpDeleteObj = getHttpDelete(url);
		
		// Like GET, but the body is not parsed; any status below 400 counts as success.
		HttpResponse response = (HttpResponse)executeHttpRequest(httpDeleteObj);
		try{
			checkHttpResponse(response, url);
		}finally{
			closeResponse(response);
		}
	}
	
	public Object executeBinaryHttpRequest(Object requestObj) throws RestException {
		HttpUriRequest request = (HttpUriRequest)requestObj;
		
		// Must run before getCredentialsProvider, because it defaults the user name and password
		// that method reads.
		checkBaseParam();
		bindHeaders(request);
		
		CredentialsProvider provider = getCredentialsProvider();
		// A new client for each call, kept in the field so closeResponse can close it once the
		// reply has been handled.
		client = HttpClientBuilder.create().setDefaultCredentialsProvider(provider).build();
		try {
			return client.execute(request);
		}
		catch (ClientProtocolException e) {
			// There is no response to release, so closeResponse(null) only closes the client.
			closeResponse(null);
			throw new RestException(e.getMessage());
		}
		catch (IOException e) {
			closeResponse(null);
			throw new RestException(e.getMessage());
		}
	}
	
	protected Object executeHttpRequest(Object requestObj) throws RestException {
		HttpUriRequest request = (HttpUriRequest)requestObj;
		
		// Headers are bound before checkBaseParam here; baseParam was already checked through
		// getServer when the request was built.
		bindHeaders(request);
		
		if ( requestObj instanceof HttpRequestBase ) {
			HttpRequestBase httpRequestBase = (HttpRequestBase)requestObj;
			
			//连接超时为3秒，读取超时为30000秒（适应大数据量导出）
			RequestConfig requestConfig = RequestConfig.custom().setSocketTimeout(30000 * 1000).setConnectTimeout(3000).build();
			httpRequestBase.setConfig(requestConfig);
			
			if ( httpRequestBase instanceof HttpEntityEnclosingRequestBase ) {
				HttpEntityEnclosingRequestBase req = (HttpEntityEnclosingRequestBase)httpRequestBase;
				// The body is read only when debug logging is on; a StringEntity can be read again
				// when it is sent, and any read error here is ignored.
				if(LOGGER.isDebugEnabled()){
					LOGGER.debug("请求url:" +req.getMethod()+"."+ req.getURI());
					if(req.getEntity() != null)
						try{
							InputStream is = req.getEntity().getContent();
							ByteArrayOutputStream byos = new ByteArrayOutputStream();
							streamCopy(is,byos);
							LOGGER.debug("请求数据:" +new String(byos.toByteArray()));
						}catch(Exception ex){}
				}
				
			}
		}
		
		checkBaseParam();
		
		CredentialsProvider provider = getCredentialsProvider();
		// Unlike the binary path, this client allows up to 200 connections in total; a new one is
		// still built on every call.
		client = HttpClientBuilder.create().setMaxConnTotal(200).setDefaultCredentialsProvider(provider).build();
		try {
			// Defaults to JSON in UTF-8 only when no Content-Type header was added earlier, e.g.
			// through baseParam's custom headers.
			if(request.getFirstHeader("Content-Type") == null){
				request.addHeader(new BasicHeader("Content-Type", "application/json;charset=utf-8"));
			}
			return client.execute(request);
		}
		catch (ClientProtocolException e) {
			closeResponse(null);
			throw new RestException(e.getMessage());
		}
		catch (IOException e) {
			closeResponse(null);
			throw new RestException(e.getMessage());
		}
	}

	/**
	 * Returns null unless both user name and password are set; after checkBaseParam both default
	 * to the tenant, so null comes back only when the tenant is null too.
	 */
	private CredentialsProvider getCredentialsProvider() {
		String userName = baseParam.getUserName();
		String passWord = baseParam.getPassWord();
		
		if (userName != null && passWord != null) {
			CredentialsProvider provider = new BasicCredentialsProvider();
			UsernamePasswordCredentials credentials = new UsernamePasswordCredentials(userName,passWord);
			// AuthScope.ANY matches any host, port and realm that challenges for authentication.
			provider.setCredentials(AuthScope.ANY, credentials);
			return provider;
		}
		
		return null;
	}
	
	public Object getJsonNode(Object responseObj) throws RestException {
		HttpResponse response = (HttpResponse)responseObj;
		
		// Parses the whole body as one JSON tree; a malformed body becomes a RestException that
		// carries the parser's message.
		ObjectMapper objectMapper = new ObjectMapper();
		JsonNode responseNode;
		try{
			if (response.getEntity() == null)
				return null;
			InputStream inputStream = response.getEntity().getContent();
			responseNode = objectMapper.readTree(inputStream);
		}catch(Exception e){
			throw new RestException(e.getMessage());
		}finally{
			// Releases the response and closes the client even on success, so the callers' own
			// finally blocks run closeResponse a second time on an already consumed response.
			closeResponse(response);
		}
		
		return responseNode;
	}
	
	private void closeResponse(HttpResponse response) {
		if (response != null) {
			try {
				// Consuming the entity drains its stream before the response itself is closed.
				EntityUtils.consume(response.getEntity());
				if (response instanceof CloseableHttpResponse) {
					CloseableHttpResponse closeableHttpResponse = (CloseableHttpResponse)response;
					closeableHttpResponse.close();
				}
				
			}
			catch (IOException e) {
				LOGGER.error("关闭response时报错了",e);
			}  
		}
		
		// Runs even when response is null, which is how the execute methods close the client after
		// an I/O error.
		if(client != null && client instanceof CloseableHttpClient){
			CloseableHttpClient closeableHttpClient = (CloseableHttpClient)client;
			try {
				closeableHttpClient.close();
			}catch (IOException e) {
				LOGGER.error("关闭client时报错了",e);
			} 
		}
		
		
	}

	//=======================基础方法===================================================
	public void setBaseParam(BaseParam baseParam) {
		this.baseParam = baseParam;
	}
	
	public BaseParam getBaseParam() {
		return baseParam;
	}
	
	/**
	 * The url is appended as it is: "tasks" gives ".../service/tasks", while "/tasks" gives
	 * ".../service//tasks".
	 */
	public Object getHttpGet(String url){
		checkUrl(url);
		return new HttpGet(getServer() + url);
	}
	public Object getHttpPost(String url){
		checkUrl(url);
		return new HttpPost(getServer() + url);
	}
	public Object getHttpPut(String url){
		checkUrl(url);
		return new HttpPut(getServer() + url);
	}
	public Object getHttpDelete(String url){
		checkUrl(url);
		return new HttpDelete(getServer() + url);
	}
	/**
	 * Unlike executeHttpPostRequest, this overload sends requestNode.toString() with no JSON
	 * conversion, so only a String, StringWriter or JsonNode yields JSON text.
	 */
	public Object getHttpPost(String url,Object requestNode){
		checkUrl(url);
		Object httpPostObj = getHttpPost(url);
		if(requestNode != null){
			((HttpEntityEnclosingRequestBase)httpPostObj).setEntity(new StringEntity(requestNode.toString(), "UTF-8"));
		}
		return httpPostObj;
	}
	

	protected String getISODateString(Date time) {
		// Uses the shared Jackson ISO8601DateFormat instance held in dateFormat.
		return dateFormat.format(time);
	}
	
	private void checkBaseParam(){
		if(isChecked){
			return;
		}
		// A null BaseParam, a null server or a blank server each throw IllegalArgumentException
		// before any request is built.
		if (!(baseParam != null && baseParam.getServer() != null && !"".equals(baseParam.getServer().trim()))) {
			throw new IllegalArgumentException("check baseParam,null,server can not be geted!!!");
		}
		// Missing credentials fall back to the tenant, for both the user name and the password.
		if(baseParam.getUserName() == null){
			baseParam.setUserName(baseParam.getTenant());
		}
		if(baseParam.getPassWord() == null){
			baseParam.setPassWord(baseParam.getTenant());
		}
		checkServer();
		// Set only after checkServer succeeds, so a failed check runs again on the next call.
		isChecked = true;
	}
	
	private void checkServer() {
		String server = getBaseParam().getServer();
		if(server.endsWith("/")){
			if(!server.endsWith("/" + PATTERN_URL + "/")){
				server += PATTERN_URL + "/";
				baseParam.setServer(server);
			}
		}else{
			if(!server.endsWith("/" + PATTERN_URL)){
				server  += "/" + PATTERN_URL + "/";
			}else{
				server  += "/";
			}
			baseParam.setServer(server);
		}
	}
	
	private void checkUrl(String url){
		// Rejects null, empty and whitespace-only urls with RestIllegalArgumentException.
		if (!(url != null && !"".equals(url.trim()))) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("url"));
		}
	}
	protected void checkHttpResponse(HttpResponse response,String requestUrl) throws RestException{
		// 检查HTTP状态;只接受指定的状态。否则抛出异常
		int statusCode = response.getStatusLine().getStatusCode(); 
		// Statuses 200 to 399 all count as success, so a 3xx reply that reaches here is passed on
		// to parsing.
		if(statusCode >= 200 && statusCode < 400){
			return;
		}
		LOGGER.error("rest failed."
				+ "request url = " + requestUrl
				+ ";<>reasonPhrase:" + response.getStatusLine().getReasonPhrase()
				+ ";<>statusCode:" + statusCode);
		String msg = getException(response, "对不起，访问后台服务遇到问题，请稍后再试。");
		// For status 500 and above, only the text after the last "Exception:" is kept, e.g.
		// "java.lang.IllegalStateException: bad id" becomes " bad id"; a message that starts with
		// "Exception:" at index 0 is left whole.
		if(statusCode >= 500 && msg != null && msg.indexOf("Exception:") > 0){
			msg = msg.substring(msg.lastIndexOf("Exception:") + "Exception:".length(), msg.length());
		}
		
		// The status code is carried in the exception, so callers can tell client errors from
		// server errors.
		throw new RestRequestFailedException(statusCode, msg
				,new RuntimeException("出错了： " + msg));
	}
	
	public String getException(HttpResponse response, String originalException){
		String msg = originalException; 
		String respText = null;
		try{
			InputStream is = response.getEntity().getContent();
			ByteArrayOutputStream byos = new ByteArrayOutputStream();
			streamCopy(is,byos);
			// Reads the whole body as UTF-8; if the read fails, the error is logged and the
			// default message is returned.
			respText = new String(byos.toByteArray(),"UTF-8");
		}catch(Exception e1){
			LOGGER.error("读取Rest反馈失败.", e1);
			return msg;
		}
		LOGGER.debug("rest resp:" +respText);
		// This plain-text reply is returned as it is, without JSON parsing.
		if("Forbidden! token error".equals(respText)){
			return respText;
		}
		ObjectMapper objectMapper = new ObjectMapper();
		try {
			JsonNode jsonNode = objectMapper.readTree(respText);
			if(jsonNode != null){
				// findValue searches the whole tree, so an "exception" field nested inside any
				// object is found. Non-JSON text, or a tree without that field, keeps the default
				// message.
				JsonNode exceptionJson = jsonNode.findValue("exception");
				if(exceptionJson != null){
					msg = exceptionJson.asText();
				}
			}
		} catch (Exception e) {
		}
		return msg;
	}
	private void streamCopy(InputStream is, OutputStream os) throws IOException {
	    // Copies until end of stream in 1 KB chunks; neither stream is closed here.
	    byte[] bytes = new byte[1024];
	    int len = -1;
	    while ((len = is.read(bytes)) != -1) {
	        os.write(bytes, 0, len);
	    }
	    os.flush();
	}

	
	private CredentialsProvider getCredentialsProvider(final HttpUriRequest request) {
		
		CredentialsProvider provider = new BasicCredentialsProvider();
		UsernamePasswordCredentials credentials;
		
		
		//签名
		if(signer != null){
			try {
				String path = getRequestServicePath(request);
				String sign = signer.sign( BpmUserAgents.SDK_AGENT_JAVA, path);
				
				credentials = new UsernamePasswordCredentials(signer.getClientToken().code(),sign);
			}
			catch (CryptingException e) {
				throw new IllegalStateException(e.getMessage(), e);
			}
		}else{
			String userName = baseParam.getUserName();
			String passWord = baseParam.getPassWord();
			credentials = new UsernamePasswordCredentials(userName,passWord);
		}
		provider.setCredentials(AuthScope.ANY, credentials);
		return provider;
	}
	
	private void authorizate(final HttpUriRequest request) {
		//签名
		if(signer != null){
			try {
				//签名数据为 URI Key	/tenants/{tenant-code}/...
				String path = getRequestServicePath(request);
				
				//校验代理地址合法性
				if(baseParam.isUseProxy()){
					String proxyPath = getProxyPath(baseParam.getProxyUrl());
					path = path.replace(proxyPath, "");
				}
				
				String sign = signer.sign( BpmUserAgents.SDK_AGENT_JAVA, path);
				String authString = signer.getClientToken().code() + ":" + sign;
				

				try {
					byte[] authChars = Base64.encodeBase64(authString.getBytes("utf-8"));
					String encodedString = new String(authChars);
					request.addHeader("Authorization", "Basic " + encodedString);
				}
				catch (UnsupportedEncodingException e) {
					throw new RuntimeException(e.getMessage(),e);
				}
			}
			catch (CryptingException e) {
				throw new IllegalStateException(e.getMessage(), e);
			}
		}else{
			//未使用签名时，按照原来的方式来使用
			String userName = baseParam.getUserName();
			String passWord = baseParam.getPassWord();
		}
	}
	
	//如：/ctx/bpm,则返回/bpm
	//如：/ctx/,则返回/
	//如：/,则返回/
	//如：/tt/ff/yf,则返回/ff/yf
	private String getProxyPath(String proxyUrl){
		try {
			String path = new URL(proxyUrl).getPath();
			if("/".equals(path)){
				return "/";
			}
			//去左
			path = path.substring(1);
			int index = path.indexOf("/");
			if(index < 0){
				return "/";
			}
			return path.substring(index);
		}catch(MalformedURLException e){
			throw new IllegalArgumentException("无效格式的代理地址！--"+proxyUrl+"\n--错误信息："+e.getMessage(),e);
		}
	}
	
	//如：/ctx/bpm/tenants/yf,则返回/bpm/tenants/yf
	//如：/tenants/yf,则返回/yf
	//如：/tenants/,则返回/
	//如：/,则返回/
	private String getRequestServicePath(final HttpUriRequest request){
		String path = request.getURI().getPath();
		if("/".equals(path)){
			return "/";
		}
		//去左
		path = path.substring(1);
		int index = path.indexOf("/");
		if(index < 0){
			return "/";
		}
		return path.substring(index);
	}
	
	private void bindHeaders(final HttpRequest request){
		//此处需要验证配置
		if(baseParam.getOperatorID() != null){
			request.addHeader("Operator", baseParam.getOperatorID());
		}else{
			throw new IllegalArgumentException("当前操作人不能为空！(baseParam=>operatorID)");
		}
		
		if(isNeedSecurityHeader){
			bindSecurityHeader(request);
		}
		
		//isNeedScrt: 默认为false;为true时添加额外请求头及User-Agent
		if(isNeedScrt){
			addHqHeader(request);
		}
			
		//绑定其它头
		String[] headerNames = baseParam.getHeaderNames();
		// Custom headers are added last, and addHeader appends, so a name already set earlier in
		// this method is sent as an extra header rather than replacing it.
		for(String name:headerNames){
			String value = baseParam.getHeader(name);
			request.addHeader(name, value);
		}
	}
	
	private void bindSecurityHeader(final HttpRequest request){
		try{
			//rest签名
			String clientTokenStr = baseParam.getClientToken();
			// A missing client token, like any other signing error, is caught below and only
			// logged, so the request still goes out without a sign header.
			if(clientTokenStr == null){
				throw new IllegalArgumentException("clientToken不能为空！(baseParam=>clientToken)");
			}
			
			RestHMacParam param = new RestHMacParam();
			//rest.requestPath
			String requestPath = request.getRequestLine().getUri();
			// The query string is cut off before signing, e.g. ".../service/tasks?id=1" is signed
			// as ".../service/tasks".
			if(requestPath.indexOf("?") > 0){
				requestPath = requestPath.substring(0,requestPath.indexOf("?") );
			}
			param.setRequestPath(requestPath);
			//rest.operatorId
			param.setOperatorID(baseParam.getOperatorID());
			//rest.tenant
			param.setTenant(baseParam.getTenant());
			
			// HMAC-SHA1 over the request path, operator and tenant, keyed with the trimmed client
			// token.
			String sign = DigestUtils.hmac(param, clientTokenStr.trim(), DigestUtils.Algorithm_HMAC.HmacSHA1);
			
			request.addHeader("sign", sign);
		}catch(Exception e){
			LOGGER.error("sign error!",e);
		}
	}

	private void addHqHeader(final HttpRequest request){
		
		String [] names = baseParam.getHeaderNames();
		for (String name:names) {
			// Copies custom headers except Authorization, User-Agent (in any case) and Operator,
			// skipping null values.
			if(!name.equalsIgnoreCase("Authorization")
					&&!name.equalsIgnoreCase("User-Agent")
					&&!name.equals("Operator")){
				if(baseParam.getHeader(name)!=null){
					request.addHeader(name, baseParam.getHeader(name));
				}
			}
		}
		
		request.addHeader("User-Agent", BpmUserAgents.SDK_AGENT_JAVA);
		
	}
	
	private Object getRealJsonNode(Object requestNode) {
		if(requestNode == null){
			return null;
		}
		// Only objects that are not text or tree types go through Jackson, so a String is never
		// quoted or escaped.
		if(requestNode instanceof String ||requestNode instanceof StringWriter ||requestNode instanceof JsonNode ){
			//已是可直接发送的类型
		}else{
			requestNode = getJsonStringWriter(requestNode);
		}
		return requestNode;
		
		
	}
	
	public StringWriter getJsonStringWriter(Object value) {
		// Serialises value to JSON with the shared objectMapper; the returned writer's toString
		// gives the body text.
		StringWriter sw = new StringWriter();
		JsonGenerator gen = null;
		try {
			gen = new JsonFactory().createGenerator(sw);
			objectMapper.writeValue(gen, value);
		} catch (Exception e) {
			// A value that cannot be serialised fails here, so no partly written or empty body is
			// sent. If the generator itself could not be created, gen is null and the finally
			// block throws a NullPointerException.
			throw new IllegalArgumentException(e.getMessage(), e);
		} finally {
			try {
				gen.close();
			} catch (IOException e) {
				LOGGER.error(e.getMessage(),e);
			}
		}
		return sw;
	}
}
