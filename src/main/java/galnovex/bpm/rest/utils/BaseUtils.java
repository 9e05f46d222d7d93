/*
 * Static helpers for building requests: an argument-error message, and the set paging and sort
 * values of a PageParam written either as query-string pairs or as JSON body fields.
 */
package galnovex.bpm.rest.utils;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import galnovex.bpm.rest.request.PageParam;

public class BaseUtils {

	private BaseUtils() {
	}

	/**
	 * 参数缺失或为空时的提示；argument可以是参数名，也可以是一句完整的说明
	 */
	public static String argumentExceptionMessage(String argument) {
		return "参数错误：" + argument;
	}

	/**
	 * 已设置的分页及排序参数，拼成"&name=value"，接在已有"?param=true"的查询串之后
	 */
	public static String pageSort(PageParam pageParam) {
		StringBuilder sb = new StringBuilder();
		// Each value is written only when it is non-null. For example, start=0, size=10, sort
		// "name" and a null order give "&start=0&size=10&sort=name", and an all-null PageParam
		// gives "".
		if (pageParam.getStart() != null) {
			sb.append("&start=").append(pageParam.getStart());
		}
		if (pageParam.getSize() != null) {
			sb.append("&size=").append(pageParam.getSize());
		}
		if (pageParam.getSort() != null) {
			// sort and order are URL-encoded; start and size are appended as they are.
			sb.append("&sort=").append(encode(pageParam.getSort()));
		}
		if (pageParam.getOrder() != null) {
			sb.append("&order=").append(encode(pageParam.getOrder()));
		}
		return sb.toString();
	}

	/**
	 * 已设置的分页及排序参数放入JSON请求体
	 */
	public static void bindPagetSort(ObjectNode requestNode, PageParam pageParam) {
		// This follows the same null rule as pageSort, but JSON values need no URL encoding, so
		// sort and order go in raw.
		if (pageParam.getStart() != null) {
			requestNode.put("start", pageParam.getStart());
		}
		if (pageParam.getSize() != null) {
			requestNode.put("size", pageParam.getSize());
		}
		if (pageParam.getSort() != null) {
			requestNode.put("sort", pageParam.getSort());
		}
		if (pageParam.getOrder() != null) {
			requestNode.put("order", pageParam.getOrder());
		}
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this only turns the checked exception
			// into an unchecked one.
			throw new IllegalStateException("JVM does not support UTF-8 encoding.", e);
		}
	}
}
