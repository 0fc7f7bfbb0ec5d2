package app.datastore;

import android.util.Log;

import app.common.GlobalVariable;
import app.ui.CompressTaskListener;

import com.welvilia.purepixel.CompressActivity;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Success of the one upload when the video has a single part: sends it with the caption, as
 * VideoUploadCallback does once every part of a longer video is uploaded.
 */
public final class SingleUploadCallback implements Function1<Object, Unit> {
    public final CompressActivity activity;
    public final ArrayList<String> paths;
    public final String number;
    public final int kind;

    public SingleUploadCallback(CompressActivity activity, ArrayList<String> paths, String number, int kind) {
        this.activity = activity;
        this.paths = paths;
        this.number = number;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object snapshot) {
        String path = paths.get(0);
        // The name goes without its ".mp4", as for several parts.
        JSONArray filenames = new JSONArray().put(path.substring(0, path.length() - 4));
        Log.d("PureStatus", filenames.toString());
        HashMap<String, Object> data = new HashMap<>();
        data.put("number", number);
        data.put("filenames", filenames);
        data.put("caption", activity.inputValue);
        GlobalVariable.functions.getHttpsCallable(GlobalVariable.useUsConfig ? "sendVideos" : "sendWhatsAppVideos")
                .call(data).addOnCompleteListener(new CompressTaskListener(0, activity));
        return Unit.INSTANCE;
    }
}
