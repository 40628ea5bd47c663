/*
 * Receives each emitted list of notifications and looks for the entry whose id equals the view
 * model's current notification id. It pushes the match into the view model's state through an
 * update action. When nothing matches, the emission is ignored and the state stays unchanged.
 */
package app.notifications.details;

import app.cache.LambdaDispatcher;

import pd.Notification;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NotificationStateCollector implements FlowCollector {
    public final NotificationDetailsViewModel viewModel;

    public NotificationStateCollector(NotificationDetailsViewModel notificationDetailsViewModel) {
        this.viewModel = notificationDetailsViewModel;
    }

    public final Object emit(List<Notification> alertsAndNews, Continuation<? super Unit> continuation) {
        Iterator<Notification> it = alertsAndNews.iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // The loop stops at the first match, so later entries with the same id are never used.
            if (((Notification)obj).getId() == NotificationDetailsViewModel._access$getNotificationId(this.viewModel)) {
                break;
            }
        }
        Notification alertDTO = (Notification)obj;
        if (alertDTO != null) {
            this.viewModel.updateState(new LambdaDispatcher(alertDTO, 14));
        }
        return Unit.INSTANCE;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object value, Continuation continuation) {
        return emit((List<Notification>) value, continuation);
    }
}
