/*
 * Serializable type that declares no fields or methods of its own.
 */
package galnovex.bpm.rest.request;

import java.io.Serializable;

public class AssignInfo implements Serializable {
}
