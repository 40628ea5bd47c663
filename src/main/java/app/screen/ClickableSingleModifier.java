package app.screen;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.u_2;

import app.compose.ui.ComposeModifier;
import app.compose.ui.ModifierCompanion;
import app.functions.Factory;
import app.functions.ThreeArgFunction;
import app.types.Unit;
import app.ui.input.InteractionSource;

import ui.interaction.ClickIndication;
import ui.source.InteractionSourceFactory;
import ui.source.MutableInteractionHandle;

/**
 * Clickable modifier whose clicks pass through a debouncer remembered per call site, so taps less
 * than 300 ms after the previous one are dropped.
 */
public final class ClickableSingleModifier implements ThreeArgFunction {
   public final boolean enabled;
   public final String description;
   public final InteractionSource interactionSource;
   public final Factory onClick;

   public ClickableSingleModifier(boolean enabled, String description, InteractionSource interactionSource, Factory onClick) {
      this.enabled = enabled;
      this.description = description;
      this.interactionSource = interactionSource;
      this.onClick = onClick;
   }

   public final ComposeModifier invoke(ComposeModifier modifier, Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceGroup(1664231712);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1664231712, changed, -1, "com.sampleco.app.client_api.common_ui.utils.clickableSingle.<anonymous> (Utils.kt:39)");
      }

      // Remembered slots are matched by position inside their groups; these three groups must keep
      // this order.
      composerImpl.startReplaceGroup(-1771368476);
      Object remembered = composerImpl.rememberedValue();
      u_2 composerCompanion = u_2.a;
      if (remembered == composerCompanion.getEmpty()) {
         // Created once per call site, so the last event time survives recomposition.
         remembered = ClickProcessorFactoryKt.get(ProcessorKey.INSTANCE);
         composerImpl.updateRememberedValue(remembered);
      }

      final Attribute processor = (Attribute)remembered;
      composerImpl.endReplaceGroup();
      ClickIndication indication = (ClickIndication)composerImpl.consume(IndicationKt.getLocalIndication());
      composerImpl.startReplaceGroup(-1771356604);
      remembered = composerImpl.rememberedValue();
      if (remembered == composerCompanion.getEmpty()) {
         // Also created once and reused on every recomposition.
         remembered = InteractionSourceFactory.MutableInteractionSource();
         composerImpl.updateRememberedValue(remembered);
      }

      MutableInteractionHandle interactionSource = (MutableInteractionHandle)remembered;
      composerImpl.endReplaceGroup();
      composerImpl.startReplaceGroup(-1771361328);
      boolean changedInstance = composerImpl.changedInstance(processor);
      final Factory ife = this.onClick;
      // The click lambda is rebuilt only when the processor instance or onClick changes; otherwise
      // the remembered one is reused.
      boolean invalid = changedInstance | composerImpl.changed(ife);
      remembered = composerImpl.rememberedValue();
      if (invalid || remembered == composerCompanion.getEmpty()) {
         remembered = new Factory() {
            @Override
            public final Object invoke() {
               // Every click goes through the debouncer rather than calling onClick directly.
               processor.processEvent(ife);
               return Unit.INSTANCE;
            }
         };
         composerImpl.updateRememberedValue(remembered);
      }

      Factory isFastScrolling = (Factory)remembered;
      composerImpl.endReplaceGroup();
      ComposeModifier clickableModifier = ClickableKt.clickable_O2vRcR0(ModifierCompanion.INSTANCE, interactionSource, indication, this.enabled, this.description, this.interactionSource, isFastScrolling);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      composerImpl.endReplaceGroup();
      return clickableModifier;
   }

   @Override
   public Object invoke(Object modifier, Object composer, Object changed) {
      return invoke((ComposeModifier)modifier, (Composer)composer, ((Number)changed).intValue());
   }
}
