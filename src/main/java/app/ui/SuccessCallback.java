/*
 * Wraps a Kotlin Function1 as a Tasks API OnSuccessListener so a Task result can be passed to it;
 * ActionClickListener uses it with action 0 to deliver a Firestore add result to a SuccessHandler.
 */
package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin function to a Task success listener. Every action forwards the result unchanged;
 * the branches chosen by action are identical, so all values behave the same.
 */
public final class SuccessCallback implements OnSuccessListener<Object> {
    public final int action;
    /**
     * Invoked once per onSuccess call with the task result, which is null for tasks whose result
     * type is Void.
     */
    public final Function1 callback;

    public SuccessCallback(Function1 callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        int action = this.action;
        Function1 callback = this.callback;
        switch (action) {
            case 0: {
                // checkNotNullParameter throws NullPointerException when no function was supplied,
                // before anything is invoked.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                return;
            }
        }
    }
}
