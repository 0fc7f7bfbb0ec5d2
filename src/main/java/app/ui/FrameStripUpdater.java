package app.ui;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ads.ui.PlayerLayout;

import continuations.Completion;
import functions.TwoArgFunction;
import lang.Checks;
import lang.SuspendBlock;
import results.ResultChecks;
import units.UnitValue;

// Replaces the sheet's bottom frame content with the finished thumbnail strip.
public final class FrameStripUpdater extends SuspendBlock implements TwoArgFunction {
    public final TrimPlayerSheet sheet;
    public final LinearLayout strip;

    /**
     * Arity 2 matches the two-argument invoke. The completion may be null, as when
     * ExtractFramesTask launches this.
     */
    public FrameStripUpdater(TrimPlayerSheet sheet, LinearLayout strip, Completion completion) {
        super(2, completion);
        this.sheet = sheet;
        this.strip = strip;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        // Each start gets a fresh copy bound to the new completion; the value argument is not
        // used.
        return new FrameStripUpdater(this.sheet, this.strip, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FrameStripUpdater) create(scope, (Completion) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any view is touched.
        ResultChecks.throwIfFailure(result);
        // The frame is cleared first, so running this again leaves only the new strip in it.
        TrimPlayerSheet sheet = this.sheet;
        PlayerLayout binding = sheet.binding;
        if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        ((FrameLayout) binding.bottomFrame).removeAllViews();
        PlayerLayout binding2 = sheet.binding;
        if (binding2 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        ((FrameLayout) binding2.bottomFrame).addView(this.strip);
        return UnitValue.INSTANCE;
    }
}
