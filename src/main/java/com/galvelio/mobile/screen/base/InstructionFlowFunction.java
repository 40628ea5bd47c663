package com.galvelio.mobile.screen.base;

import app.product.Product;

import z10.l_2;

/**
 * Type 0 expects a Product and refreshes the model number from local data. Any other type expects
 * a Throwable and falls back to local. All three callbacks are passed through unchanged.
 */
public final class InstructionFlowFunction implements l_2 {
    public final l_2 firstCallback;
    public final l_2 secondCallback;
    public final l_2 thirdCallback;
    public final InstructionPresenter presenter;
    public final int type;

    public InstructionFlowFunction(InstructionPresenter presenter, l_2 firstCallback, l_2 secondCallback, l_2 thirdCallback, int type) {
      this.type = type;
      this.presenter = presenter;
      this.firstCallback = firstCallback;
      this.secondCallback = secondCallback;
      this.thirdCallback = thirdCallback;
   }

   public final Object invoke(Object value) {
      switch(this.type) {
      case 0:
         return InstructionPresenter.refreshModelNumberFromLocal(this.presenter, this.firstCallback, this.secondCallback, this.thirdCallback, (Product)value);
      default:
         return InstructionPresenter.fallBackToLocalOnError(this.presenter, this.firstCallback, this.secondCallback, this.thirdCallback, (Throwable)value);
      }
   }
}
