/*
 * Extends RestServices with a setter and getter for the operator ID.
 */
package galnovex.bpm.rest;

public interface BpmRest extends RestServices {

	/**设置操作人
	*/
	public void setOperatorID(String operatorID);
	
	public String getOperatorID();
}
