/*
 * Joins AbstractBaseService with BpmRuntimeService and declares no members of its own.
 */
package galnovex.bpm.rest.impl;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.BpmRuntimeService;

public class BpmDefaultRunTimeService extends AbstractBaseService implements BpmRuntimeService {
}
