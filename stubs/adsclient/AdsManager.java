// Stand-in for Google Mobile Ads' settings manager: keeps what it is given.
package adsclient;

import java.util.ArrayList;
import java.util.List;

public final class AdsManager {
    public final List<InitCallback> initListeners = new ArrayList<>();
    public Object adapterFactory;
    public RequestConfigParcel requestConfig;

    public void addInitListener(InitCallback callback) {
        initListeners.add(callback);
    }

    public void setAdapterFactory(Object factory) {
        adapterFactory = factory;
    }

    public void setRequestConfig(RequestConfigParcel config) {
        requestConfig = config;
    }
}
