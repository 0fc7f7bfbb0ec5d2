// Stand-in for a Firestore SDK internal (gRPC call setup, not served here) that TaskCallback kinds 1/2 hold; no app job reaches it.
package firestore;

import firebase.AppOptions;
import inject.Provider;
import rpc.MetadataKey;

public class ClientMetadata implements MetadataProvider {
    public static final MetadataKey HEARTBEAT_HEADER = new MetadataKey("x-firebase-client-log-type");
    public static final MetadataKey USER_AGENT_HEADER = new MetadataKey("x-firebase-client");
    public static final MetadataKey APP_ID_HEADER = new MetadataKey("x-firebase-gmpid");
    public Provider heartBeatProvider;
    public Provider userAgentProvider;
    public AppOptions options;
}
