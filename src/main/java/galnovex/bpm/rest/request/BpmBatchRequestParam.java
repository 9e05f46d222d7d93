/*
 * Wraps a list of request items of type T behind one getter and setter pair.
 */
package galnovex.bpm.rest.request;

import java.util.List;

public class BpmBatchRequestParam<T> {
  List<T> reuqestBody;

  public List<T> getReuqestBody() {
    return reuqestBody;
  }

  public void setReuqestBody(List<T> reuqestBody) {
    this.reuqestBody = reuqestBody;
  }
  
}
