// Stand-in for a Firestore SDK internal (gRPC call setup, not served here) that TaskCallback kinds 1/2 hold; no app job reaches it.
package firestore;

import rpc.MetadataKey;

public final class CallCredentials {
    public static final MetadataKey AUTHORIZATION_HEADER = new MetadataKey("authorization");
    public static final MetadataKey APP_CHECK_HEADER = new MetadataKey("x-firebase-appcheck");
}
