/*
 * Builds Android Bundle parameters for analytics events from a product, an accessory and
 * assembly-step data. paramsForAnalytic starts a new bundle with the model and product name, then
 * adds brand and language keys through safePutString, so absent or empty values leave those keys
 * out. putAccessoriesParams and putStepParams write into a bundle the caller passes in and return
 * that same bundle, so calls can be chained onto the product bundle.
 */
package app.analytics;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.accessory.Accessory;

import app.product.Language;
import app.product.Manufacturer;
import app.product.Product;

import kotlin.Pair;
import kotlin.TuplesKt;

public abstract class AnalyticsParams {
    public static final Bundle paramsForAnalytic(Product product) {
        // model_id and product_name go in unconditionally and are stored even when null, unlike
        // the three keys added below.
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to("model_id", product.getModelIntegrationId()),
                TuplesKt.to("product_name", product.getProductName()));
        Manufacturer manufacturer = product.getManufacturer();
        // A null manufacturer yields a null value, which safePutString drops, so brand_id is left
        // out rather than stored as null.
        safePutString(bundle, TuplesKt.to("brand_id", manufacturer != null ? manufacturer.getIntegrationId() : null));
        Manufacturer manufacturer1 = product.getManufacturer();
        safePutString(bundle, TuplesKt.to("brand_name", manufacturer1 != null ? manufacturer1.getManufacturerName() : null));
        Language language = product.getLanguage();
        safePutString(bundle, TuplesKt.to("lang", language != null ? language.getCode() : null));
        return bundle;
    }

    public static final Bundle putAccessoriesParams(Bundle bundle, Accessory accessory) {
        bundle.putString("acc_id", accessory.getAccessoryIntegrationId());
        bundle.putString("acc_name", accessory.getName());
        return bundle;
    }

    public static final Bundle putStepParams(Bundle bundle, StepAnalyticParams params) {
        bundle.putInt("step_number", params.getStepNumber());
        bundle.putString("assembly_process_id", params.getAssemblyProcessId());
        bundle.putString("procedure", params.getProcedureName());
        bundle.putInt("procedure_id", params.getProcedureId());
        return bundle;
    }

    // Puts the pair into the bundle only when its value is not null or empty.
    public static final Bundle safePutString(Bundle bundle, Pair pair) {
        CharSequence second = (CharSequence) pair.getSecond();
        if (second != null && second.length() != 0) {
            bundle.putString((String) pair.getFirst(), (String) pair.getSecond());
        }
        return bundle;
    }
}
