/*
 * Adapts two SearchRegularPresenter static steps that each take a boolean flag into Kotlin
 * Function1, so they can be chained as mappers. The presenter and flag are fixed at construction,
 * and the input value is cast according to kind.
 */
package com.galvelio.mobile.screen.search.regular;

import app.product2.SearchDto;

import com.galvelio.mobile.screen.search.model.SearchResult;

import kotlin.jvm.functions.Function1;

public final class SearchRegularPresenterBooleanFunction implements Function1 {

    public final int kind;

    public final SearchRegularPresenter presenter;

    public final boolean enabled;

    public SearchRegularPresenterBooleanFunction(SearchRegularPresenter presenter, boolean enabled, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a SearchDto and calls convertSearchDto; any other kind expects a
        // SearchResult and calls handleSearchSuccess, and both receive the same enabled flag.
        switch (kind) {
            case 0: {
                boolean enabled = this.enabled;
                SearchDto searchDto = (SearchDto) obj;
                return SearchRegularPresenter.convertSearchDto(presenter, enabled, searchDto);
            }
            default: {
                boolean enabled = this.enabled;
                SearchResult searchResult = (SearchResult) obj;
                return SearchRegularPresenter.handleSearchSuccess(presenter, enabled, searchResult);
            }
        }
    }
}
