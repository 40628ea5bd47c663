/*
 * Two-argument function on a presenter that takes a String and then an Integer. It sends the card
 * name after a swipe for kind 0 and runs the before-swipe action for any other kind.
 */
package com.galvelio.mobile.screen.guides;

public final class PresenterStringIntFunction implements functions.BinaryFunction {
    public final int kind;
    public final GuidesPresenter presenter;
    public PresenterStringIntFunction(com.galvelio.mobile.screen.guides.GuidesPresenter presenter, int arg) {
        this.kind = arg; this.presenter = presenter;
    }
    @Override public Object invoke(Object raw1, Object raw2) {
        int k = this.kind;
        String s = (String)raw1;
        // A null second argument fails on unboxing before either handler is called.
        int i = (Integer)raw2;
        switch(k) { case 0: return GuidesPresenter.sendCardNameAfterSwipe(this.presenter, s, i);
        default: return GuidesPresenter.cardSwipedBeforeSwipeAction(this.presenter, s, i); }
    }
}
