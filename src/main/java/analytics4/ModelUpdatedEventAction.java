/*
 * Builder callback that fills a model-updated event with the captured product id, the old and new
 * assembly versions and the trigger, and takes the model number from the analytics info. It then
 * lets the analytics manager add secure access key ids when applicable.
 */
package analytics4;

import app.analytics.events.ModelUpdatedEvent;
import kotlin.jvm.functions.Function1;
import analytics.model.CommonAnalyticsInfo;
import kotlin.Unit;

public final class ModelUpdatedEventAction implements Function1 {

    public final int productId;
    public final int oldAssemblyVersion;
    public final int assemblyVersion;
    public final String trigger;
    public final CommonAnalyticsInfo info;
    public final AnalyticsManager dispatcher;

    public ModelUpdatedEventAction(int productId, int oldAssemblyVersion, int assemblyVersion, String trigger, CommonAnalyticsInfo info, AnalyticsManager dispatcher) {
        this.productId = productId;
        this.oldAssemblyVersion = oldAssemblyVersion;
        this.assemblyVersion = assemblyVersion;
        this.trigger = trigger;
        this.info = info;
        this.dispatcher = dispatcher;
    }

    public final void invoke(ModelUpdatedEvent event) {
        event.productId(this.productId);
        event.oldAssemblyVersion(this.oldAssemblyVersion);
        event.assemblyVersion(this.assemblyVersion);
        event.trigger(this.trigger);
        event.modelNumber(this.info.getProductModel());
        // Runs last, after every plain field has been set. The info is read without a null check
        // because ModelUpdatedListener has already checked it.
        AnalyticsManager._access$setSecureAccessKeyIdsIfApplicable(this.dispatcher, event, this.info);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ModelUpdatedEvent) o);
        return Unit.INSTANCE;
    }
}
