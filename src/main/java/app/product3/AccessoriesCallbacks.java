/*
 * Routes single-value UI events from the accessories screen to the fragment, and the selector
 * fixed at construction picks the action. Selectors 0 to 2 forward a model number or an accessory
 * to the fragment's view model, and selector 2 also opens the accessory's link. Selectors 3, 4 and
 * any higher value update product header views through the fragment's binding. That binding is
 * read each time a callback runs, and a null binding or nested view turns the update into a no-op.
 * Every path returns the same v0_2.a value.
 */
package app.product3;

import android.widget.TextView;

import app.accessory.Accessory;
import app.ui.binding.FragmentAccessoriesBinding;
import app.ui.binding.ProductHeaderBinding;

import com.galvelio.mobile.R;
import com.galvelio.mobile.utils.FragmentUtilsKt;
import com.galvelio.mobile.widget.HorizontalScrollTextView;

import i10.v0_2;

public final class AccessoriesCallbacks implements z10.l_2 {
    /**
     * Fixed per instance: 0 saves the model number, 1 reports a bookmark click, 2 opens the link
     * and reports a click, 3 sets the model text, 4 shows or hides the selector triangle, and any
     * other value sets the product name.
     */
    public final int selector;
    public final AccessoriesFragment fragment;

    public AccessoriesCallbacks(AccessoriesFragment accessoriesFragment, int i) {
        this.selector = i;
        this.fragment = accessoriesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        v0_2 unit = v0_2.a;
        int i = this.selector;
        AccessoriesFragment accessoriesFragment = this.fragment;
        switch (i) {
            case 0:
                String str = (String) obj;
                AccessoriesFragment.Companion companion = AccessoriesFragment.Companion;
                // getClass() throws NullPointerException for a null argument, so a null model
                // number fails here before the view model sees it.
                str.getClass();
                accessoriesFragment.getViewModel().saveModelNumber(str);
                return unit;
            case 1:
                Accessory accessory = (Accessory) obj;
                AccessoriesFragment.Companion companion2 = AccessoriesFragment.Companion;
                accessory.getClass();
                accessoriesFragment.getViewModel().onBookMarkClicked(accessory);
                return unit;
            case 2:
                Accessory accessory2 = (Accessory) obj;
                AccessoriesFragment.Companion companion3 = AccessoriesFragment.Companion;
                accessory2.getClass();
                String accessoryLink = accessory2.getLink();
                // A null link skips only the browser chooser; the click is still reported to the
                // view model below.
                if (accessoryLink != null) {
                    FragmentUtilsKt.openLinkWithChooser(accessoriesFragment, accessoryLink);
                }
                accessoriesFragment.getViewModel().onAccessoryClicked(accessory2);
                return unit;
            case 3:
                String str2 = (String) obj;
                AccessoriesFragment.Companion companion4 = AccessoriesFragment.Companion;
                str2.getClass();
                // When binding is null the new model text is dropped and the callback returns at
                // once; the same guard appears in selectors 4 and default.
                FragmentAccessoriesBinding fragmentAccessoriesBinding = accessoriesFragment.binding;
                if (fragmentAccessoriesBinding == null) {
                    return unit;
                }
                ProductHeaderBinding productHeaderBinding = fragmentAccessoriesBinding.headerBinding;
                if (productHeaderBinding != null) {
                    TextView modelNumber = productHeaderBinding.modelNumber;
                    if (modelNumber != null) {
                        modelNumber.setText(str2);
                    }
                }
                return unit;
            case 4:
                // Unboxing a null Boolean throws NullPointerException, so this case rejects null
                // even without a getClass() check.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FragmentAccessoriesBinding fragmentAccessoriesBinding2 = accessoriesFragment.binding;
                if (booleanValue) {
                    if (fragmentAccessoriesBinding2 == null) {
                        return unit;
                    }
                    ProductHeaderBinding productHeaderBinding2 = fragmentAccessoriesBinding2.headerBinding;
                    if (productHeaderBinding2 != null) {
                        TextView modelNumber2 = productHeaderBinding2.modelNumber;
                        if (modelNumber2 != null) {
                            // Puts the triangle in the right-hand drawable slot with 12 pixels
                            // between it and the text; the false branch clears all four slots and
                            // resets the padding to 0.
                            modelNumber2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_model_selector_triangle, 0);
                            modelNumber2.setCompoundDrawablePadding(12);
                        }
                    }
                } else if (fragmentAccessoriesBinding2 == null) {
                    return unit;
                } else {
                    ProductHeaderBinding productHeaderBinding3 = fragmentAccessoriesBinding2.headerBinding;
                    if (productHeaderBinding3 != null) {
                        TextView modelNumber3 = productHeaderBinding3.modelNumber;
                        if (modelNumber3 != null) {
                            modelNumber3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            modelNumber3.setCompoundDrawablePadding(0);
                        }
                    }
                }
                return unit;
            // Reached for selector 5 or any value not matched above, negatives included, so an
            // unexpected selector ends up setting the product name.
            default:
                String str3 = (String) obj;
                AccessoriesFragment.Companion companion5 = AccessoriesFragment.Companion;
                str3.getClass();
                FragmentAccessoriesBinding fragmentAccessoriesBinding3 = accessoriesFragment.binding;
                if (fragmentAccessoriesBinding3 == null) {
                    return unit;
                }
                ProductHeaderBinding productHeaderBinding4 = fragmentAccessoriesBinding3.headerBinding;
                if (productHeaderBinding4 != null) {
                    HorizontalScrollTextView productName = productHeaderBinding4.productName;
                    if (productName != null) {
                        productName.setText(str3);
                    }
                }
                return unit;
        }
    }
}
