package galnovex.bpm.rest.response.runtime.task;

/**
 * Enumeration containing all possible values for human task delegation state.
 */
public enum DelegationState {

    /**
     * Task is delegated
     */
    PENDING,

    /**
     * Task is delegated and was resolved
     */
    RESOLVED;

}
