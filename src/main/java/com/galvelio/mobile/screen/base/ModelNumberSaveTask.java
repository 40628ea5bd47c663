/*
 * An RxJava Action that logs a model number. Type 0 delegates to
 * InstructionPresenter.logModelNumberSaved. Any other type builds the debug message here from the
 * stored string.
 */
package com.galvelio.mobile.screen.base;

import app.crashreport.BiltLogger;
import app.crashreport.BiltLogger2;
import app.crashreport.BiltLoggers;
import app.util.ValueUtils;

import io.reactivex.rxjava3.functions.Action;

public final class ModelNumberSaveTask implements Action {
    public final int type;
    public final String modelNumber;

    public ModelNumberSaveTask(String modelNumber, int type) {
      this.type = type;
      this.modelNumber = modelNumber;
   }

    public final void run() {
      switch(this.type) {
      case 0:
         InstructionPresenter.logModelNumberSaved(this.modelNumber);
         break;
      default:
         // The logger is looked up on every run rather than held, so the current global instance
         // is used. The message always carries the model number given at construction.
         BiltLogger2 logger = BiltLoggers.getBiltLogger();
         String message = ValueUtils.concatThree("Model number: ", this.modelNumber, " saved.");
         ((BiltLogger)logger).debug(message);
      }

   }
}
