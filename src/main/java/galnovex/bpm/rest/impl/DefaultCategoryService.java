/*
 * Manages category records on a remote REST endpoint by turning parameter objects into JSON and
 * sending them through the HTTP helpers inherited from AbstractBaseService. Relative URLs come
 * from RestUrls. A query posts a filter object and passes the reply through the inherited getData.
 * Create, update and delete go out as POST, PUT and DELETE. insertCategory picks create or update
 * by whether the revision is 0, while updateCategory only updates.
 */
package galnovex.bpm.rest.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.StringWriter;
import java.util.Map;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.CategoryService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.category.CategoryQueryParam;
import galnovex.bpm.rest.request.category.CategoryResourceParam;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

public class DefaultCategoryService extends AbstractBaseService implements CategoryService {

	@Override
	public Object getCategories(CategoryQueryParam categoryQueryParam) throws RestException {
		// Filter fields that are null are left out of the body, so the server sees only the
		// filters that were set; the paging values are always sent.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_CATEGORY_BPM_QUERY);
		ObjectNode requestNode = objectMapper.createObjectNode();
		if (categoryQueryParam.getFlag() != null) {
			requestNode.put("flag", categoryQueryParam.getFlag());
		}
		if (categoryQueryParam.getCategoryId() != null) {
			requestNode.put("categoryId", categoryQueryParam.getCategoryId());
		}
		if (categoryQueryParam.getCategoryLinkId() != null) {
			requestNode.put("categoryLinkId", categoryQueryParam.getCategoryLinkId());
		}
		// paging
		requestNode.put("firstResult", categoryQueryParam.getFirstResult());
		requestNode.put("maxResults", categoryQueryParam.getMaxResults());
		// role link filter
		if (categoryQueryParam.getRoleId() != null) {
			requestNode.put("roleId", categoryQueryParam.getRoleId());
		}
		// user link filter
		if (categoryQueryParam.getUserId() != null) {
			requestNode.put("userId", categoryQueryParam.getUserId());
		}
		// extra key/value parameters
		Map<String, String> map = categoryQueryParam.getOthers();
		// Extra pairs become an array of objects, e.g. {"a":"1"} is sent as
		// [{"key":"a","value":"1"}]. A null or empty map sends no "others" field at all.
		if (map != null && map.size() > 0) {
			ArrayNode othersNode = objectMapper.createArrayNode();
			for (Map.Entry<String, String> entry : map.entrySet()) {
				ObjectNode objectNodeTemp = objectMapper.createObjectNode();
				objectNodeTemp.put("key", entry.getKey());
				objectNodeTemp.put("value", entry.getValue());
				othersNode.add(objectNodeTemp);
			}
			requestNode.put("others", othersNode);
		}

		// The reply is cast to JsonNode and passed through the inherited getData, unlike insert
		// and update, which return the raw node.
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return getData(rootNode);
	}

	@Override
	public Object insertCategory(CategoryResourceParam categoryResourceParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_CATEGORY_BPM_COLLECTION);
		// The body is serialized before any checks, and the same writer feeds whichever request
		// branch is taken.
		StringWriter sw = getJsonStringWriter(categoryResourceParam);
		JsonNode rootNode = null;
		// Revision 0 is treated as a new record. Code, name and source must each be non-blank,
		// checked in that order, so the first one missing is reported. For example, code "ABC"
		// with name " " fails on name before source is looked at.
		if (categoryResourceParam.getRevision() == 0) {
			if (categoryResourceParam.getCode() == null || "".equals(categoryResourceParam.getCode().trim())) {
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("code"));
			}
			if (categoryResourceParam.getName() == null || "".equals(categoryResourceParam.getName().trim())) {
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("name"));
			}
			if (categoryResourceParam.getSource() == null || "".equals(categoryResourceParam.getSource().trim())) {
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("source"));
			}
			rootNode = (JsonNode) executeHttpPostRequest(url, sw);
		} else {
			// existing category: update it
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_CATEGORY_BPM, categoryResourceParam.getId());
			rootNode = (JsonNode) executeHttpPutRequest(url, sw);
		}
		return rootNode;
	}

	@Override
	public Object updateCategory(CategoryResourceParam categoryResourceParam) throws RestException {
		// Both checks run before serialization or any request, so invalid input never reaches the
		// server.
		if (categoryResourceParam.getId() == null) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("\u66f4\u65b0\u7684\u5206\u7c7bID\u4e0d\u80fd\u4e3a\u7a7a!"));
		}
		if (categoryResourceParam.getRevision() == 0) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("\u66f4\u65b0\u7684\u5206\u7c7b\u7248\u672c\u53f7\u4e0d\u80fd\u4e3a0"));
		}
		StringWriter sw = getJsonStringWriter(categoryResourceParam);
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_CATEGORY_BPM, categoryResourceParam.getId());
		JsonNode rootNode = (JsonNode) executeHttpPutRequest(url, sw);
		return rootNode;
	}

	@Override
	public Object deleteCategory(String categoryId) throws RestException {
		// A null or whitespace-only id is rejected before a URL is built.
		if (categoryId == null || "".equals(categoryId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("categoryId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_CATEGORY_BPM, categoryId);
		executeHttpDeleteRequest(url);
		// Returns true whenever the delete request completes without throwing; the response is not
		// read.
		return true;
	}
}
