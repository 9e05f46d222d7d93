/*
 * Names five process-instance actions; name() returns these exact lower-case spellings.
 */
package galnovex.bpm.rest.request;

public enum ProcessInstanceActionEnum {
  suspend, activate, rejectToActivity, deletePorcessInstance,jumpToActivity
}
