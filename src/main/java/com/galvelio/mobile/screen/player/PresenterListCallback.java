/*
 * Captures a presenter and a search context: a mode, a boxed index, a from-to pair and a query.
 * When a list arrives later, it is passed with them to openMatchingProcedure. The single argument
 * must be a List, and the procedure's result is returned as is.
 */
package com.galvelio.mobile.screen.player;

import java.util.List;

public final class PresenterListCallback implements z10.l_2 {
    public final int mode;
    public final Integer index;
    public final ModelPlayerPresenter presenter;
    public final int from;
    public final int to;
    public final String query;

    /**
     * The index is a boxed Integer forwarded without unboxing, so a null value reaches
     * openMatchingProcedure instead of failing here.
     */
    public PresenterListCallback(int mode, Integer index, ModelPlayerPresenter presenter, int from, int to, String query) {
        this.mode = mode;
        this.index = index;
        this.presenter = presenter;
        this.from = from;
        this.to = to;
        this.query = query;
    }

    @Override
    public final Object invoke(Object input) {
        Object result = ModelPlayerPresenter.openMatchingProcedure(mode, index, presenter, from, to, query, (List) input);
        return result;
    }
}
