/*
 * Bundles several unrelated callbacks in one class, where the three Object fields and delayMillis
 * mean something different to each interface method. execute reads them as a runtime context,
 * event ids and transport context. apply reads a compress activity, output path and whatsapp
 * string, save reads two strings, a number and a callback, and schedule reads an executor, a task
 * and a time unit. kind is read only by schedule, so each caller must call just the method that
 * matches how the object was built.
 */
package app.ui;

import android.util.Log;

import com.welvilia.purepixel.CompressActivity;
import com.google.android.gms.internal.ads.xd1;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.Factory;
import callbacks.Callback;
import deferred.Action;
import deferred.Provider;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import executors.CallableTask;
import executors.FutureScheduler;
import executors.RunnableTask;
import executors.ScheduledExecutor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import runtime.RuntimeContext;
import sql.StatementOperation;
import store.EventStore;
import sync.Job;
import time.Clock;
import transport.TransportContext;

public final class MultiTask implements FFmpegSessionCompleteCallback, Job, FutureScheduler, Action {
    public final int kind;
    public final Object source;
    public final Object items;
    public final long delayMillis;
    public final Object extra;

    /**
     * General constructor: every field is cast on use, so the argument types must match the method
     * that will be called.
     */
    public MultiTask(int kind, long delayMillis, Object source, Object items, Object extra) {
        this.kind = kind;
        this.source = source;
        this.items = items;
        this.delayMillis = delayMillis;
        this.extra = extra;
    }

    @Override
    public final Object execute() {
        RuntimeContext context = (RuntimeContext) source;
        Iterable iterable = (Iterable) items;
        TransportContext transportContext = (TransportContext) extra;

        EventStore eventStore = (EventStore) context.eventStore;
        // getClass() acts as a null check; a missing event store throws NullPointerException here.
        eventStore.getClass();
        // The attempt update runs only when at least one event id is given; in the same operation,
        // events with 16 or more attempts are counted per transport name.
        if (iterable.iterator().hasNext()) {
            eventStore.inTransaction(new StatementOperation(eventStore, "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventStore.toIdList(iterable), "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", 2));
        }
        // The next time is the clock's current time plus delayMillis (for example 1000 + 500 =
        // 1500). It is passed with the transport context to a second transaction that runs after
        // the attempt update.
        long nextTime = ((Clock) context.clock).getTime() + delayMillis;

        eventStore.inTransaction(new DatabaseOperation(nextTime, transportContext));
        return null;
    }

    @Override
    public final void apply(FFmpegSession session) {
        CompressActivity activity = (CompressActivity) source;
        String path = (String) items;
        // delayMillis carries the video duration here and is passed unchanged to the upload task.
        long duration = this.delayMillis;
        String whatsapp = (String) extra;

        Intrinsics.checkNotNullParameter(whatsapp, "$whatsapp");

        ReturnCode returnCode = session.getReturnCode();
        // Only return code 0 starts UploadCompressedVideos on the main dispatcher; a null or
        // nonzero code is just logged.
        if (returnCode != null && returnCode.getValue() == 0) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadCompressedVideos(activity, path, duration, whatsapp, null));
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Something went Wrong: ");
            sb.append(session.getReturnCode());
            Log.d("PureStatus", sb.toString());
        }
    }

    @Override
    public final void save(Provider provider) {
        String first = (String) this.items;
        String second = (String) this.extra;
        long number = this.delayMillis;

        // Passes the fields unchanged to the Backend obtained from the provider, with the callback
        // last.
        Callback callback = (Callback) this.source;
        ((Backend) ((Factory) provider.get())).record(first, second, number, callback);
    }

    @Override
    public final ScheduledFuture schedule(xd1 context) {
        // kind 2 wraps a Callable in a CallableTask, and every other kind wraps a Runnable in a
        // RunnableTask; both are scheduled on the executor's delegate after delayMillis in the
        // given unit.
        switch (this.kind) {
            case 2: {
                ScheduledExecutor scheduledExecutor = (ScheduledExecutor) source;
                Callable callable = (Callable) items;
                TimeUnit unit = (TimeUnit) extra;

                scheduledExecutor.getClass();
                CallableTask task = new CallableTask(scheduledExecutor, callable, context);
                return scheduledExecutor.delegate.schedule(task, delayMillis, unit);
            }
            default: {
                ScheduledExecutor runnableExecutor = (ScheduledExecutor) source;
                Runnable runnable = (Runnable) items;
                TimeUnit runnableUnit = (TimeUnit) extra;

                runnableExecutor.getClass();
                RunnableTask runnableTask = new RunnableTask(runnableExecutor, runnable, context, 2);
                return runnableExecutor.delegate.schedule(runnableTask, delayMillis, runnableUnit);
            }
        }
    }

    /**
     * Builds the execute form with kind 1; here the delay is the last argument.
     */
    public MultiTask(RuntimeContext runtimeContext, Iterable iterable, TransportContext transportContext, long delayMillis) {
        this.kind = 1;
        this.source = runtimeContext;
        this.items = iterable;
        this.extra = transportContext;
        this.delayMillis = delayMillis;
    }

    /**
     * Builds the save form with kind 4, storing the callback in source.
     */
    public MultiTask(String first, String second, long number, Callback callback) {
        this.kind = 4;
        this.items = first;
        this.extra = second;
        this.delayMillis = number;
        this.source = callback;
    }
}
