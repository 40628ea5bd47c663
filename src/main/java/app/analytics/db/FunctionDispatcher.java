/*
 * Packs many unrelated one-argument functions into one Function1 class; the variant fixed at
 * construction selects the branch that invoke runs. Each branch casts the argument to the type it
 * expects, so passing the wrong type for a variant throws ClassCastException. Variants 0 to 7 feed
 * a fixed entity name to a callback, and 8 to 12 read or pass through a value. Variants 13 to 18
 * build expression evaluators from parameter lists, 19 to 26 only check or cast their argument,
 * and 27 and 28 map WorkInfo lists to download events. Every other value registers setup hooks.
 */
package app.analytics.db;

import anim.core.NullCheckFunction;

import app.collections.CollectionsKt2;
import app.collections.CollectionsKt3;
import app.coroutines.CoroutineElement;
import app.download.state.DownloadStateMapper;
import app.download5.DownloadEvent;
import app.download5.DownloadUnknown;
import app.errors.ErrorFactory;
import app.firestore.QueryTarget;
import kotlin.jvm.functions.Function1;
import app.http.HttpRequestBuilder;
import app.jobs.DispatchElement;
import app.jobs.Job;
import app.json.JsonBuilder;
import app.net.ResponseHolder;
import app.notifications2.NotificationExpressionEvaluator;
import app.products.related.RelatedProductsDto;
import app.registry.ModuleRegistry;
import app.setup2.SetupHandler;
import app.setup2.SetupKeyOne;
import app.setup2.SetupKeyTwo;
import app.setup2.SetupListener;
import app.support3.ProductRepository;
import app.types.Unit;
import app.work.WorkInfo;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public final class FunctionDispatcher implements Function1 {
   /**
    * Chosen once per instance; values outside 0 to 28, including negatives, all reach the default
    * branch.
    */
   public final int variant;

   public FunctionDispatcher(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.variant) {
         // The callback receives only a name and its return value is ignored; variants 0, 2 and 6
         // send the same name, as do 3, 4 and 5.
         case 0: {
            Function1 callback = (Function1)value;
            callback.invoke("AssemblySessionEntity");
            return Unit.INSTANCE;
         }
         case 1: {
            Function1 callback = (Function1)value;
            callback.invoke("PlayStepLifecycleEvent");
            return Unit.INSTANCE;
         }
         case 2: {
            Function1 callback = (Function1)value;
            callback.invoke("AssemblySessionEntity");
            return Unit.INSTANCE;
         }
         case 3: {
            Function1 callback = (Function1)value;
            callback.invoke("AnalyticsEventEntity");
            return Unit.INSTANCE;
         }
         case 4: {
            Function1 callback = (Function1)value;
            callback.invoke("AnalyticsEventEntity");
            return Unit.INSTANCE;
         }
         case 5: {
            Function1 callback = (Function1)value;
            callback.invoke("AnalyticsEventEntity");
            return Unit.INSTANCE;
         }
         case 6: {
            Function1 callback = (Function1)value;
            callback.invoke("AssemblySessionEntity");
            return Unit.INSTANCE;
         }
         case 7: {
            Function1 callback = (Function1)value;
            callback.invoke("DownloadTimeRecord");
            return Unit.INSTANCE;
         }
         case 8: {
            QueryTarget target = (QueryTarget)value;
            return target.canonicalId$com_google_firebase_firebase_firestore();
         }
         case 9: {
            JsonBuilder builder = (JsonBuilder)value;
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
         }
         case 10: {
            RelatedProductsDto dto = (RelatedProductsDto)value;
            return dto.getProducts();
         }
         case 11: {
            ProductRepository repository = (ProductRepository)value;
            return repository.getMenuTitle();
         }
         case 12: {
            ProductRepository repository = (ProductRepository)value;
            // Identity mapping: the repository comes back unchanged.
            return repository;
         }
         case 13: {
            List params = (List)value;
            // Variants 13 to 15 accept a list of any size and differ only in the integer passed to
            // the evaluator: 1, 3 or 2.
            return new NotificationExpressionEvaluator(params, 1);
         }
         case 14: {
            List params = (List)value;
            return new NotificationExpressionEvaluator(params, 3);
         }
         case 15: {
            List params = (List)value;
            return new NotificationExpressionEvaluator(params, 2);
         }
         case 16: {
            List params = (List)value;
            // IsNull needs exactly one operand; a two-element list throws with 2 in the message,
            // and an empty one with 0.
            if (params.size() != 1) {
               throw ErrorFactory.fail("IsNull function should have exactly 1 params, but %d were given.", Integer.valueOf(params.size()));
            }

            Function1 operand = (Function1)params.get(0);
            // The lone param must be a Function1; IsNull wraps it with 9, while IsNotNull below
            // uses 8.
            return new NullCheckFunction(operand, 9);
         }
         case 17: {
            List params = (List)value;
            if (params.size() != 1) {
               throw ErrorFactory.fail("IsNotNull function should have exactly 1 params, but %d were given.", Integer.valueOf(params.size()));
            }

            Function1 operand = (Function1)params.get(0);
            return new NullCheckFunction(operand, 8);
         }
         case 18: {
            List params = (List)value;
            // Params must come in pairs: 4 pass, 3 throw, and an empty list passes because 0 % 2
            // is 0.
            if (params.size() % 2 != 0) {
               throw ErrorFactory.fail("Function should have even number of params, but %d were given.", Integer.valueOf(params.size()));
            }

            return new NotificationExpressionEvaluator(params, 4);
         }
         case 19: {
            ((HttpsURLConnection)value).getClass();
            return Unit.INSTANCE;
         }
         case 20: {
            ((HttpURLConnection)value).getClass();
            return Unit.INSTANCE;
         }
         case 21: {
            CoroutineElement element = (CoroutineElement)value;
            // Variants 21 and 22 narrow the element: it comes back when it has the tested type and
            // null otherwise, never throwing for another element type.
            return element instanceof DispatchElement ? (DispatchElement)element : null;
         }
         case 22: {
            CoroutineElement element = (CoroutineElement)value;
            return element instanceof Job ? (Job)element : null;
         }
         case 23: {
            ((HttpRequestBuilder)value).getClass();
            return Unit.INSTANCE;
         }
         case 24: {
            ((Throwable)value).getClass();
            return Unit.INSTANCE;
         }
         case 25: {
            List list = (List)value;
            return Unit.INSTANCE;
         }
         case 26: {
            ResponseHolder holder = (ResponseHolder)value;
            return Unit.INSTANCE;
         }
         case 27: {
            List infos = (List)value;
            Iterable iterable = (Iterable)infos;
            ArrayList mapped = new ArrayList<>(CollectionsKt2.collectionSizeOrDefault(iterable, 10));

            for (WorkInfo info : (Iterable<WorkInfo>)iterable) {
               // Mapping keeps input order, so index 0 of the result comes from the first
               // WorkInfo.
               mapped.add(DownloadStateMapper.INSTANCE.map(info));
            }

            DownloadEvent event = (DownloadEvent)CollectionsKt3.firstOrNull(mapped);
            // Only the first mapped event is used; when there is none, as for an empty list,
            // UNKNOWN is returned instead of null.
            return event == null ? DownloadUnknown.UNKNOWN : event;
         }
         case 28: {
            List infos = (List)value;
            Iterable iterable = (Iterable)infos;
            ArrayList mapped = new ArrayList<>(CollectionsKt2.collectionSizeOrDefault(iterable, 10));

            for (WorkInfo info : (Iterable<WorkInfo>)iterable) {
               mapped.add(DownloadStateMapper.INSTANCE.map(info));
            }

            // Unlike variant 27, the whole mapped list is returned, so an empty input yields an
            // empty list.
            return mapped;
         }
         default: {
            ModuleRegistry registry = (ModuleRegistry)value;
            // Registers a SetupHandler under SetupKeyOne, then a SetupListener under SetupKeyTwo,
            // each built with a null second argument.
            SetupHandler handler = new SetupHandler(3, null);
            registry.on(SetupKeyOne.INSTANCE, handler);
            SetupListener listener = new SetupListener(2, null);
            registry.on(SetupKeyTwo.INSTANCE, listener);
            return Unit.INSTANCE;
         }
      }
   }
}
