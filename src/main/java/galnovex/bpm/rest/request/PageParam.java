/*
 * Paging and sorting holder extended by the query parameter classes; its four fields are boxed
 * numbers or strings, so each may stay null.
 */
package galnovex.bpm.rest.request;

import java.io.Serializable;

/**
 * 分页及排序参数，未设置的不发送
 */
public class PageParam implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Integer rather than int, so an unset start or size stays distinct from zero.
	 */
	private Integer start;
	private Integer size;
	private String sort;
	private String order;

	public Integer getStart() {
		return start;
	}

	public void setStart(Integer start) {
		this.start = start;
	}

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}
}
