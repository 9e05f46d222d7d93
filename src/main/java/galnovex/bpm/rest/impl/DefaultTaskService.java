/*
 * Joins AbstractBaseService with TaskService and declares no members of its own.
 */
package galnovex.bpm.rest.impl;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.TaskService;

public class DefaultTaskService extends AbstractBaseService implements TaskService {
}
