/*
 * Receives each emitted notification list and applies it to the view model's screen state by
 * wrapping it in a kind-0 NotificationExpressionEvaluator. It hands that wrapper to updateState
 * and returns without suspending.
 */
package app.notifications2;

import pd.Notification;

import java.util.List;

public final class NotificationsCollector implements a50.k_2 {
    public final NotificationViewModel viewModel;

    public NotificationsCollector(NotificationViewModel notificationViewModel) {
        this.viewModel = notificationViewModel;
    }

    public final Object emit(List<Notification> list, n10.f_2<? super i10.v0_2> continuation) {
        NotificationExpressionEvaluator update = new NotificationExpressionEvaluator(list, 0);
        this.viewModel.updateState(update);
        return i10.v0_2.a;
    }

    @Override
    public Object emit(Object obj, n10.f_2 continuation) {
        // This bridge casts the incoming object to a List without a check, so anything else fails
        // with a ClassCastException.
        return emit((List) obj, continuation);
    }
}
