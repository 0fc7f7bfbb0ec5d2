// Stand-in for a Firestore SDK internal (gRPC call setup, not served here) that TaskCallback kinds 1/2 hold; no app job reaches it.
package firestore;

import rpc.MetadataKey;

public class CallProvider {
    public static final MetadataKey API_CLIENT_HEADER = new MetadataKey("x-goog-api-client");
    public static final MetadataKey RESOURCE_PREFIX_HEADER = new MetadataKey("google-cloud-resource-prefix");
    public static final MetadataKey REQUEST_PARAMS_HEADER = new MetadataKey("x-goog-request-params");
    public static final String CLIENT_LANGUAGE = "gl-java/";
    public String resourcePrefix = "";
    public MetadataProvider metadataProvider;
}
