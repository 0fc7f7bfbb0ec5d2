package app.ui;

import com.welvilia.purepixel.ActivateWhatsAppActivity;
import com.welvilia.purepixel.CompressActivity;
import com.welvilia.purepixel.DefaultSettingsActivity;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin function to a Task success listener. Every action forwards the result unchanged;
 * action only decides which class constant is read, so all values behave the same.
 */
public final class SuccessCallback implements OnSuccessListener<Object> {
    public final int action;
    public final Function1 callback;

    public SuccessCallback(Function1 function1, int i) {
        this.action = i;
        this.callback = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        int action = this.action;
        Function1 callback = this.callback;
        switch (action) {
            case 0: {
                int i = ActivateWhatsAppActivity.REQUEST_CODE;
                // A null callback throws here before anything is invoked.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 1: {
                int i = CompressActivity.defaultValue;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 2: {
                int i = CompressActivity.defaultValue;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 3: {
                int i = CompressActivity.defaultValue;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            default: {
                int i = DefaultSettingsActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }
}
