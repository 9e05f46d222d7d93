/*
 * Declares category operations: a query driven by CategoryQueryParam, separate insert and update
 * calls, and delete by id, each returning an untyped Object and failing with the checked
 * RestException.
 */
package galnovex.bpm.rest;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.request.category.CategoryQueryParam;
import galnovex.bpm.rest.request.category.CategoryResourceParam;

/**
 * 分类接口
 */
public interface CategoryService extends BaseService {

	public Object getCategories(CategoryQueryParam categoryQueryParam) throws RestException;

	public Object insertCategory(CategoryResourceParam categoryResourceParam) throws RestException;

	public Object updateCategory(CategoryResourceParam categoryResourceParam) throws RestException;

	public Object deleteCategory(String categoryId) throws RestException;
}
