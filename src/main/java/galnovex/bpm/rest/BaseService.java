/*
 * Lets callers set and read the BaseParam connection settings.
 */
package galnovex.bpm.rest;

import galnovex.bpm.rest.param.BaseParam;

public interface BaseService {
	public void setBaseParam(BaseParam baseParam);
	public BaseParam getBaseParam();
}
