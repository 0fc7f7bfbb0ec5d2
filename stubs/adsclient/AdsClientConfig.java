// Stand-in for Google Mobile Ads' flag values: every flag reads false.
package adsclient;

import java.util.HashMap;
import java.util.Map;

public final class AdsClientConfig {
    public static final AdsClientConfig instance = new AdsClientConfig();
    public final Map<Object, Object> flagValues = new HashMap<Object, Object>() {
        @Override
        public Object get(Object key) {
            Object value = super.get(key);
            return value == null ? Boolean.FALSE : value;
        }
    };
}
