/*
 * A multi-role RxJava callback: one class serves as a Consumer, as b_2 through accept(first,
 * second), and as a Predicate. In each method, the type given at construction picks a static
 * handler and the class the stored function is cast to before the value goes to that handler. The
 * handlers sit on the instruction, brands, SP brands activity, PDF web view and My Stuff screens.
 * A single instance is meant to be used through one of these methods, because each method reads
 * type in its own way.
 */
package com.galvelio.mobile.screen.base;

import app.dispatch.ModelNumberClickAction;
import app.registration.NameMatchMapper;
import app.setup.SetupLambda;

import com.galvelio.mobile.newarchitecture.domain.usecases.impl.ActionLambda;
import com.galvelio.mobile.screen.brand.BrandsPresenter;
import com.galvelio.mobile.screen.brand.BrandsPresenterBiFunction;
import com.galvelio.mobile.screen.brand.BrandsPresenterFunction;
import com.galvelio.mobile.screen.brand.SPBrandsActivity;
import com.galvelio.mobile.screen.brand.SPBrandsActivityFunction;
import com.galvelio.mobile.screen.docs.PdfWebViewPresenter;
import com.galvelio.mobile.screen.docs.PdfWebViewPresenterFunction;
import com.galvelio.mobile.screen.mystuff.SPMyStuffFragment;
import com.galvelio.mobile.screen.mystuff.SPMyStuffFragmentFunction;

import kotlin.Function;

import n00.b_2;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

public final class PresenterConsumer implements Consumer, b_2, Predicate {
    public final int type;
    /**
     * The field is typed as kotlin.Function so any lambda class can be stored. Each case casts it
     * back to one exact class; one presenter can need different classes, such as
     * BrandsPresenterFunction, ActionLambda and SetupLambda. A mismatch throws ClassCastException
     * at delivery, not at construction.
     */
    public final Function function;

    public PresenterConsumer(Function function, int type) {
      this.type = type;
      this.function = function;
   }

   /**
    * Types 0, 1, 3 to 7, 9 to 12, 14 to 16 and 18 to 28 are named here. Every other value falls to
    * consumeSearchClick, including 29 and up and 2, 8, 13 and 17. So an instance built for the
    * two-argument accept or for test, if used as a Consumer, reaches the My Stuff search handler
    * and casts to its function class.
    */
   public final void accept(Object value) {
      switch(this.type) {
      case 0:
         InstructionPresenter.forwardValueToCallback((NameMatchMapper)this.function, value);
         return;
      case 1:
         InstructionPresenter.forwardModelNumberClick((ModelNumberClickAction)this.function, value);
         return;
      case 3:
         BrandsPresenter.invokeSearchResultConsumer((BrandsPresenterFunction)this.function, value);
         return;
      case 4:
         BrandsPresenter.invokeSearchErrorConsumer((BrandsPresenterFunction)this.function, value);
         return;
      case 5:
         // This brands case alone takes an ActionLambda rather than a BrandsPresenterFunction.
         BrandsPresenter.invokeSearchCompleteConsumer((ActionLambda)this.function, value);
         return;
      case 6:
         BrandsPresenter.invokeFeedbackConsumer((BrandsPresenterFunction)this.function, value);
         return;
      case 7:
         // The brands feedback error handler expects a SetupLambda, unlike the other brands cases.
         BrandsPresenter.invokeFeedbackErrorConsumer((SetupLambda)this.function, value);
         return;
      case 9:
         BrandsPresenter.invokeBrandsResultConsumer((BrandsPresenterFunction)this.function, value);
         return;
      case 10:
         BrandsPresenter.invokeLoadBrandsConsumer((BrandsPresenterFunction)this.function, value);
         return;
      case 11:
         BrandsPresenter.invokeBrandsErrorConsumer((BrandsPresenterFunction)this.function, value);
         return;
      case 12:
         SPBrandsActivity.forwardClearEvent((SPBrandsActivityFunction)this.function, value);
         return;
      case 14:
         SPBrandsActivity.forwardViewAllEvent((SPBrandsActivityFunction)this.function, value);
         return;
      case 15:
         SPBrandsActivity.forwardSearchIconEvent((SPBrandsActivityFunction)this.function, value);
         return;
      case 16:
         SPBrandsActivity.forwardNoConnectionEvent((SPBrandsActivityFunction)this.function, value);
         return;
      case 18:
         SPBrandsActivity.forwardBackEvent((SPBrandsActivityFunction)this.function, value);
         return;
      case 19:
         SPBrandsActivity.forwardEmptyBrandSuggest((SPBrandsActivityFunction)this.function, value);
         return;
      case 20:
         SPBrandsActivity.forwardEditorAction((SPBrandsActivityFunction)this.function, value);
         return;
      case 21:
         // The download-file call takes an ActionLambda, while the other PDF cases up to 25 take
         // PdfWebViewPresenterFunction.
         PdfWebViewPresenter.acceptDownloadFileCall((ActionLambda)this.function, value);
         return;
      case 22:
         PdfWebViewPresenter.acceptDownloadFileResult((PdfWebViewPresenterFunction)this.function, value);
         return;
      case 23:
         PdfWebViewPresenter.acceptWriteToDiskCompletion((PdfWebViewPresenterFunction)this.function, value);
         return;
      case 24:
         PdfWebViewPresenter.acceptWriteToDiskResult((PdfWebViewPresenterFunction)this.function, value);
         return;
      case 25:
         PdfWebViewPresenter.acceptTrackScreenResult((PdfWebViewPresenterFunction)this.function, value);
         return;
      case 26:
         // The track-screen error handler takes a SetupLambda.
         PdfWebViewPresenter.acceptTrackScreenError((SetupLambda)this.function, value);
         return;
      case 27:
         SPMyStuffFragment.consumeFindProductClick((SPMyStuffFragmentFunction)this.function, value);
         return;
      case 28:
         SPMyStuffFragment.consumeSwipeEvent((SPMyStuffFragmentFunction)this.function, value);
         return;
      default:
         SPMyStuffFragment.consumeSearchClick((SPMyStuffFragmentFunction)this.function, value);
      }
   }

   /**
    * Only type 2 is named. Every other type, 8 among them, goes to invokeLoadBiConsumer, and both
    * paths cast to BrandsPresenterBiFunction.
    */
   public final void accept(Object first, Object second) {
      switch(this.type) {
      case 2:
         BrandsPresenter.invokeSearchBiConsumer((BrandsPresenterBiFunction)this.function, first, second);
         return;
      default:
         BrandsPresenter.invokeLoadBiConsumer((BrandsPresenterBiFunction)this.function, first, second);
      }
   }

   /**
    * Only type 13 is named. Every other type, 17 among them, is tested by testEditorAction. Both
    * paths cast the function to SetupLambda, and the boolean result decides whether the value
    * passes the filter.
    */
   public final boolean test(Object value) {
      switch(this.type) {
      case 13:
         return SPBrandsActivity.testSearchEvent((SetupLambda)this.function, value);
      default:
         return SPBrandsActivity.testEditorAction((SetupLambda)this.function, value);
      }
   }
}
