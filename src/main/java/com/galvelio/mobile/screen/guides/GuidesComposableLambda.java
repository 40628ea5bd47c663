/*
 * Packs the arguments of one of ten composable calls into a single BinaryFunction so that a
 * Composer and a changed value can later re-run that call. A constructor stores the arguments in
 * generic slots plus an int branch. invoke switches on branch, casts each slot back to the type
 * its target expects, and calls that target. Slots have no fixed meaning: each branch reads them
 * in its own order, so a constructor and its case in invoke must agree on where each value goes.
 * Branches 0 and 1 return their target's result, and the others return VoidResult.INSTANCE.
 */
package com.galvelio.mobile.screen.guides;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b4_2;

import accessories.ui.RelatedAccessoriesKt;

import app.accessory.Accessory;

import accessoryitem.AccessoryItemKt;
import app.di3.BookMarkableAccessoryKt;
import app.di3.ItemPaddings;
import app.di3.ItemSizes;

import card.BILTCardContentLayoutKt;
import app.ui.card.BILTCardKt;
import app.ui.card.CardColors;
import app.ui.card.CardElevation;
import app.ui.card.CardShape;
import app.ui.card.Paddings;
import app.ui.card.Sizes;

import ixveno.ColumnSize;
import ixveno.IxveNoListKt;

import registration.form.RegistrationLineKt;
import registration.form.RegistrationLineState;

import core.FunctionBase;
import core.VoidResult;

import app.download4.ComposeModifier;

import functions.BinaryFunction;
import functions.BundleCallback;
import functions.Factory;
import functions.ThreeArgFunction;

public final class GuidesComposableLambda implements BinaryFunction {
    /**
     * Selects the call in invoke: values 0 to 8 pick their own case, and any other value,
     * including 9, falls to the BookMarkableAccessory default.
     */
    public final int branch;
    public final ComposeModifier modifier;
    /**
     * firstArg, state, secondArg, thirdArg and fourthArg are untyped slots whose type depends on
     * branch; for example, state holds a PartsPaneState for branch 0 but a List for branch 4.
     */
    public final Object firstArg;
    public final Object state;
    public final Object secondArg;
    public final Object thirdArg;
    public final FunctionBase fourthArg;
    /**
     * Both flag words are stored as given; invoke forwards them to the target, and for branches 2
     * and up it first sets the low bit of changedFlags.
     */
    public final int changedFlags;
    public final int defaultFlags;

