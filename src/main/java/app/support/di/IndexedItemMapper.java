package app.support.di;

import java.util.List;

import functions.BundleCallback;

/**
 * Maps a position to mapper(items[position]). A position outside the list throws from List.get.
 */
public final class IndexedItemMapper implements BundleCallback {
  public final BundleCallback mapper;
  public final List items;

  public IndexedItemMapper(BundleCallback bundleCallback, List list) {
    this.mapper = bundleCallback;
    this.items = list;
  }

  public final Object invoke(int index) {
    return this.mapper.invoke(this.items.get(index));
  }

  @Override // BundleCallback
  public Object invoke(Object obj) {
    return invoke(((Number) obj).intValue());
  }
}
