/*
 * Two field-less DownloadStatus instances, FIRST and SECOND, told apart only by identity.
 */
package app.notification;

public final class ProgressPhaseKind implements DownloadStatus {
   public static final ProgressPhaseKind FIRST = new ProgressPhaseKind();
   public static final ProgressPhaseKind SECOND = new ProgressPhaseKind();
}
