/*
 * Another multi-purpose callback: kind selects the branch in invoke, target holds the captured
 * object, and flag holds the captured boolean that each branch consults. Three constructors set
 * the fields: one fixes kind to 0 for field updates, another fixes kind to 5 for a callback, and
 * the general one takes kind directly.
 */
package app.registration;

import app.bottomsheet.StateUpdater;
import app.product2.SearchDto;
import com.galvelio.mobile.screen.guides.GuidesFragment;
import com.galvelio.mobile.screen.search.bybrand.SearchByBrandPresenter;
import dispatch.DispatchRunnable;
import java.util.List;
import registration.form.RegistrationFieldState;
import registration.form.RegistrationFormState;
import screen.AccessKeysScreen;

public final class MultiplexFunction implements z10.l_2 {
  public final int kind;
  public final Object target;
  public final boolean flag;

  public MultiplexFunction(RegistrationViewModel viewModel, RegistrationFieldState field, boolean flag) {
    this.kind = 0;
    this.target = field;
    this.flag = flag;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 0: {
        RegistrationFieldState field = (RegistrationFieldState) this.target;
        RegistrationFormState formState = (RegistrationFormState) value;
        formState.getClass();
        // Rewrites only the form entry whose id matches the captured field, using a StateUpdater
        // built from flag.
        return RegistrationViewModel.updateFieldById(formState, field.getId(), new StateUpdater(flag, 1));
      }
      case 1: {
        GuidesFragment guidesFragment = (GuidesFragment) this.target;
        int intValue = (Integer) value;
        return GuidesFragment.overviewAssemblyAction(guidesFragment, flag, intValue);
      }
      case 2: return SearchByBrandPresenter.convertSearchPage((SearchByBrandPresenter) this.target, flag, (SearchDto) value);
      case 3: {
        StringBuilder builder = (StringBuilder) this.target;
        Byte boxed = (Byte) value;
        byte byteValue = boxed;
        // Bytes in either set are appended unchanged as characters; with flag set, byte 32 (ASCII
        // space) becomes '+'; any other byte goes through jz.b_2.c.
        if (!jz.b_2.a.contains(boxed) && !jz.b_2.f.contains(boxed)) {
          if (flag && byteValue == 32) {
            builder.append('+');
          } else {
            builder.append(jz.b_2.c(byteValue));
          }
        } else {
          builder.append((char) byteValue);
        }
        return i10.v0_2.a;
      }
      case 4: {
        AccessKeysScreen accessKeysScreen = (AccessKeysScreen) this.target;
        List list = (List) value;
        list.getClass();
        // The list is handed to the UI thread through runOnUiThread, while the token reset below
        // runs on the calling thread, so the reset may happen before the posted runnable.
        accessKeysScreen.activity.runOnUiThread(new DispatchRunnable(17, accessKeysScreen, list));
        if (flag) {
          accessKeysScreen.pendingToken = null;
          accessKeysScreen.updateTokens();
        }
        return i10.v0_2.a;
      }
      default: {
        z10.l_2 callback = (z10.l_2) this.target;
        value.getClass();
        // With flag set, returns callback(value).andThen(just(value)); otherwise returns
        // just(value) without calling callback.
        if (flag) {
          h00.b_2 completable = (h00.b_2) callback.invoke(value);
          h00.b0_2 single = h00.b0_2.just(value);
          return completable.andThen(single);
        } else {
          return h00.b0_2.just(value);
        }
      }
    }
  }

  public MultiplexFunction(int kind, boolean flag, Object target) {
    this.kind = kind;
    this.target = target;
    this.flag = flag;
  }

  public MultiplexFunction(boolean flag, z10.l_2 target) {
    this.kind = 5;
    this.flag = flag;
    this.target = target;
  }
}
