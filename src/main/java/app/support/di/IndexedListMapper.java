/*
 * Function1 that maps an index to mapper(items.get(index)). The untyped invoke requires a Number
 * and uses its int value, and an index outside the list fails inside List.get.
 */
package app.support.di;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedListMapper implements Function1 {
  public final Function1 mapper;
  public final List items;

  public IndexedListMapper(Function1 bundleCallback, List list) {
    this.mapper = bundleCallback;
    this.items = list;
  }

  public final Object invoke(int index) {
    return this.mapper.invoke(this.items.get(index));
  }

  @Override // Function1
  public Object invoke(Object obj) {
    return invoke(((Number) obj).intValue());
  }
}
