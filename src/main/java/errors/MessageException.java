/*
 * A Throwable, not an Exception, that carries only the given message.
 */
package errors;

public final class MessageException extends Throwable {
    public MessageException(String message) {
        super(message);
    }
}
