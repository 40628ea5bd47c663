/*
 * Five field-less NotificationErrorState instances, from IDLE through CLOSED; with no fields or
 * equals override, they are told apart only by object identity.
 */
package app.notification;

public final class ProgressStateKind implements NotificationErrorState {
   public static final ProgressStateKind IDLE = new ProgressStateKind();
   public static final ProgressStateKind LOADING = new ProgressStateKind();
   public static final ProgressStateKind READY = new ProgressStateKind();
   public static final ProgressStateKind ERROR = new ProgressStateKind();
   public static final ProgressStateKind CLOSED = new ProgressStateKind();
}
