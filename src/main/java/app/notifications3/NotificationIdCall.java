/*
 * Wraps one of three NotificationsDaoImpl tasks that take a dao and an int id in a no-argument
 * Factory, and runs it when invoke is called.
 */
package app.notifications3;

import com.galvelio.database.dao.notification.NotificationsDaoImpl;

import functions.Factory;

public final class NotificationIdCall implements Factory {
   public final int variant;
   public final NotificationsDaoImpl dao;
   public final int id;

   public NotificationIdCall(NotificationsDaoImpl dao, int id, int variant) {
      this.variant = variant;
      this.dao = dao;
      this.id = id;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Variant 0 runs updateAsNotActiveTask and 1 runs deleteAllByProductIdTask; any other value,
      // such as 2 or -1, runs deleteTask.
      switch(this.variant) {
      case 0:
         result = NotificationsDaoImpl.updateAsNotActiveTask(this.dao, this.id);
         break;
      case 1:
         result = NotificationsDaoImpl.deleteAllByProductIdTask(this.dao, this.id);
         break;
      default:
         result = NotificationsDaoImpl.deleteTask(this.dao, this.id);
      }

      return result;
   }
}
