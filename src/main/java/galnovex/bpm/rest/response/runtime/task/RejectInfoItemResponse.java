/*
 * Serializable task response type with no fields or methods of its own.
 */
package galnovex.bpm.rest.response.runtime.task;

import java.io.Serializable;

public class RejectInfoItemResponse implements Serializable {
}
