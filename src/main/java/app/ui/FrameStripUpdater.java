/*
 * Coroutine body that runs on the main dispatcher after ExtractFramesTask finishes. It swaps the
 * new thumbnail strip into the sheet's trim-frames container.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ads.ui.PlayerLayout;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

// Replaces the sheet's bottom frame content with the finished thumbnail strip.
public final class FrameStripUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrimPlayerSheet sheet;
    /**
     * Fully built horizontal row of frame images, owned by this coroutine until it is added to the
     * layout.
     */
    public final LinearLayout strip;

    public FrameStripUpdater(TrimPlayerSheet sheet, LinearLayout strip, Continuation completion) {
        super(2, completion);
        this.sheet = sheet;
        this.strip = strip;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FrameStripUpdater(this.sheet, this.strip, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FrameStripUpdater) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so the swap below is skipped.
        ResultKt.throwOnFailure(result);
        TrimPlayerSheet sheet = this.sheet;
        // binding is assigned elsewhere in the sheet. If it is still unset, Kotlin's helper throws
        // instead of continuing.
        PlayerLayout binding = sheet.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Clearing first means a new strip replaces an earlier one rather than stacking beside it.
        binding.getExoTrimFrames().removeAllViews();
        PlayerLayout bindingForAdd = sheet.binding;
        if (bindingForAdd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The strip keeps the exact pixel size given when it was created.
        bindingForAdd.getExoTrimFrames().addView(this.strip);
        return Unit.INSTANCE;
    }
}
