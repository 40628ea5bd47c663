/*
 * One class stands in for three callback shapes from n00: a one-argument accept, a boolean test
 * and a two-argument apply. Each passes the stored target and the incoming values to a static
 * helper. The target is kept as i10.g_2 and cast per kind to the function class the helper
 * expects, so a consumer built with an unmatched target throws ClassCastException on its first
 * call. Which method runs depends on the interface the caller uses, and the kind only picks among
 * that method's cases.
 */
package com.galvelio.mobile.screen.guides;

import com.galvelio.mobile.newarchitecture.domain.usecases.impl.ActionLambda;

import n00.c_2;
import n00.f_2;
import n00.o_2;

public final class GuidesConsumer implements f_2, o_2, c_2 {

    /**
     * Kinds are shared across the three methods. accept lists neither 11, 12, 13 nor 22, test
     * names only 11 and apply names only 12, and every other kind takes each method's default
     * case.
     */
    public final int kind;

    /**
     * Its runtime class must match the cast for the kind. For example, kinds 5 and 6 need
     * GuidesPresenterFunction, 8 and 16 need PresenterBoolFunction, and 12 needs
     * PairDispatchFunction.
     */
    public final i10.g_2 target;

    public GuidesConsumer(i10.g_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        // Kinds 0 to 4 go to GuidesFragment and CardProcedureViewHolder helpers, and 5 onward go
        // to GuidesPresenter. For example, kind 26 casts the target to PresenterListFunction and
        // calls acceptUpdateCardsAction with the value.
        switch (kind) {
            case 0:
                GuidesFragment$onResume$1$1.acceptFirstResult((GuidesFragmentFunction) target, o);
                return;
            case 1:
                GuidesFragment$onResume$1$1.acceptSecondResult((GuidesFragmentFunction) target, o);
                return;
            case 2:
                CardProcedureViewHolder.invokeSnapFileLengthCallback((GuidesDispatchFunction) target, o);
                return;
            case 3:
                CardProcedureViewHolder.invokeSnapFileCallback((CardFunction) target, o);
                return;
            case 4:
                GuidesFragment.onCreateChangeAction((GuidesFragmentFunction) target, o);
                return;
            case 5:
                GuidesPresenter.acceptRelatedProjectResult((GuidesPresenterFunction) target, o);
                return;
            case 6:
                GuidesPresenter.acceptRelatedProjectAction((GuidesPresenterFunction) target, o);
                return;
            case 7:
                GuidesPresenter.acceptStartButtonAction((PresenterArgFunction) target, o);
                return;
            case 8:
                GuidesPresenter.acceptCoachMarkVisibilityResult((PresenterBoolFunction) target, o);
                return;
            case 9:
                GuidesPresenter.acceptCoachMarkVisibilityAction((CardFunction) target, o);
                return;
            case 10:
                GuidesPresenter.acceptStartFloatingButtonAction((PresenterArgFunction) target, o);
                return;
            case 14:
                GuidesPresenter.acceptTermsOfUseSubscription((ActionLambda) target, o);
                return;
            case 15:
                GuidesPresenter.acceptClearModelNumberAction((PresenterArgFunction) target, o);
                return;
            case 16:
                GuidesPresenter.acceptStatusFlavorsAction((PresenterBoolFunction) target, o);
                return;
            case 17:
                GuidesPresenter.acceptProductRequestAction((PresenterArgFunction) target, o);
                return;
            case 18:
                GuidesPresenter.acceptInitSubscriptionAction((PresenterArgFunction) target, o);
                return;
            case 19:
                GuidesPresenter.acceptProductRequestCompletion((PresenterArgFunction) target, o);
                return;
            case 20:
                GuidesPresenter.acceptGroupModelAction((CardFunction) target, o);
                return;
            case 21:
                GuidesPresenter.acceptMarketingImageUrl((GuidesDispatchFunction) target, o);
                return;
            case 23:
                GuidesPresenter.acceptSocialSharingAction((PresenterArgFunction) target, o);
                return;
            case 24:
                GuidesPresenter.acceptSocialSharingError((CardFunction) target, o);
                return;
            case 25:
                GuidesPresenter.acceptInitAction((CardFunction) target, o);
                return;
            case 26:
                GuidesPresenter.acceptUpdateCardsAction((PresenterListFunction) target, o);
                return;
            case 27:
                GuidesPresenter.acceptUpdateCardsError((CardFunction) target, o);
                return;
            case 28:
                GuidesPresenter.acceptAfterSwipeAction((PresenterArgFunction) target, o);
                return;
            // Kind 29 and every unlisted kind, including 11, 12, 13 and 22 when accept is called,
            // end up here, and the target must then be a CardFunction.
            default:
                GuidesPresenter.acceptAfterSwipeError((CardFunction) target, o);
                return;
        }
    }

    @Override
    public final boolean test(Object o) {
        // Kind 11 uses testTermsOfUseFilter and any other kind uses testTermsOfUseFlag. Both need
        // a CardFunction target and return the helper's boolean unchanged.
        switch (kind) {
            case 11:
                return GuidesPresenter.testTermsOfUseFilter((CardFunction) target, o);
            default:
                return GuidesPresenter.testTermsOfUseFlag((CardFunction) target, o);
        }
    }

    @Override
    public final Object apply(Object o1, Object o2) {
        // Kind 12 combines the pair for a card swipe and any other kind the social-sharing pair.
        // Both need a PairDispatchFunction target, and the helper's result is returned as is.
        switch (kind) {
            case 12:
                return GuidesPresenter.applyCardSwipePair((PairDispatchFunction) target, o1, o2);
            default:
                return GuidesPresenter.applySocialSharingPair((PairDispatchFunction) target, o1, o2);
        }
    }

}