    // Shared constructor; the branch selects the composable to call
    public GuidesComposableLambda(ComposeModifier modifier, Object firstArg, Object state, FunctionBase secondArg,
                                  FunctionBase thirdArg, FunctionBase fourthArg, int changedFlags, int defaultFlags,
                                  int branch) {
        // The caller picks branch here, so branches 0 to 5 are reachable only through this
        // constructor. secondArg and thirdArg arrive as FunctionBase but are read back in invoke
        // as Factory, BundleCallback or BinaryFunction, depending on branch.
        this.branch = branch;
        this.modifier = modifier;
        this.firstArg = firstArg;
        this.state = state;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // Constructor for BILTCard
    public GuidesComposableLambda(ComposeModifier modifier, CardColors colors, CardShape shape,
                                  CardElevation elevation, Factory border, ThreeArgFunction content,
                                  int changedFlags, int defaultFlags) {
        // Fixes branch 6 and puts elevation in thirdArg and border in secondArg, the same slots
        // case 6 reads them from.
        this.branch = 6;
        this.modifier = modifier;
        this.firstArg = colors;
        this.state = shape;
        this.thirdArg = elevation;
        this.secondArg = border;
        this.fourthArg = (FunctionBase) content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // Constructor for RelatedAccessoriesView
    public GuidesComposableLambda(ComposeModifier modifier, java.util.List<?> accessories, BundleCallback onEmpty,
                                  BinaryFunction accessorySlot, BundleCallback onIndexListener, Factory header,
                                  int changedFlags, int defaultFlags) {
        // Fixes branch 7, with onEmpty in state, the accessory slot in thirdArg and header in
        // secondArg; case 7 passes header as the sixth argument.
        this.branch = 7;
        this.modifier = modifier;
        this.firstArg = accessories;
        this.state = (Object) onEmpty;
        this.thirdArg = (Object) accessorySlot;
        this.fourthArg = (FunctionBase) onIndexListener;
        this.secondArg = (Object) header;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // Constructor for AccessoryItemKt.AccessoryItemView
    public GuidesComposableLambda(Accessory accessory, ComposeModifier modifier, ItemSizes sizes,
                                  ItemPaddings paddings, BinaryFunction subContent, BundleCallback onDistanceMeasured,
                                  int changedFlags, int defaultFlags) {
        // Fixes branch 8; unlike branch 9, paddings go in secondArg and the sub-content goes in
        // thirdArg.
        this.branch = 8;
        this.firstArg = accessory;
        this.modifier = modifier;
        this.state = sizes;
        this.secondArg = paddings;
        this.thirdArg = subContent;
        this.fourthArg = (FunctionBase) onDistanceMeasured;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // Constructor for BookMarkableAccessoryKt.BookMarkableAccessory
    public GuidesComposableLambda(Accessory accessory, ComposeModifier modifier, ItemSizes sizes,
                                  ItemPaddings paddings, Factory subContent, BundleCallback onDistanceMeasured,
                                  int changedFlags, int defaultFlags) {
        // Fixes branch 9, which invoke reaches through its default case, with paddings in thirdArg
        // and the Factory sub-content in secondArg. This and the branch 8 constructor share their
        // other parameter types and differ only in whether subContent is a BinaryFunction or a
        // Factory, so overload resolution on that argument picks the branch.
        this.branch = 9;
        this.firstArg = accessory;
        this.modifier = modifier;
        this.state = sizes;
        this.thirdArg = paddings;
        this.secondArg = subContent;
        this.fourthArg = (FunctionBase) onDistanceMeasured;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Each case casts the slots back, so a slot holding the wrong type for the current branch
        // fails with ClassCastException here rather than at construction.
        switch (branch) {
            case 0: // PartsPaneKt.invokePartsPane
                // Branches 0 and 1 pass the stored changedFlags and defaultFlags unchanged,
                // together with the composer and changed arguments, and return the target's
                // result.
                return PartsPaneKt.invokePartsPane(
                        modifier,
                        (String) firstArg,
                        (PartsPaneState) state,
                        (Factory) secondArg,
                        (Factory) thirdArg,
                        (Factory) fourthArg,
                        changedFlags,
                        defaultFlags,
                        (Composer) composer,
                        (Integer) changed
                );
            case 1: // ToolsPaneKt.invokeToolsPane
                return ToolsPaneKt.invokeToolsPane(
                        modifier,
                        (String) firstArg,
                        (ToolsPaneState) state,
                        (Factory) secondArg,
                        (Factory) thirdArg,
                        (Factory) fourthArg,
                        changedFlags,
                        defaultFlags,
                        (Composer) composer,
                        (Integer) changed
                );
            case 2: // RegistrationLineKt.RegistrationLine
                // From here on the changed argument is not used; the target instead receives
                // changedFlags with bit 0 set, passed through b4_2.updateChangedFlags, so a stored
                // 4 becomes 5 before that call.
                RegistrationLineKt.RegistrationLine(
                        modifier,
                        (RegistrationLineState) firstArg,
                        (BinaryFunction) state,
                        (BundleCallback) secondArg,
                        (BundleCallback) thirdArg,
                        (BundleCallback) fourthArg,
                        (Composer) composer,
                        b4_2.updateChangedFlags(changedFlags | 1),
                        defaultFlags
                );
                return VoidResult.INSTANCE;
            case 3: // IxveNoListKt.IxveNoListView with String
                // Cases 3 and 4 call IxveNoListView overloads that differ in their second and
                // third parameters: a String then a ColumnSize here, and a ColumnSize then a List
                // in case 4.
                IxveNoListKt.IxveNoListView(
                        modifier,
                        (String) firstArg,
                        (ColumnSize) state,
                        (BundleCallback) secondArg,
                        (BinaryFunction) thirdArg,
                        (BundleCallback) fourthArg,
                        (Composer) composer,
                        b4_2.updateChangedFlags(changedFlags | 1),
                        defaultFlags
                );
                return VoidResult.INSTANCE;
            case 4: // IxveNoListKt.IxveNoListView with List
                IxveNoListKt.IxveNoListView(
                        modifier,
                        (ColumnSize) firstArg,
                        (java.util.List<?>) state,
                        (BundleCallback) secondArg,
                        (BinaryFunction) thirdArg,
                        (BundleCallback) fourthArg,
                        (Composer) composer,
                        b4_2.updateChangedFlags(changedFlags | 1),
                        defaultFlags
                );
                return VoidResult.INSTANCE;
            case 5: // BILTCardContentLayoutKt.BILTCardContentView
                BILTCardContentLayoutKt.BILTCardContentView(
                        modifier,
                        (Sizes) firstArg,
                        (Paddings) state,
                        (BinaryFunction) secondArg,
                        (BinaryFunction) thirdArg,
                        (BinaryFunction) fourthArg,
                        (Composer) composer,
                        b4_2.updateChangedFlags(changedFlags | 1),
                        defaultFlags
                );
                return VoidResult.INSTANCE;
            case 6: // BILTCardKt.BILTCard
                // thirdArg is read before secondArg to match the slots that the BILTCard
                // constructor filled.
                BILTCardKt.BILTCard(
                        modifier,
                        (CardColors) firstArg,
                        (CardShape) state,
                        (CardElevation) thirdArg,
                        (Factory) secondArg,
                        (ThreeArgFunction) fourthArg,
                        (Composer) composer,
                        b4_2.updateChangedFlags(changedFlags | 1),
                        defaultFlags
                );
                return VoidResult.INSTANCE;
            case 7: // RelatedAccessoriesKt.RelatedAccessoriesView
                RelatedAccessoriesKt.RelatedAccessoriesView(
                        modifier,
                        (java.util.List<?>) firstArg,
                        (BundleCallback) state,
                        (BinaryFunction) thirdArg,
                        (BundleCallback) fourthArg,
                        (Factory) secondArg,
                        (Composer) composer,
                        b4_2.updateChangedFlags(changedFlags | 1),
                        defaultFlags
                );
                return VoidResult.INSTANCE;
            case 8: // AccessoryItemKt.AccessoryItemView
                AccessoryItemKt.AccessoryItemView(
                        (Accessory) firstArg,
                        modifier,
                        (ItemSizes) state,
                        (ItemPaddings) secondArg,
                        (BinaryFunction) thirdArg,
                        (BundleCallback) fourthArg,
                        (Composer) composer,
                        b4_2.updateChangedFlags(changedFlags | 1),
                        defaultFlags
                );
                return VoidResult.INSTANCE;
            // Reached for branch 9 and for every other unmatched value, such as a negative branch
            // given to the shared constructor.
            default: // BookMarkableAccessoryKt.BookMarkableAccessory
                BookMarkableAccessoryKt.BookMarkableAccessory(
                        (Accessory) firstArg,
                        modifier,
                        (ItemSizes) state,
                        (ItemPaddings) thirdArg,
                        (Factory) secondArg,
                        (BundleCallback) fourthArg,
                        (Composer) composer,
                        b4_2.updateChangedFlags(changedFlags | 1),
                        defaultFlags
                );
                return VoidResult.INSTANCE;
        }
    }
}
