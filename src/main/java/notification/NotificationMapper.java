/*
 * Converts between the NotificationDBO database record and the Notification model. Reading turns
 * the stored type string into a NotificationType and falls back to PRODUCT_UPDATE for null or
 * unrecognised strings. Writing maps the enum to a NotificationTypeDBO constant and stores that
 * constant's name. toNotificationTypeDBO relies on NotificationTypeSwitchMap to turn enum ordinals
 * into case numbers.
 */
package notification;


import pd.Notification;
import pd.NotificationType;

import com.galvelio.database.dao.notification.NotificationDBO;
import com.galvelio.database.dao.notification.NotificationTypeDBO;

public abstract class NotificationMapper {

    public static final Notification toNotification(NotificationDBO notificationDBO) {
        NotificationType productUpdate;
        int id = notificationDBO.getId();
        String productName = notificationDBO.getProductName();
        // A null product name becomes the empty string, so Notification never receives null here.
        String productNameOrEmpty = productName == null ? "" : productName;
        long createdAt = notificationDBO.getCreatedAt();
        String type = notificationDBO.getType();
        if (type != null) {
            // Dispatches on the string's hash and then confirms with equals, because different
            // strings can share a hash. A hash match whose text differs still ends as
            // PRODUCT_UPDATE.
            switch (type.hashCode()) {
                case -1785516855:
                    if (type.equals("UPDATE")) {
                        // The stored name UPDATE is read back as PRODUCT_UPDATE.
                        productUpdate = NotificationType.PRODUCT_UPDATE;
                        break;
                    }
                    productUpdate = NotificationType.PRODUCT_UPDATE;
                    break;
                case 2012905697:
                    if (type.equals("GO_TO_INSTRUCTION")) {
                        productUpdate = NotificationType.GO_TO_INSTRUCTION;
                        break;
                    }
                    productUpdate = NotificationType.PRODUCT_UPDATE;
                    break;
                case 2084059194:
                    if (type.equals("ACCESSORIES_AVAILABLE")) {
                        productUpdate = NotificationType.ACCESSORIES_AVAILABLE;
                        break;
                    }
                    productUpdate = NotificationType.PRODUCT_UPDATE;
                    break;
                default:
                    productUpdate = NotificationType.PRODUCT_UPDATE;
                    break;
            }
            return new Notification(id, productNameOrEmpty, createdAt, productUpdate, notificationDBO.getRelatedProductId(), notificationDBO.getRelatedProductVersion(), notificationDBO.isActive());
        }
        // A null type also defaults to PRODUCT_UPDATE. The id, name, time, related product fields
        // and active flag are copied either way.
        productUpdate = NotificationType.PRODUCT_UPDATE;
        return new Notification(id, productNameOrEmpty, createdAt, productUpdate, notificationDBO.getRelatedProductId(), notificationDBO.getRelatedProductVersion(), notificationDBO.isActive());
    }

    public static final NotificationDBO toNotificationDBO(Notification notification2) {
        // No id is passed, so the NotificationDBO constructor alone decides it. The type is stored
        // as the name of the NotificationTypeDBO constant, for example ACCESSORIES_AVAILABLE.
        return new NotificationDBO(notification2.getProductName(), notification2.getCreatedAt(), toNotificationTypeDBO(notification2.getNotificationType()).name(), notification2.getRelatedProductId(), notification2.getRelatedProductVersion(), notification2.isActive());
    }

    public static final NotificationTypeDBO toNotificationTypeDBO(NotificationType notificationType) {
        // The ordinal indexes NotificationTypeSwitchMap, which maps ordinals 0, 1 and 2 to cases
        // 1, 2 and 3. Any higher ordinal finds 0 in its slot and falls to default.
        switch (NotificationTypeSwitchMap.$EnumSwitchMapping$0[notificationType.ordinal()]) {
            case 1:
                return NotificationTypeDBO.UPDATE;
            case 2:
                return NotificationTypeDBO.ACCESSORIES_AVAILABLE;
            case 3:
                return NotificationTypeDBO.GO_TO_INSTRUCTION;
            default:
                // Reached for any enum constant after the first three, whose table slot holds 0.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
