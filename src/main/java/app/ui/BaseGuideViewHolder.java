/*
 * Base RecyclerView holder for guide cards that sizes each card from the screen size, lazily
 * resolved helpers and dimension resources. computeCardSize derives a width and height, reusing a
 * shared card height kept on GuidesFragment's companion once one is stored. changeSizeItemView
 * applies that size to a view on non-tablet devices. Subclasses supply bindData.
 */
package app.ui;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.koin.core.Koin;

import app.util4.DeviceHelper;

import org.koin.core.component.KoinComponent;

import brands.AndroidResourceProvider;
import brands.AppSession;

import com.galvelio.mobile.R;
import com.galvelio.mobile.screen.guides.GuidesFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.mp.KoinPlatformTools;

public abstract class BaseGuideViewHolder<T> extends RecyclerView.ViewHolder implements KoinComponent {
    /**
     * Lazily yields the DeviceHelper used for dp-to-pixel conversion; it is resolved on first use,
     * not during construction.
     */
    private final Lazy appUtilsDelegate;
    private final Lazy resourceInteractorDelegate;
    /**
     * Single reused result buffer. Every computeCardSize call overwrites and returns this same
     * array, so callers must read the values before the next call rather than keep the array.
     */
    private final int[] arrayInt = {0, 0};

    public BaseGuideViewHolder(View view) {
        super(view);
        // Both delegates below are Kotlin lazies in Koin's default lazy mode, so their locators
        // run only on the first getValue, not when the holder is created.
        KoinPlatformTools koinPlatformTools = KoinPlatformTools.INSTANCE;

        // Initialize lazy delegates
        this.appUtilsDelegate = LazyKt.lazy(
            koinPlatformTools.defaultLazyMode(),
            new AppUtilsServiceLocator(this,  null, null)
        );

        this.resourceInteractorDelegate = LazyKt.lazy(
            koinPlatformTools.defaultLazyMode(),
            new AppSessionServiceLocator(this, null, null)
        );
    }

    public abstract void bindData(T item);

    /**
     * No-op by default; only subclasses that show a counter need to override it.
     */
    public void bindDataWithCounter(int counter){}

    /**
     * Returns {width, height} in pixels. Height comes from the shared card height when that is
     * positive; otherwise it is computed here and, in one case, stored for later holders.
     */
    public final int[] computeCardSize(Context context) {
        Object systemService = context.getSystemService("window");
        Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        int cardHeight = GuidesFragment.Companion.getCardHeight();
        // Screen height minus 210 dp. For example, 1920 px with convertDpToPixel(210f) returning
        // 630 gives 1290.
        int availableHeight = screenHeight - ((int) ((DeviceHelper) this.appUtilsDelegate.getValue()).convertDpToPixel(210.0f));
        if (cardHeight <= 0) {
            // A nonzero measured scroll-view height smaller than the available height wins. With
            // 1290 available and 1200 measured, and 16 dp converting to 48, the card gets 1200
            // minus 48 = 1152, and that value is cached on GuidesFragment. A zero or larger
            // measurement uses availableHeight and caches nothing, so the next call recomputes.
            if (availableHeight > GuidesFragment.Companion.getNestedScrollViewHeight() && GuidesFragment.Companion.getNestedScrollViewHeight() != 0) {
                cardHeight = (GuidesFragment.Companion.getNestedScrollViewHeight() - ((int) ((DeviceHelper) this.appUtilsDelegate.getValue()).convertDpToPixel(16.0f)));
                GuidesFragment.Companion.setCardHeight(cardHeight);
            } else {
                cardHeight = availableHeight;
            }
        }
        int widthWithoutSpace = screenWidth - context.getResources().getInteger(R.integer.space_cards);
        int extraWidth = (int) ((DeviceHelper) this.appUtilsDelegate.getValue()).convertDpToPixel(4.0f);
        int marginEnd = context.getResources().getDimensionPixelSize(R.dimen.margin_end_guides_layout);
        // Phone width example: with screenWidth 1080, space_cards 40, 4 dp converting to 12 and
        // marginEnd 24, the card is 1080 minus 40 plus 12 minus 24 = 1028 px.
        int cardWidth = widthWithoutSpace + extraWidth - marginEnd;
        // On tablets the phone width is replaced entirely. The recycler's start margin is also
        // subtracted, and the 4 dp extra is not added.
        if (context.getResources().getBoolean(R.bool.isTablet)) {
            cardWidth = screenWidth - context.getResources().getDimensionPixelSize(R.dimen.margin_start_card_recycler) - context.getResources().getInteger(R.integer.space_cards) - marginEnd;
        }
        this.arrayInt[0] = cardWidth;
        this.arrayInt[1] = cardHeight;
        return this.arrayInt;
    }

    public void changeSizeItemView(View view) {
        // Tablets keep their inflated layout params. The session from getResourceInteractor is
        // cast to AndroidResourceProvider to query isTablet.
        if (!((AndroidResourceProvider) getResourceInteractor()).isTablet()) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            Context context = view.getContext();
            // Each call recomputes from the same inputs, and each element is read immediately, so
            // reuse of the shared array does not mix values.
            layoutParams.height = computeCardSize(context)[1];
            Context context2 = view.getContext();
            layoutParams.width = computeCardSize(context2)[0];
            view.setLayoutParams(layoutParams);
        }
    }

    @Override
    public Koin getKoin() {
        // Uses KoinComponent's default getKoin rather than a custom container.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * The first call triggers the AppSession lookup; later calls return the instance cached by the
     * lazy.
     */
    public final AppSession getResourceInteractor() {
        return (AppSession) this.resourceInteractorDelegate.getValue();
    }
}
