/*
 * Joins AbstractBaseService with ExecutionService and declares no members of its own.
 */
package galnovex.bpm.rest.impl;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.ExecutionService;

public class DefaultExecutionService extends AbstractBaseService implements ExecutionService {
}
