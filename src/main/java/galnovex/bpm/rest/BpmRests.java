/*
 * Factory that builds a new DefaultBpmRest from the given BaseParam on every call, caching
 * nothing.
 */
package galnovex.bpm.rest;

import galnovex.bpm.rest.impl.DefaultBpmRest;
import galnovex.bpm.rest.param.BaseParam;

/**
 * 获取BpmRest的工厂
 */
public class BpmRests {

	private BpmRests() {
	}

	public static BpmRest getBpmRest(BaseParam baseParam) {
		return new DefaultBpmRest(baseParam);
	}
}
