/*
 * Dispatches on kind to one of six jobs, casting each of the three captured values to the type
 * that job expects. Kind 0 hands a product list to RelatedProductDaoImpl.handleProducts. Kind 1
 * loads a work spec and collects its tags. Kind 2 submits the callable, wrapped with the listener
 * in a CallbackTask. Kinds 3, 4 and the default run ProductFileStore image operations and wrap the
 * boolean result with h00.p_2.just.
 */
package workers;

import androidx.work.impl.WorkDatabase;

import app.download3.ProductFileStore;
import app.images.ImageType;

import callbacks.CallbackTask;

import com.galvelio.database.dao.related_product.RelatedProductDaoImpl;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import tasks.TaskExecutor;
import tasks.TaskListener;

/**
 * Callable that runs one of several jobs, chosen by {@code kind}, on the three captured values.
 */
public final class BackgroundTask implements Callable {
   /**
    * Any value other than 0 to 4 falls through to the default single-URL image download.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public BackgroundTask(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object call() throws SQLException {
      switch(kind) {
         case 0:
            return RelatedProductDaoImpl.handleProducts((RelatedProductDaoImpl)this.first, (List)this.second, (h00.c_2)this.third);
         case 1: {
            i7.p_2 processor = (i7.p_2)this.first;
            ArrayList tags = (ArrayList)this.second;
            String workSpecId = (String)this.third;
            WorkDatabase database = processor.e;
            // The tags are appended to the caller's list as a side result, while the work spec is
            // the return value.
            tags.addAll(database.workTagDao().getTagsForWorkSpecId(workSpecId));
            return database.workSpecDao().getWorkSpec(workSpecId);
         }
         case 2: {
            TaskExecutor executor = (TaskExecutor)this.first;
            Callable callable = (Callable)this.second;
            TaskListener listener = (TaskListener)this.third;
            return executor.executorService.submit(new CallbackTask(19, callable, listener));
         }
         case 3: {
            ProductFileStore store = (ProductFileStore)this.first;
            List urls = (List)this.second;
            Integer size = (Integer)this.third;
            // Only the first URL is used, so an empty list makes get(0) throw. A null size throws
            // NullPointerException when it is unboxed.
            return h00.p_2.just(Boolean.valueOf(store.downloadImageIfNotExist((String)urls.get(0), ImageType.MARKETING, size.intValue())));
         }
         case 4:
            return h00.p_2.just(Boolean.valueOf(((ProductFileStore)this.first).loadImageToDir((String)this.second, (File)this.third)));
         default: {
            ProductFileStore store = (ProductFileStore)this.first;
            String url = (String)this.second;
            Integer size = (Integer)this.third;
            // Same download as kind 3, but with a single URL and ImageType.IMAGE instead of
            // MARKETING.
            return h00.p_2.just(Boolean.valueOf(store.downloadImageIfNotExist(url, ImageType.IMAGE, size.intValue())));
         }
      }
   }
}
