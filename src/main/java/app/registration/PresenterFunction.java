/*
 * Holds the product-instruction presenter's result handlers in one class, chosen by kind. Kind 0
 * picks the marketing image source, kind 1 maps product status flags to warning and unlisted
 * views, kind 2 decides whether to show the social sharing button, and any other kind looks up a
 * model number. Each handler reads RequestResult variants and updates the view only when
 * presenter.getView() is non-null. Every handler returns Unit except the lookup, which returns the
 * DAO's result.
 */
package app.registration;

import app.crashreport.BiltLogger;
import app.crashreport.BiltLogger2;
import app.crashreport.BiltLoggers;
import app.download3.ProductFileStore;
import app.result2.EmptyRequestResult;
import app.result2.FailureRequestResult;
import app.result2.RequestResult;
import app.result2.SuccessRequestResult;
import app.sharing2.SocialSharing;
import com.galvelio.database.dao.product.models.ProductDBO;
import com.galvelio.database.dao.product.models.StatusFlavor;
import com.galvelio.mobile.screen.guides.GuidesTextUtil;
import app.storage.ImageCategory;
import java.io.File;
import java.util.Arrays;
import java.util.List;

public final class PresenterFunction implements kotlin.jvm.functions.Function1<Object, Object> {
  public final int kind;
  public final ProductInstructionPresenter presenter;

  public PresenterFunction(ProductInstructionPresenter presenter, int kind) {
    this.kind = kind;
    this.presenter = presenter;
  }

