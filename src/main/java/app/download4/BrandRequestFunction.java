/*
 * Turns an auth token into one of four API requests on a single bound string, with the type code
 * picking which request is made.
 */
package app.download4;

import kotlin.jvm.functions.Function1;

public final class BrandRequestFunction implements Function1 {
    public final int type;
    public final ConnectorServiceImpl viewModel;
    public final String value;

    public BrandRequestFunction(ConnectorServiceImpl viewModel, String value, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public final Object invoke(Object token) {
        int i = this.type;
        String authToken = (String) token;
        // Types 0 and 1 use the file URL API and 2 searches brands; every other code, such as 3 or
        // -1, falls to getBrandByIntegrationId. The constructor takes type as its last argument.
        switch (i) {
            case 0:
                return this.viewModel.fileUrlApi.getValue().downloadFileUrlSingle(authToken, this.value);
            case 1:
                return this.viewModel.fileUrlApi.getValue().downloadFileWithExternalFileId(authToken, this.value);
            case 2:
                return this.viewModel.brandsApi.getValue().searchByBrand(authToken, this.value);
            default:
                return this.viewModel.brandsApi.getValue().getBrandByIntegrationId(authToken, this.value);
        }
    }
}
