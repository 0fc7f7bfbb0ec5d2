// Stand-in for Cloud Functions for Firebase: the send callables check that every named part was
// uploaded to the Storage stand-in's tmp/ (the caller drops ".mp4"; the name's last segment counts)
// and answer with the objects found.
package com.google.firebase.functions;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import org.json.JSONArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpsCallableReference {
    private final FirebaseFunctions functions;
    private final String name;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        TaskCompletionSource<HttpsCallableResult> source = new TaskCompletionSource<>();
        // No request is sent: the answer is computed in this process and posted to the main
        // thread, where a real callable calls the deployed function.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(new HttpsCallableResult(serve(data)));
            } catch (FirebaseFunctionsException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private List<String> serve(Object data) throws FirebaseFunctionsException {
        // Only these two names are answered; any other name fails with NOT_FOUND.
        if (!name.equals("sendWhatsAppVideos") && !name.equals("sendVideos")) {
            throw new FirebaseFunctionsException("No function " + name, FirebaseFunctionsException.Code.NOT_FOUND, null);
        }
        Object names = data instanceof Map ? ((Map<?, ?>) data).get("filenames") : null;
        if (!(names instanceof JSONArray) || ((JSONArray) names).length() == 0) {
            throw new FirebaseFunctionsException("filenames missing", FirebaseFunctionsException.Code.INVALID_ARGUMENT, data);
        }
        List<String> found = new ArrayList<>();
        JSONArray list = (JSONArray) names;
        for (int i = 0; i < list.length(); i++) {
            String file = "tmp/" + new File(list.optString(i)).getName() + ".mp4";
            StorageReference ref = FirebaseStorage.getInstance().getReference().child(file);
            if (!ref.localFile.isFile()) {
                throw new FirebaseFunctionsException("Not uploaded: " + file, FirebaseFunctionsException.Code.NOT_FOUND, file);
            }
            found.add(file);
        }
        functions.served.add(new Object[] {name, data});
        return found;
    }
}
