// Stand-in for a Firestore SDK internal (gRPC call setup, not served here) that TaskCallback kinds 1/2 hold; no app job reaches it.
package rpc;

import java.util.LinkedHashMap;
import java.util.Map;

/** The headers of one call. */
public final class Headers {
    public final Map<String, String> values = new LinkedHashMap<>();

    public void put(MetadataKey key, String value) {
        values.put(key.name, value);
    }
}