  @Override
  public final Object invoke(Object input) {
    switch (kind) {
      case 0: {
        RequestResult requestResult = (RequestResult) input;
        requestResult.getClass();

        if (requestResult instanceof SuccessRequestResult) {
          ProductDBO value = (ProductDBO) ((SuccessRequestResult) requestResult).getValue();

          ProductInstructionPresenter presenter = this.presenter;
          // listFiles returns null when the marketing directory is missing or unreadable, and the
          // null check below covers that case.
          File[] files = ((ProductFileStore) presenter.dataSource).getFileDir(value.getProductId(), ImageCategory.MARKETING).listFiles();
          String marketingImageUrl = value.getMarketingImageUrl();
          String imagePath = "";
          // The locally stored image is used when offline or when the product has no usable URL;
          // otherwise the URL itself is loaded.
          if (!presenter.connectivityObserver.isConnectionAvailable() || kotlin.text.StringsKt.isBlank(marketingImageUrl)) {
            if (files != null) {
              List list = kotlin.collections.CollectionsKt.listOf(Arrays.copyOf(files, files.length));

              if (!list.isEmpty()) {
                // Takes the first file in listFiles order, which File does not sort; with no files
                // the path stays empty.
                imagePath = ((File) list.get(0)).getAbsolutePath();
                imagePath.getClass();
              }
            }
          } else {
            imagePath = marketingImageUrl;
          }

          RegistrationView view = presenter.getView();
          if (view != null) {
            // An empty path is still passed to the view when no source exists.
            view.loadMarketingImage(imagePath);
          }

        } else if (requestResult instanceof FailureRequestResult) {
          // Failures are only logged; an EmptyRequestResult does nothing, and any other subtype
          // throws NoWhenBranchMatchedException.
          FailureRequestResult failure = (FailureRequestResult) requestResult;
          BiltLogger2 biltLogger = BiltLoggers.getBiltLogger();
          Throwable exception = failure.getException();
          ((BiltLogger) biltLogger).e(exception);
        } else if (!(requestResult instanceof EmptyRequestResult)) {
          throw new kotlin.NoWhenBranchMatchedException();
        }

        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        RequestResult requestResult = (RequestResult) input;

        ProductInstructionPresenter presenter = this.presenter;
        if (requestResult instanceof SuccessRequestResult) {
          ProductDBO value = (ProductDBO) ((SuccessRequestResult) requestResult).getValue();
          // Entered unless the product is both deactivated and unlisted: deactivated=true with
          // unlisted=false gives !true || !false = true, which leads to handleDeactivatedStatus
          // alone.
          if (!value.isDeactivated() || !value.isUnlisted()) {
            if (value.isDeactivated()) {
              presenter.handleDeactivatedStatus(value);
            } else {
              String s = "";
              // Unsupported and unlisted shows the unlisted image and, when a status flavor
              // exists, the warning; the unlisted text is not shown in this branch.
              if (value.isUnsupported() && value.isUnlisted()) {
                RegistrationView view = presenter.getView();
                if (view != null) {
                  view.showUnlistedImage();
                }

                StatusFlavor unsupportedStatusFlavor = value.getUnsupportedStatusFlavor();
                if (unsupportedStatusFlavor != null) {
                  RegistrationView view1 = presenter.getView();
                  if (view1 != null) {
                    GuidesTextUtil textUtil = GuidesTextUtil.INSTANCE;
                    String date = unsupportedStatusFlavor.getDate();
                    // A missing date is passed to getWarningText as an empty string.
                    String warningText = textUtil.getWarningText(date != null ? date : s);
                    view1.updateWarning(warningText);
                  }

                  RegistrationView view2 = presenter.getView();
                  if (view2 != null) {
                    view2.showWarning();
                  }
                }
              } else if (value.isUnsupported()) {
                StatusFlavor unsupportedStatusFlavor = value.getUnsupportedStatusFlavor();
                if (unsupportedStatusFlavor != null) {
                  RegistrationView view = presenter.getView();
                  if (view != null) {
                    GuidesTextUtil textUtil = GuidesTextUtil.INSTANCE;
                    String date = unsupportedStatusFlavor.getDate();
                    String warningText = textUtil.getWarningText(date != null ? date : s);
                    view.updateWarning(warningText);
                  }

                  RegistrationView view1 = presenter.getView();
                  if (view1 != null) {
                    view1.showWarning();
                  }
                }
              } else if (value.isUnlisted()) {
                RegistrationView view = presenter.getView();
                if (view != null) {
                  view.showUnlistedImage();
                  view.showUnlistedText();
                }
              } else {
                RegistrationView view = presenter.getView();
                if (view != null) {
                  view.hideWarning();
                  view.hideUnlistedImage();
                  view.hideUnlistedText();
                }
              }
            }
          } else {
            // Both deactivated and unlisted: the unlisted image is shown before the deactivated
            // handling runs.
            RegistrationView view = presenter.getView();
            if (view != null) {
              view.showUnlistedImage();
            }

            presenter.handleDeactivatedStatus(value);
          }
        } else {
          // Any non-success result, including failures and empty results, resets the view the same
          // way as an unflagged product.
          RegistrationView view = presenter.getView();
          if (view != null) {
            view.hideWarning();
            view.hideUnlistedImage();
            view.hideUnlistedText();
          }
        }

        return kotlin.Unit.INSTANCE;
      }
      case 2: {
        kotlin.Pair pair = (kotlin.Pair) input;
        // The pair's second item is the product lookup; a non-success result leaves dbo null,
        // which counts as neither pro nor deactivated.
        Object second = pair.getSecond();
        second.getClass();

        ProductDBO dbo = second instanceof SuccessRequestResult ? (ProductDBO) ((SuccessRequestResult) second).getValue() : null;

        Object first = pair.getFirst();
        first.getClass();
        // The first item must be a RequestResult whose success value is a SocialSharing.
        RequestResult requestResult = (RequestResult) first;

        ProductInstructionPresenter presenter = this.presenter;
        if (requestResult instanceof SuccessRequestResult) {
          boolean deactivated = false;
          boolean pro = dbo != null ? dbo.isPro() : false;
          if (dbo != null) {
            deactivated = dbo.isDeactivated();
          }
          // The button appears only with a non-empty link on a product that is neither pro nor
          // deactivated; an empty link hides it.
          if (((SocialSharing) ((SuccessRequestResult) requestResult).getValue()).getLink().length() > 0 && !pro && !deactivated) {
            RegistrationView view = presenter.getView();
            if (view != null) {
              view.showSocialSharingButton();
            }
          } else {
            RegistrationView view = presenter.getView();
            if (view != null) {
              view.hideSocialSharingButton();
            }
          }
        } else if (requestResult instanceof FailureRequestResult) {
          // A failure hides the button and also logs the exception.
          RegistrationView view = presenter.getView();
          if (view != null) {
            view.hideSocialSharingButton();
          }
          BiltLogger2 biltLogger = BiltLoggers.getBiltLogger();
          Throwable exception = ((FailureRequestResult) requestResult).getException();
          ((BiltLogger) biltLogger).e(exception);
        } else {
          if (!(requestResult instanceof EmptyRequestResult)) {
            throw new kotlin.NoWhenBranchMatchedException();
          }
          RegistrationView view = presenter.getView();
          if (view != null) {
            view.hideSocialSharingButton();
          }
        }

        return kotlin.Unit.INSTANCE;
      }
      default: {
        Integer integer = (Integer) input;
        integer.getClass();

        // The integer input is a product id; the DAO's return value is passed through unchanged.
        return this.presenter.productModelDao.findModelNumberByProductId(integer);
      }
    }
  }
}
