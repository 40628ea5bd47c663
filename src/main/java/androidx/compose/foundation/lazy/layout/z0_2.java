/*
 * Acts as a two-argument composable lambda: invoking it with a Composer and a changed value calls
 * one of many composables, chosen by u, and passes that composable three saved objects and two
 * saved ints. The values arrive through one of three constructors and cannot change afterward
 * because every field is final. y, v and z are cast back to the types the chosen branch expects,
 * so a mismatched object fails with a ClassCastException at invoke time. Most branches rebuild the
 * changed mask from the saved w or x and discard the incoming value. Cases 2 to 5 and 19 forward
 * the incoming value and return the callee's result instead of Unit.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b4_2;

import buttons.ButtonState;
import buttons.CloseOrangeIconButtonKt;
import com.galvelio.mobile.screen.guides.ToolViewKt;
import com.galvelio.mobile.screen.guides.ToolViewState;
import com.galvelio.mobile.screen.guides.ToolsTooltipKt;
import com.galvelio.mobile.screen.guides.rerouting.RerouteDialogKt;
import com.galvelio.mobile.screen.guides.rerouting.models.RerouteState;
import com.galvelio.mobile.screen.player.mute_button.MuteButtonKt;
import com.galvelio.mobile.screen.player.mute_button.MuteButtonState;
import com.galvelio.mobile.screen.player.voice_commands.VoiceCommandButtonKt;
import com.galvelio.mobile.screen.player.voice_commands.VoiceCommandButtonState;
import contextmenu.ContextMenuKt;
import contextmenu.ContextMenuState;
import core.Unit;
import docs.CameraItemView;
import docs.CameraState;
import docs.DocsListState;
import docs.DocsPaneKt;
import docs.PdfDocument;
import docs.PdfItemViewKt;
import docs.Receipt;
import docs.ReceiptItemViewKt;
import docs.VideoItem;
import docs.VideoItemViewKt;
import app.support2.FaqListKt;
import app.support2.FaqViewModel;
import functions.BinaryFunction;
import functions.BundleCallback;
import functions.Factory;
import functions.ThreeArgFunction;
import app.ui.menumore.MenuMoreItem;
import menumore.MenuMoreItemKt;
import app.notifications2.NotificationsEmptyViewKt;
import registration.form.RegistrationDateFieldKt;
import registration.form.RegistrationDatePickerKt;
import registration.form.RegistrationFieldKt;
import registration.form.RegistrationFieldState;
import support.SupportItemViewKt;
import support.SupportViewKt;
import app.support.di.SupportViewModel;
import app.support3.ProductRepository;
import textcontextmenu.TextContextMenuKt;
import app.download4.Modifier;
import xml.XmlElement;

public final class z0_2 implements BinaryFunction {
    // Selects which composable this lambda calls in invoke.
    public final int u;
    /**
     * Usually the Modifier; in cases 0, 1 and 7 it holds the receiver, the pinned items or the
     * menu state instead.
     */
    public final Object y;
    /**
     * The main state, model, key or callback argument; in case 7 it holds the Modifier.
     */
    public final Object v;
    /**
     * Holds the callback or content argument, typed per branch as Factory, BundleCallback,
     * BinaryFunction, ThreeArgFunction or String.
     */
    public final Object z;
    /**
     * In cases 0 and 1, an int argument passed before the content. In cases 2 to 5 and 19 it is
     * passed through as is. In the remaining branches it is the changed mask that gets bit 0 set.
     */
    public final int w;
    /**
     * In cases 0 and 1, the changed mask that gets bit 0 set. Elsewhere it is passed unchanged as
     * the trailing int argument.
     */
    public final int x;

    /**
     * Builds the pinnable-item variant with u fixed at 1. The parameter order v, w, y, z, x
     * differs from the field order.
     */
    public z0_2(Object v, int w, w1_2 y, BinaryFunction z, int x) {
        u = 1;
        this.v = v;
        this.w = w;
        this.y = y;
        this.z = z;
        this.x = x;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (u) {
            // Calls b1_2.a with the receiver, v, w and z. The saved mask x has bit 0 ORed in
            // before updateChangedFlags; for example, a saved 6 becomes 7.
            case 0:
                {
                    c1_2 receiver = (c1_2) this.y;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = b4_2.updateChangedFlags(x | 1);
                    b1_2.a(receiver, this.v, w, this.z, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Re-enters LazyLayoutPinnableItem with key v, int w, pinned items y and content z,
            // the same shape the first constructor stores.
            case 1:
                {
                    w1_2 pinnedItems = (w1_2) this.y;
                    BinaryFunction content = (BinaryFunction) this.z;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = b4_2.updateChangedFlags(x | 1);
                    LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(this.v, w, pinnedItems, content, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Unboxes the incoming changed value, passes it with w and x, and returns whatever
            // toolViewEntry returns rather than Unit.
            case 2:
                {
                    Modifier modifier = (Modifier) this.y;
                    ToolViewState state = (ToolViewState) this.v;
                    Factory callback = (Factory) this.z;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return ToolViewKt.toolViewEntry(modifier, state, callback, w, x, composer, intValue);
                }
            // Both strings come from v and z, in that order. As in case 2, the callee's result is
            // returned.
            case 3:
                {
                    Modifier modifier = (Modifier) this.y;
                    String first = (String) this.v;
                    String second = (String) this.z;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return ToolsTooltipKt.toolsTooltipContent(modifier, first, second, w, x, composer, intValue);
                }
            // z is a BundleCallback here. The incoming changed value is forwarded, not rebuilt.
            case 4:
                {
                    Modifier modifier = (Modifier) this.y;
                    RerouteState state = (RerouteState) this.v;
                    BundleCallback callback = (BundleCallback) this.z;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return RerouteDialogKt.rerouteDialog(modifier, state, callback, w, x, composer, intValue);
                }
            // Same forwarding shape as case 4: w and x pass through as is, along with the incoming
            // value.
            case 5:
                {
                    Modifier modifier = (Modifier) this.y;
                    VoiceCommandButtonState state = (VoiceCommandButtonState) this.v;
                    BundleCallback callback = (BundleCallback) this.z;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return VoiceCommandButtonKt.renderVoiceCommandButton(modifier, state, callback, w, x, composer, intValue);
                }
            // This branch and the later ones ignore the incoming value and pass
            // updateChangedFlags(w | 1) and then x. That only works if the general constructor
            // stored the caller's changed mask in w and its defaults in x.
            case 6:
                {
                    Modifier modifier = (Modifier) this.y;
                    ContextMenuState state = (ContextMenuState) this.v;
                    BundleCallback callback = (BundleCallback) this.z;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    ContextMenuKt.ContextMenuColumnBuilder(modifier, state, callback, composer, b4_2.updateChangedFlags(w | 1), x);
                    return Unit.INSTANCE;
                }
            // The only branch where y holds the state and v the Modifier. Building it with the
            // usual argument order makes the casts throw.
            case 7:
                {
                    ContextMenuState state = (ContextMenuState) this.y;
                    Modifier modifier = (Modifier) this.v;
                    ThreeArgFunction content = (ThreeArgFunction) this.z;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    ContextMenuKt.ContextMenuColumn(state, modifier, content, composer, b4_2.updateChangedFlags(w | 1), x);
                    return Unit.INSTANCE;
                }
            // z must be a Factory here, not a BundleCallback.
            case 8:
                {
                    Modifier modifier = (Modifier) this.y;
                    CameraState state = (CameraState) this.v;
                    Factory callback = (Factory) this.z;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    CameraItemView.CameraItemView(modifier, state, callback, composer, b4_2.updateChangedFlags(w | 1), x);
                    return Unit.INSTANCE;
                }
            // Docs pane: v is a DocsListState and z a BundleCallback.
            case 9:
                {
                    Modifier modifier = (Modifier) this.y;
                    DocsListState state = (DocsListState) this.v;
                    BundleCallback callback = (BundleCallback) this.z;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    DocsPaneKt.DocsPane(modifier, state, callback, composer, b4_2.updateChangedFlags(w | 1), x);
                    return Unit.INSTANCE;
                }
            // v must be a PdfDocument and z a BundleCallback.
            case 10:
                {
                    Modifier modifier = (Modifier) this.y;
                    PdfDocument document = (PdfDocument) this.v;
                    BundleCallback callback = (BundleCallback) this.z;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    PdfItemViewKt.PdfItemView(modifier, document, callback, composer, b4_2.updateChangedFlags(w | 1), x);
                    return Unit.INSTANCE;
                }
            // v must be a Receipt and z a BundleCallback.
            case 11:
                {
                    Modifier modifier = (Modifier) this.y;
                    Receipt receipt = (Receipt) this.v;
                    BundleCallback callback = (BundleCallback) this.z;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    ReceiptItemViewKt.ReceiptItemView(modifier, receipt, callback, composer, b4_2.updateChangedFlags(w | 1), x);
                    return Unit.INSTANCE;
                }
            // v must be a VideoItem and z a BundleCallback.
            case 12:
                {
                    Modifier modifier = (Modifier) this.y;
                    VideoItem video = (VideoItem) this.v;
                    BundleCallback callback = (BundleCallback) this.z;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    VideoItemViewKt.VideoItemView(modifier, video, callback, composer, b4_2.updateChangedFlags(w | 1), x);
                    return Unit.INSTANCE;
                }
            // Date field: v holds the RegistrationFieldState and z a BundleCallback.
            case 13:
                {
                    Modifier modifier = (Modifier) this.y;
                    RegistrationFieldState state = (RegistrationFieldState) this.v;
                    BundleCallback callback = (BundleCallback) this.z;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    RegistrationDateFieldKt.RegistrationDateField(modifier, state, callback, composer, b4_2.updateChangedFlags(w | 1), x);
                    return Unit.INSTANCE;
                }
            // No state object here: v carries the BundleCallback for selection and z the Factory
            // for dismissal.
            case 14:
                {
                    Modifier modifier = (Modifier) this.y;
                    BundleCallback onSelected = (BundleCallback) this.v;
                    Factory onDismiss = (Factory) this.z;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    RegistrationDatePickerKt.RegistrationDatePicker(modifier, onSelected, onDismiss, composer, b4_2.updateChangedFlags(w | 1), x);
                    return Unit.INSTANCE;
                }
            // v is an XmlElement passed to TrailingIcon, and z is a Factory.
            case 15:
                {
                    Modifier modifier = (Modifier) this.y;
                    XmlElement element = (XmlElement) this.v;
                    Factory callback = (Factory) this.z;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    RegistrationFieldKt.TrailingIcon(modifier, element, callback, composer, b4_2.updateChangedFlags(w | 1), x);
                    return Unit.INSTANCE;
                }
            // Both v and z are Factory callbacks, passed in that order.
            case 16:
                {
                    Modifier modifier = (Modifier) this.y;
                    Factory first = (Factory) this.v;
                    Factory second = (Factory) this.z;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    NotificationsEmptyViewKt.NotificationsEmptyView(modifier, first, second, composer, b4_2.updateChangedFlags(w | 1), x);
                    return Unit.INSTANCE;
                }
            // v must be a ButtonState and z a Factory.
            case 17:
                {
                    Modifier modifier = (Modifier) this.y;
                    ButtonState state = (ButtonState) this.v;
                    Factory callback = (Factory) this.z;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    CloseOrangeIconButtonKt.CloseOrangeIconButton(modifier, state, callback, composer, b4_2.updateChangedFlags(w | 1), x);
                    return Unit.INSTANCE;
                }
            // v must be a MenuMoreItem and z a BundleCallback.
            case 18:
                {
                    Modifier modifier = (Modifier) this.y;
                    MenuMoreItem item = (MenuMoreItem) this.v;
                    BundleCallback callback = (BundleCallback) this.z;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    MenuMoreItemKt.MenuMoreItem(modifier, item, callback, composer, b4_2.updateChangedFlags(w | 1), x);
                    return Unit.INSTANCE;
                }
            // Like cases 2 to 5, this branch forwards the incoming value with w and x and returns
            // the callee's result.
            case 19:
                {
                    Modifier modifier = (Modifier) this.y;
                    MuteButtonState state = (MuteButtonState) this.v;
                    BundleCallback callback = (BundleCallback) this.z;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return MuteButtonKt.muteButtonUpdateScope(modifier, state, callback, w, x, composer, intValue);
                }
            // v is a BundleCallback and z a BinaryFunction passed as the content argument.
            case 20:
                {
                    Modifier modifier = (Modifier) this.y;
                    BundleCallback callback = (BundleCallback) this.v;
                    BinaryFunction content = (BinaryFunction) this.z;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    TextContextMenuKt.ProvidePlatformTextContextMenuToolbar(modifier, callback, content, composer, b4_2.updateChangedFlags(w | 1), x);
                    return Unit.INSTANCE;
                }
            // v must be a FaqViewModel and z a BundleCallback.
            case 21:
                {
                    Modifier modifier = (Modifier) this.y;
                    FaqViewModel viewModel = (FaqViewModel) this.v;
                    BundleCallback callback = (BundleCallback) this.z;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    FaqListKt.FaqListPane(modifier, viewModel, callback, composer, b4_2.updateChangedFlags(w | 1), x);
                    return Unit.INSTANCE;
                }
            // v must be a ProductRepository and z a BundleCallback.
            case 22:
                {
                    Modifier modifier = (Modifier) this.y;
                    ProductRepository repository = (ProductRepository) this.v;
                    BundleCallback callback = (BundleCallback) this.z;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    SupportItemViewKt.BiltSupportItemView(modifier, repository, callback, composer, b4_2.updateChangedFlags(w | 1), x);
                    return Unit.INSTANCE;
                }
            // Reached for u equal to 23 or any other unlisted value, including negatives. v must
            // be a SupportViewModel here.
            default:
                {
                    Modifier modifier = (Modifier) this.y;
                    SupportViewModel viewModel = (SupportViewModel) this.v;
                    BundleCallback callback = (BundleCallback) this.z;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    SupportViewKt.BiltSupportMainPane(modifier, viewModel, callback, composer, b4_2.updateChangedFlags(w | 1), x);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds the case-0 variant: the receiver goes into y, and x is the changed mask.
     */
    public z0_2(c1_2 y, Object v, int w, Object z, int x) {
        u = 0;
        this.y = y;
        this.v = v;
        this.w = w;
        this.z = z;
        this.x = x;
    }

    /**
     * General constructor. classId becomes u with no range check, so any id outside 0 to 22 runs
     * the default branch. changed goes to w and defaults to x. For example, changed 4 with classId
     * 9 calls DocsPane with updateChangedFlags(5).
     */
    public z0_2(int changed, Object first, int defaults, Object second, int classId, Object third) {
        u = classId;
        y = first;
        v = second;
        z = third;
        w = changed;
        x = defaults;
    }
}
