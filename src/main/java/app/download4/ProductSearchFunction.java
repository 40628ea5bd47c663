/*
 * Binds a product search's paging, sort and filter values and, given an auth token, sends the
 * search through the view model's search API.
 */
package app.download4;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

public final class ProductSearchFunction implements Function1 {
    public final ConnectorServiceImpl viewModel;
    public final String query;
    public final int page;
    public final int pageSize;
    public final String sortBy;
    public final String filter;
    public final boolean flag;

    public ProductSearchFunction(ConnectorServiceImpl viewModel, String query, int page, int pageSize, String sortBy, String filter, boolean flag) {
        this.viewModel = viewModel;
        this.query = query;
        this.page = page;
        this.pageSize = pageSize;
        this.sortBy = sortBy;
        this.filter = filter;
        this.flag = flag;
    }

    /**
     * The token must be a String; a query held as "  red shoes " reaches searchProducts as "red
     * shoes", with the inner space kept.
     */
    @Override
    public final Object invoke(Object token) {
        String authToken = (String) token;
        // Only the query passes through StringsKt.trim; the other arguments go through unchanged.
        return this.viewModel.searchApi.getValue().searchProducts(authToken, StringsKt.trim((CharSequence) this.query).toString(), this.page, this.pageSize, this.sortBy, this.filter, this.flag);
    }
}
