package app.analytics.db;

import app.query2.g_2;
import app.query2.h_2;
import v0.b_2;
import app.sqlitedriver.f_2;
import app.sqlitedriver.i_2;
import x7.n_2;
import kotlin.jvm.functions.Function1;

/**
 * Looks up AssemblySessionEntity rows by productIntegrationId and procedureId. The column order
 * must match the indexes AssemblySessionMapper reads.
 */
public final class AssemblySessionByProductAndProcedureIdQuery extends h_2 {
   public final AnalyticsDatabase driver;
   public final String productIntegrationId;
   public final long procedureId;

   public AssemblySessionByProductAndProcedureIdQuery(AnalyticsDatabase driver, String productIntegrationId, long procedureId, Function1 mapper) {
      super(mapper);
      this.driver = driver;
      this.productIntegrationId = productIntegrationId;
      // procedureId is a primitive long, so the procedureId condition can never be given a null.
      this.procedureId = procedureId;
   }

   @Override
   public void addListener(g_2 listener) {
      i_2 sqlDriver = this.driver.getDriver();
      // Must name the table the SQL reads and stay equal to the list in removeListener.
      String[] tables = new String[]{"AssemblySessionEntity"};
      ((n_2)sqlDriver).addListener(tables, listener);
   }

   @Override
   public void removeListener(g_2 listener) {
      i_2 sqlDriver = this.driver.getDriver();
      String[] tables = new String[]{"AssemblySessionEntity"};
      ((n_2)sqlDriver).removeListener(tables, listener);
   }

   @Override
   public <R> f_2 execute(Function1 mapper) {
      i_2 sqlDriver = this.driver.getDriver();
      Integer identifier = -1468366299;
      String sql = "SELECT AssemblySessionEntity.assemblyProcessId, AssemblySessionEntity.productIntegrationId, AssemblySessionEntity.productId, AssemblySessionEntity.modelNumber, AssemblySessionEntity.assemblyVersion, AssemblySessionEntity.procedureId, AssemblySessionEntity.productStatus, AssemblySessionEntity.isTraceable, AssemblySessionEntity.secureAccessKeyIds, AssemblySessionEntity.parentProductIntegrationId, AssemblySessionEntity.parentProcedureId, AssemblySessionEntity.eventTimestampMillis FROM AssemblySessionEntity\n" +
      "WHERE productIntegrationId = ?\n" +
      "AND procedureId = ?";
      b_2 binder = new b_2(this, 7);
      // The 2 equals the number of ? placeholders in the SQL, so adding a condition means raising
      // it.
      return ((n_2)sqlDriver).executeQuery(identifier, sql, mapper, 2, binder);
   }

   @Override
   public String toString() {
      return "ExampleTelemetry.sq:getAssemblySessionByProductAndProcedureId";
   }
}
