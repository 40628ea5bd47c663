/*
 * A stateless one-argument function shared across the guides package. Unlike the other dispatchers
 * here it holds no target object, so each case calls a static helper with only the cast argument.
 * The helpers cover a card check, several Throwable handlers, a j_2 setup step, checks on access
 * keys and terms of use, a List conversion and an item key built from a String. GuidesConsumer
 * casts its target to this class for many kinds, so the kind stored here decides which helper
 * those callbacks reach.
 */
package com.galvelio.mobile.screen.guides;

import a60.j_2;

import com.galvelio.database.dao.access_key.AccessKeyDBO;

import i10.v0_2;

import java.util.List;

import termsofuse.TermsOfUseEntity;

import z10.l_2;

public final class CardFunction implements l_2 {

    /**
     * Picks the helper. 17 or any value not listed reaches ToolsTooltipKt.itemKey, which needs a
     * String argument.
     */
    public final int kind;

    public CardFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // No per-instance state is read, so two instances with the same kind act the same. Only
        // the runtime type of arg must fit the chosen case, e.g. a Boolean for kind 6 or an
        // AccessKeyDBO for kind 9.
        switch (kind) {
            case 0:
                return CardAdapter.isRelatedProjectsCard((Card) arg);
            case 1:
                return CardProcedureViewHolder.logSnapFileError((Throwable) arg);
            case 2:
                return CardProcedureViewHolder.formatMoreWord((String) arg);
            case 3:
                return GuidesFragment.ignoreErrorAction((Throwable) arg);
            case 4:
                return GuidesPresenter.configureJsonIgnoreUnknown((j_2) arg);
            case 5:
                return GuidesPresenter.ignoreCoachMarkVisibilityError((Throwable) arg);
            case 6:
                return GuidesPresenter.ignoreDeactivatedStatus((Boolean) arg);
            case 7:
                return GuidesPresenter.ignoreDeactivatedError((Throwable) arg);
            case 8:
                return GuidesPresenter.asIterable((List) arg);
            case 9:
                return GuidesPresenter.isTraceableSecureAccessKey((AccessKeyDBO) arg);
            case 10:
                return GuidesPresenter.isTermsNotAccepted((TermsOfUseEntity) arg);
            case 11:
                return GuidesPresenter.ignoreGroupModelResult((v0_2) arg);
            case 12:
                return GuidesPresenter.ignoreInitError((Throwable) arg);
            case 13:
                return GuidesPresenter.ignoreSocialSharingError((Throwable) arg);
            case 14:
                return GuidesPresenter.ignoreUpdateCardsError((Throwable) arg);
            case 15:
                return GuidesPresenter.ignoreAfterSwipeError((Throwable) arg);
            case 16:
                return GuidesPresenter.ignoreProductReopeningError((Throwable) arg);
            default:
                return ToolsTooltipKt.itemKey((String) arg);
        }
    }

}
