/*
 * Table from NotificationType ordinal to the 1-based case numbers that
 * NotificationMapper.toNotificationTypeDBO switches on. Every slot from index 3 onward stays 0.
 */
package notification;

import pd.NotificationType;

public abstract class NotificationTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[NotificationType.values().length];
        iArr[0] = 1;
        iArr[1] = 2;
        iArr[2] = 3;
        $EnumSwitchMapping$0 = iArr;
    }
}
