package app.analytics.db;

import app.query2.g_2;
import app.query2.h_2;
import v0.b_2;
import app.sqlitedriver.f_2;
import app.sqlitedriver.i_2;
import x7.n_2;
import kotlin.jvm.functions.Function1;

/**
 * Looks up AssemblySessionEntity rows by assemblyProcessId. The SELECT list order must match the
 * indexes AssemblySessionMapper reads.
 */
public final class AssemblySessionByAssemblyProcessIdQuery extends h_2 {
   public final AnalyticsDatabase driver;
   public final String assemblyProcessId;

   public AssemblySessionByAssemblyProcessIdQuery(AnalyticsDatabase driver, String assemblyProcessId, Function1 mapper) {
      super(mapper);
      this.driver = driver;
      this.assemblyProcessId = assemblyProcessId;
   }

   @Override
   public <R> f_2 execute(Function1 mapper) {
      i_2 sqlDriver = this.driver.getDriver();
      Integer identifier = -894134653;
      String sql = "SELECT AssemblySessionEntity.assemblyProcessId, AssemblySessionEntity.productIntegrationId, AssemblySessionEntity.productId, AssemblySessionEntity.modelNumber, AssemblySessionEntity.assemblyVersion, AssemblySessionEntity.procedureId, AssemblySessionEntity.productStatus, AssemblySessionEntity.isTraceable, AssemblySessionEntity.secureAccessKeyIds, AssemblySessionEntity.parentProductIntegrationId, AssemblySessionEntity.parentProcedureId, AssemblySessionEntity.eventTimestampMillis FROM AssemblySessionEntity\n" +
      "WHERE assemblyProcessId = ?";
      b_2 binder = new b_2(this, 5);
      // The 1 equals the number of ? placeholders in the SQL, so change both together.
      return ((n_2)sqlDriver).executeQuery(identifier, sql, mapper, 1, binder);
   }

   @Override
   public void addListener(g_2 listener) {
      i_2 sqlDriver = this.driver.getDriver();
      // Names the single table the SQL reads. Keep it identical to the list in removeListener, so
      // a listener leaves exactly the tables it joined.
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
   public String toString() {
      return "ExampleTelemetry.sq:getAssemblySessionByAssemblyProcessId";
   }
}
