/*
 * A final, concrete OneShotHandler that adds nothing, so it can be instantiated.
 */
package app.event;

public final class OneShotAction extends OneShotHandler {
}
