/*
 * Joins AbstractBaseService with RuntimeService and declares no members of its own.
 */
package galnovex.bpm.rest.impl;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.RuntimeService;

public class DefaultRunTimeService extends AbstractBaseService implements RuntimeService {
}
