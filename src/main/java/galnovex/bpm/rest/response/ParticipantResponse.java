/*
 * Exposes the Participant request shape unchanged under a response type name.
 */
package galnovex.bpm.rest.response;

import galnovex.bpm.rest.request.Participant;

public class ParticipantResponse extends Participant {

    private static final long serialVersionUID = 1L;

}
