package app.notifications.details;

import app.cache.LambdaDispatcher;

import app.notification2.Notification2;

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

    /**
     * Picks the first notification whose id matches the view model's id. If the list is empty or
     * has no match, the state is left unchanged.
     */
    public final Object emit(List<Notification2> alertsAndNews, Continuation<? super Unit> continuation) {
        Iterator<Notification2> it = alertsAndNews.iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // The target id is read from the view model again for each element.
            if (((Notification2)obj).getId() == NotificationDetailsViewModel._access$getNotificationId(this.viewModel)) {
                break;
            }
        }
        Notification2 alertDTO = (Notification2)obj;
        if (alertDTO != null) {
            this.viewModel.updateState(new LambdaDispatcher(alertDTO, 14));
        }
        return Unit.INSTANCE;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object value, Continuation continuation) {
        return emit((List<Notification2>) value, continuation);
    }
}
