/*
 * Binds a brand product query's parameters at construction and, once handed an auth token, runs
 * the query through the view model's search API.
 */
package app.download4;

import kotlin.jvm.functions.Function1;

public final class BrandProductsQueryFunction implements Function1 {
    public final ConnectorServiceImpl viewModel;
    public final int brandId;
    public final int page;
    public final int pageSize;
    public final String query;
    public final String sortBy;
    public final String filter;
    public final boolean flag;

    public BrandProductsQueryFunction(ConnectorServiceImpl viewModel, int brandId, int page, int pageSize, String query, String sortBy, String filter, boolean flag) {
        this.viewModel = viewModel;
        this.brandId = brandId;
        this.page = page;
        this.pageSize = pageSize;
        this.query = query;
        this.sortBy = sortBy;
        this.filter = filter;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object token) {
        // The token must be a String or the cast throws ClassCastException; searchApi.getValue()
        // is read on each call, and the seven bound query values go out in constructor order.
        String authToken = (String) token;
        return this.viewModel.searchApi.getValue().getProductsByBrandQuery(authToken, this.brandId, this.page, this.pageSize, this.query, this.sortBy, this.filter, this.flag);
    }
}
