/*
 * A Function1 that holds an InstructionPresenter and a string. Each Product argument is passed
 * with them to saveModelNumberForProduct for type 0, or to trackScreenWithParams for any other
 * type.
 */
package com.galvelio.mobile.screen.base;

import app.product.Product;

import kotlin.jvm.functions.Function1;

public final class PresenterInvoker implements Function1 {
    public final InstructionPresenter presenter;
    public final String text;
    public final int type;

    public PresenterInvoker(InstructionPresenter presenter, String text, int type) {
      this.type = type;
      this.presenter = presenter;
      this.text = text;
   }

   /**
    * Both branches need a Product argument; only the target method differs, and its return value
    * is passed back unchanged.
    */
   public final Object invoke(Object value) {
      switch(this.type) {
      case 0:
         return InstructionPresenter.saveModelNumberForProduct(this.presenter, this.text, (Product)value);
      default:
         return InstructionPresenter.trackScreenWithParams(this.presenter, this.text, (Product)value);
      }
   }
}
