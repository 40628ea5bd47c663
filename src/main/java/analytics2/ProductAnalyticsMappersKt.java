/*
 * Copies four fields of a database row into a new ProductAnalyticsInfo. A null row throws
 * NullPointerException at getClass() before any field is read.
 */
package analytics2;

import app.analytics5.ProductAnalyticsInfo;

import com.galvelio.database.dao.product_analytics_info.ProductAnalyticsInfoDBO;

public abstract class ProductAnalyticsMappersKt {
   public static final ProductAnalyticsInfo toProductAnalyticsInfo(ProductAnalyticsInfoDBO dbo) {
      dbo.getClass();
      return new ProductAnalyticsInfo(dbo.getAssemblyProcessId(), dbo.getProductId(), dbo.getProcedureId(), dbo.isEmbedded());
   }
}
