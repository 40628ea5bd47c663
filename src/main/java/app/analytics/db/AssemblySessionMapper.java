/*
 * Builds a value from one AssemblySessionEntity result row by reading its twelve columns by
 * position and passing them, in the same order, to the wrapped mapper. The positions follow the
 * SELECT lists of both AssemblySessionEntity queries, so changing either list means changing these
 * indices too.
 */
package app.analytics.db;

import java.util.Objects;
import app.sqlitedriver.g_2;
import x7.a_2;
import z10.d_2;
import kotlin.jvm.functions.Function1;

public final class AssemblySessionMapper implements Function1 {
   // Variant index; every variant maps a row the same way.
   public final int type;
   public final d_2 mapper;

   public AssemblySessionMapper(d_2 mapper, int type) {
      this.type = type;
      this.mapper = mapper;
   }

   @Override
   public Object invoke(Object p0) {
      // The incoming row is cast twice before any column is read, and a value of the wrong type
      // throws ClassCastException.
      g_2 row = (g_2)p0;
      a_2 cursor = (a_2)row;
      // Columns 0 to 7 and 11 must hold values; a null in any of them throws NullPointerException
      // before the mapper runs.
      String assemblyProcessId = Objects.requireNonNull(cursor.getString(0));
      String productIntegrationId = Objects.requireNonNull(cursor.getString(1));
      Long productId = Objects.requireNonNull(cursor.getLong(2));
      String modelNumber = Objects.requireNonNull(cursor.getString(3));
      Long assemblyVersion = Objects.requireNonNull(cursor.getLong(4));
      Long procedureId = Objects.requireNonNull(cursor.getLong(5));
      String productStatus = Objects.requireNonNull(cursor.getString(6));
      Boolean isTraceable = Objects.requireNonNull(cursor.getBoolean(7));
      // Columns 8 to 10 may be null and are passed on to the mapper as null.
      String secureAccessKeyIds = cursor.getString(8);
      String parentProductIntegrationId = cursor.getString(9);
      Long parentProcedureId = cursor.getLong(10);
      Long eventTimestampMillis = Objects.requireNonNull(cursor.getLong(11));
      return this.mapper.invoke(assemblyProcessId, productIntegrationId, productId, modelNumber, assemblyVersion, procedureId, productStatus, isTraceable, secureAccessKeyIds, parentProductIntegrationId, parentProcedureId, eventTimestampMillis);
   }
}
