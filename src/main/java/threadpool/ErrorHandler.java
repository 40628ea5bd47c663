/*
 * Contract for handling throwables, with one shared default handler instance.
 */
package threadpool;

public interface ErrorHandler {
    DefaultErrorHandler DEFAULT_HANDLER = new DefaultErrorHandler();
    void handle(Throwable t);
}
