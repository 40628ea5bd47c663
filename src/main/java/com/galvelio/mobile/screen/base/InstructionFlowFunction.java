/*
 * A Kotlin Function1 that holds a presenter and three callbacks, so a one-argument call can be
 * routed into one of two static InstructionPresenter steps. Type 0 passes the argument as a
 * Product to refreshModelNumberFromLocal. Any other type passes it as a Throwable to
 * fallBackToLocalOnError. This suits a success/error pair built from the same captured state.
 */
package com.galvelio.mobile.screen.base;

import app.product.Product;

import kotlin.jvm.functions.Function1;

public final class InstructionFlowFunction implements Function1 {
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final InstructionPresenter presenter;
    public final int type;

    public InstructionFlowFunction(InstructionPresenter presenter, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, int type) {
      this.type = type;
      this.presenter = presenter;
      this.firstCallback = firstCallback;
      this.secondCallback = secondCallback;
      this.thirdCallback = thirdCallback;
   }

   /**
    * The argument's class must match the type. A non-Product for type 0, or a non-Throwable
    * otherwise, throws ClassCastException.
    */
   public final Object invoke(Object value) {
      switch(this.type) {
      case 0:
         return InstructionPresenter.refreshModelNumberFromLocal(this.presenter, this.firstCallback, this.secondCallback, this.thirdCallback, (Product)value);
      default:
         return InstructionPresenter.fallBackToLocalOnError(this.presenter, this.firstCallback, this.secondCallback, this.thirdCallback, (Throwable)value);
      }
   }
}
