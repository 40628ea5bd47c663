/*
 * Adapts one stored callback to the Mapper interface so that a reactive pipeline can call apply
 * and get back whatever that callback produces. The variant is fixed at construction and decides
 * which callback type the stored delegate is cast to before it is invoked. The delegate must
 * really be of that type, or apply fails with a ClassCastException.
 */
package app.download.state;

import anim.core.ItemSourceFunction;

import app.registration.MultiplexFunction;

import com.galvelio.mobile.service.download.ProductDownloadWorker;

import functions.BundleCallback;

import handlers.SourceFunction;

import operators.Mapper;

import reactive.Source;

import work.WorkResult;

public final class DownloadMapFunction implements Mapper {
  /**
   * Values 0 to 7 treat the delegate as a DownloadStepFunction, 8 as a SourceFunction, 9 as a
   * MultiplexFunction, and any other value as an ItemSourceFunction.
   */
  public final int variant;
  public final BundleCallback delegate;

  public DownloadMapFunction(BundleCallback bundleCallback, int variant) {
    this.variant = variant;
    this.delegate = bundleCallback;
  }

  @Override // Mapper
  public final Object apply(Object obj) {
    int variant = this.variant;
    BundleCallback bundleCallback = this.delegate;
    // The variant selects which wrapped function handles the value.
    switch (variant) {
      case 0: {
        int unsetValue = ProductDownloadWorker.UNSET_VALUE;
        return (Source) ((DownloadStepFunction) bundleCallback).invoke(obj);
      }
      case 1: {
        int unsetValue = ProductDownloadWorker.UNSET_VALUE;
        return (Source) ((DownloadStepFunction) bundleCallback).invoke(obj);
      }
      case 2: {
        int unsetValue = ProductDownloadWorker.UNSET_VALUE;
        // Variant 2 is the only one whose result is cast to WorkResult rather than Source, so the
        // step behind it must return a work result.
        return (WorkResult) ((DownloadStepFunction) bundleCallback).invoke(obj);
      }
      case 3: {
        int unsetValue = ProductDownloadWorker.UNSET_VALUE;
        return (Source) ((DownloadStepFunction) bundleCallback).invoke(obj);
      }
      case 4: {
        int unsetValue = ProductDownloadWorker.UNSET_VALUE;
        return (Source) ((DownloadStepFunction) bundleCallback).invoke(obj);
      }
      case 5: {
        int unsetValue = ProductDownloadWorker.UNSET_VALUE;
        return (Source) ((DownloadStepFunction) bundleCallback).invoke(obj);
      }
      case 6: {
        int unsetValue = ProductDownloadWorker.UNSET_VALUE;
        return (Source) ((DownloadStepFunction) bundleCallback).invoke(obj);
      }
      case 7: {
        int unsetValue = ProductDownloadWorker.UNSET_VALUE;
        return (Source) ((DownloadStepFunction) bundleCallback).invoke(obj);
      }
      case 8:
        return (Source) ((SourceFunction) bundleCallback).invoke(obj);
      case 9:
        return (Source) ((MultiplexFunction) bundleCallback).invoke(obj);
      default:
        return (Source) ((ItemSourceFunction) bundleCallback).invoke(obj);
    }
  }
}
