/*
 * Captures the context of a product click: a query, a count, a boxed index, two flags and a label.
 * A later single result can then be routed back to the presenter. Both branches pass the same
 * seven captured values in the same order, so a success instance and an error instance can be
 * built from one capture and differ only in kind.
 */
package com.galvelio.mobile.screen.player;

import app.product.Product;

// Handles either the loaded product (kind 0) or the load error.
public final class PresenterResultHandler implements z10.l_2 {
    public final int kind;
    public final ModelPlayerPresenter presenter;
    public final String query;
    public final int count;
    public final Integer index;
    public final boolean flagFirst;
    public final String label;
    public final boolean flagSecond;

    /**
     * The kind comes last, after all captured values, so the success and error instances are built
     * with identical arguments except the final one.
     */
    public PresenterResultHandler(
            ModelPlayerPresenter presenter,
            String query,
            int count,
            Integer index,
            boolean flagFirst,
            String label,
            boolean flagSecond,
            int kind
    ) {
        this.kind = kind;
        this.presenter = presenter;
        this.query = query;
        this.count = count;
        this.index = index;
        this.flagFirst = flagFirst;
        this.label = label;
        this.flagSecond = flagSecond;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0: {
                boolean flag = this.flagSecond;
                // flagSecond is passed seventh, after label, while flagFirst goes fifth; swapping
                // them would compile yet change the behaviour.
                Object result = ModelPlayerPresenter.openProductAfterClick(
                        presenter,
                        query,
                        count,
                        index,
                        flagFirst,
                        label,
                        flag,
                        (Product) input
                );
                return result;
            }

            // Every kind other than 0 lands here, so a negative kind is also treated as the error
            // path.
            default: {
                boolean flag = this.flagSecond;
                // A non-Throwable input under a nonzero kind throws ClassCastException before
                // handleProductClickError runs.
                Object result = ModelPlayerPresenter.handleProductClickError(
                        presenter,
                        query,
                        count,
                        index,
                        flagFirst,
                        label,
                        flag,
                        (Throwable) input
                );
                return result;
            }
        }
    }
}
