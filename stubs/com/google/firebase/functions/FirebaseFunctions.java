// Stand-in for Cloud Functions for Firebase (not served here): serves the app's callables locally.
package com.google.firebase.functions;

import java.util.ArrayList;
import java.util.List;

public class FirebaseFunctions {
    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();
    /** Every call the local backend served: the name, then the data sent. */
    public final List<Object[]> served = new ArrayList<>();

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }
}
