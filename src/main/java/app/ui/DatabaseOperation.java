/*
 * Three callback roles share one class, and which one runs depends on the interface method called.
 * The FFmpegKit statistics role turns encoded time into a per-clip percentage for the UI. The
 * database role either deletes old events or upserts a transport context's next request time. The
 * payload and value fields change meaning with the role: activity and total duration for
 * statistics, event store or transport context and a millisecond value for the database step.
 */
package app.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import com.welvilia.purepixel.CompressActivity;

/**
 * Three roles: apply(Statistics) reports clip progress, apply(Object) runs a database step chosen by
 * kind, and invoke() is a no-op.
 */
public final class DatabaseOperation implements StatisticsCallback, c4.i_2, z5.m_2 {
    public final int kind;
    public final Object payload;
    public final long value;

    public DatabaseOperation(Object payload, long value, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.value = value;
    }

    // Reports the progress of the current clip in percent
    @Override
    public void apply(Statistics event) {
            CompressActivity compressActivity = (CompressActivity) payload;
            int clipIndex = compressActivity.clipIndex;
            int lastClipIndex = compressActivity.clipCount - 1;
            long clipDurationMs = compressActivity.clipDurationMs;
            long margin = 5;
            long percent = 100;
            // Each clip except the last counts as clipDurationMs minus 5, and the last clip gets
            // the rest of value. For example, with value 28000, clipDurationMs 10000 and clipCount
            // 3, clips 0 and 1 use 9995 and clip 2 uses 28000 − 9995×2 = 8010.
            long totalDuration = clipIndex == lastClipIndex ? value - ((clipDurationMs - margin) * lastClipIndex) : clipDurationMs - margin;
        // With the last clip above, a statistics time of 4005 gives 4005×100/8010 = 50. A
        // totalDuration of 0 would make this long division throw an ArithmeticException.
        long progress = ((long) event.getTime() * percent) / totalDuration;
            if (clipIndex < compressActivity.progressViews.size()) {
                // The update is posted to the UI thread, and only when a progress view exists at
                // the current clip index.
                compressActivity.runOnUiThread(new DelayedAction(compressActivity, progress, 0));
            }
    }

    // Kind 1 purges events older than the value; otherwise the value is stored as the next request time
    @Override
    public Object apply(Object input) {
            SQLiteDatabase db = (SQLiteDatabase) input;
            long millis = this.value;
            Object param = this.payload;
            switch (this.kind) {
                case 1: {
                    c4.k_2 eventStore = (c4.k_2) param;
                    eventStore.getClass();
                    String[] args = new String[]{String.valueOf(millis)};
                    // The per-transport counts are read before the delete, because the same rows
                    // no longer exist afterwards.
                    c4.k_2.L(db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args), new c4.f_2(eventStore, 1));
                    // The number of deleted rows is returned boxed as the result.
                    return db.delete("events", "timestamp_ms < ?", args);
                }
                default: {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("next_request_ms", Long.valueOf(millis));
                    String table = "transport_contexts";
                    String whereClause = "backend_name = ? and priority = ?";
                    String[] contextArgs = new String[2];
                    w3.i_2 transportContext = (w3.i_2) param;
                    contextArgs[0] = transportContext.a;
                    t3.c_2 priority = transportContext.c;
                    contextArgs[1] = String.valueOf(f4.a_2.a(priority));
                    // If no row matches the backend name and priority, the same values plus those
                    // two keys are inserted, so the step acts as an upsert.
                    if (((long) db.update(table, contentValues, whereClause, contextArgs)) < 1) {
                        contentValues.put("backend_name", transportContext.a);
                        contentValues.put("priority", Integer.valueOf(f4.a_2.a(priority)));
                        db.insert(table, null, contentValues);
                    }
                    return null;
                }
            }
    }

    @Override
    public void invoke(Object $this$databaseWriter) {
            ((h4.c_2) $this$databaseWriter).getClass();
    }

    /**
     * Kind 2 sends apply(Object) to the default branch, which is the next_request_ms upsert.
     */
    public DatabaseOperation(long value, w3.i_2 transportContext) {
        this.kind = 2;
        this.value = value;
        this.payload = transportContext;
    }
}
