package app.ui;

import app.compress.CompressActions;
import com.welvilia.purepixel.CompressActivity;
import ic.f_2;
import z5.y_2;

public final class CompressTask extends f_2 {
    public final int mode;

    public final CompressActivity activity;

    public CompressTask(int mode, CompressActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void l() {

        // Mode 0 runs compressAll; every other value, including negative ones, runs
        // compressSelected.
        switch (mode){

            case 0: CompressActions.compressAll(activity);break;
            default: CompressActions.compressSelected(activity);break;

        }

    }

    @Override
    public void m(y_2 result) {

        // Same dispatch as above, so both overrides perform the identical action for a given mode.
        switch (mode){

            case 0: CompressActions.compressAll(activity);break;
            default: CompressActions.compressSelected(activity);break;

        }

    }
}
