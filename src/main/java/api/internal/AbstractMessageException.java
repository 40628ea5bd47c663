/*
 * Abstract StatusException subclass whose constructor only passes its message to the superclass.
 */
package api.internal;

import api.StatusException;

public abstract class AbstractMessageException extends StatusException {
  public AbstractMessageException(String message) { super(message); }
}
