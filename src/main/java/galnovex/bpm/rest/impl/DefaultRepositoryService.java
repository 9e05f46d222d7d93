/*
 * Joins AbstractBaseService with RepositoryService and declares no members of its own.
 */
package galnovex.bpm.rest.impl;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.RepositoryService;

public class DefaultRepositoryService extends AbstractBaseService implements RepositoryService {
}
