/*
 * Wraps one of two NotificationsDaoImpl tasks that take a dao, an int id and a NotificationTypeDBO
 * in a no-argument Factory, and runs it when invoke is called.
 */
package app.notifications3;

import com.galvelio.database.dao.notification.NotificationTypeDBO;
import com.galvelio.database.dao.notification.NotificationsDaoImpl;

import functions.Factory;

public final class NotificationTypeCall implements Factory {
   public final int variant;
   public final NotificationsDaoImpl dao;
   public final int id;
   public final NotificationTypeDBO type;

   public NotificationTypeCall(NotificationsDaoImpl dao, int id, NotificationTypeDBO type, int variant) {
      this.variant = variant;
      this.dao = dao;
      this.id = id;
      this.type = type;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Variant 0 runs updateTypeTask; any other value runs updateAsNotActiveByProductAndTypeTask
      // with the same id and type.
      switch(this.variant) {
      case 0:
         result = NotificationsDaoImpl.updateTypeTask(this.dao, this.id, this.type);
         break;
      default:
         result = NotificationsDaoImpl.updateAsNotActiveByProductAndTypeTask(this.dao, this.id, this.type);
      }

      return result;
   }
}
