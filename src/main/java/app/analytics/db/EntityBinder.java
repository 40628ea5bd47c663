/*
 * Writes one stored entity's twelve values into a SQL statement binder. The constructor captures
 * the values, and invoke casts its argument to SqlBinder, binds the values at indices 0 to 11 in
 * the same order as the constructor's parameters, then returns Unit. The fields are declared in a
 * different order from that binding order, so match any new column against invoke, not against the
 * field list.
 */
package app.analytics.db;

import kotlin.jvm.functions.Function1;
import app.sqlitedriver.SqlBinder;
import app.types.Unit;

public final class EntityBinder implements Function1 {
   public final String assemblyProcessId;
   public final long createTimestampMillis;
   public final long createTimestampNanos;
   public final String createTimestampNanosClock;
   public final long createTimestampNanosDivider;
   public final String id;
   public final boolean modelNumber;
   public final Long partNumber;
   public final String path;
   public final String schematic;
   public final long secureAccessKeyIds;
   public final String source;

   /**
    * Each argument is stored unchanged; partNumber is the only boxed value, so it is the only
    * field that can hold null.
    */
   public EntityBinder(String id, String assemblyProcessId, long createTimestampMillis, String createTimestampNanosClock, long createTimestampNanos, long createTimestampNanosDivider, String schematic, boolean modelNumber, String source, String path, Long partNumber, long secureAccessKeyIds) {
      this.id = id;
      this.assemblyProcessId = assemblyProcessId;
      this.createTimestampMillis = createTimestampMillis;
      this.createTimestampNanosClock = createTimestampNanosClock;
      this.createTimestampNanos = createTimestampNanos;
      this.createTimestampNanosDivider = createTimestampNanosDivider;
      this.schematic = schematic;
      this.modelNumber = modelNumber;
      this.source = source;
      this.path = path;
      this.partNumber = partNumber;
      this.secureAccessKeyIds = secureAccessKeyIds;
   }

   @Override
   public final Object invoke(Object statement) {
      // Any argument that is not a SqlBinder fails here with ClassCastException before anything is
      // bound.
      SqlBinder binder = (SqlBinder)statement;
      binder.bindString(0, this.id);
      binder.bindString(1, this.assemblyProcessId);
      binder.bindLong(2, this.createTimestampMillis);
      binder.bindString(3, this.createTimestampNanosClock);
      binder.bindLong(4, this.createTimestampNanos);
      binder.bindLong(5, this.createTimestampNanosDivider);
      binder.bindString(6, this.schematic);
      binder.bindBoolean(7, this.modelNumber);
      binder.bindString(8, this.source);
      binder.bindString(9, this.path);
      binder.bindLong(10, this.partNumber);
      binder.bindLong(11, this.secureAccessKeyIds);
      return Unit.INSTANCE;
   }
}
