/*
 * Implements several unrelated interfaces in one class and picks each method's behaviour from the
 * integer type set at construction. Its main job is turning a settings JSON object into
 * SettingsData, filling defaults for absent keys and computing an expiry time. Other methods read
 * from a byte source in three ways and wrap component factories. They also report readiness and
 * counts for two state kinds, and create or shut down cached thread pools. Most switches send
 * every unlisted type to a default branch, so the type must match the interface in use.
 */
package app.settings;

import channel.EntryState;
import channel.NodeState;
import channel.StateInspector;

import clock.TimeSource;

import com.google.firebase.components.ComponentRegistrar;

import common.SessionSettings;

import components.Component;
import components.RegistrarProcessor;

import flags.FeatureFlags;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import transport.BufferReader;
import transport.ByteSource;
import transport.ExecutorResource;
import transport.PortSource;
import transport.TransportUtil;
import transport.VideoAdapter;

import wrappers.FactoryWrapper;

public final class SettingsJsonParser implements SettingsJsonTransform, RegistrarProcessor, StateInspector, BufferReader, VideoAdapter, PortSource, ExecutorResource
{
    // selects which variant each method implements
    public int type;

    /**
     * Type 16 makes isReady and getCount treat their argument as an EntryState.
     */
    public SettingsJsonParser() {
        type = 16;
    }

    public SettingsJsonParser(int type) {
        this.type = type;
    }

    // known types are kept, every other value falls back to 2
    public SettingsJsonParser(int type, int unused) {
        // For example, 4 stays 4 and 27 stays 27, while 6, 15 or 21 all become 2.
        this.type = type;
        if (type != 3) {
        } else {
            this.type = 3;
            return;
        }
        if (type != 4) {
            if (type != 5) {
                switch (type) {
                    case 12: {
                        this.type = 12;
                        return;
                    }
                    case 13: {
                        this.type = 13;
                        return;
                    }
                    case 14: {
                        this.type = 14;
                        return;
                    }
                    default:
                        switch (type) {
                            case 24:
                                this.type = 24;
                                break;
                            case 25:
                                this.type = 25;
                                break;
                            case 26:
                                this.type = 26;
                                break;
                            case 27:
                                this.type = 27;
                                break;
                            case 28:
                                this.type = 28;
                                break;
                            case 29:
                                this.type = 29;
                                break;
                            default:
                                this.type = 2;
                                break;
                        }
                }
            } else {
                this.type = 5;
            }
        } else {
            this.type = 4;
        }
    }

    /**
     * The argument is ignored; the instance is simply type 17.
     */
    public SettingsJsonParser(Object schemePrefix) {
        type = 17;
    }

    /**
     * Reads only max_custom_exception_events, defaulting to 8 when it is absent or not numeric;
     * the other two arguments are fixed at 4 and null.
     */
    public static SessionSettings parseSessionConfig(JSONObject settingsJson) {
        return new SessionSettings(settingsJson.optInt("max_custom_exception_events", 8), 4, null);
    }

    @Override
    public final List processComponents(ComponentRegistrar componentRegistrar) {
        List<Component> components;
        String mainLibraryName;
        ArrayList result = new ArrayList();
        FactoryWrapper wrappedFactory;
        for (Component component : (components = (List<Component>) componentRegistrar.getComponents())) {
            if ((mainLibraryName = component.name) != null) {
                wrappedFactory = new FactoryWrapper(
                    1,
                    component,
                    mainLibraryName
                );
                component = new Component(
                    mainLibraryName,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    wrappedFactory,
                    component.publishedEvents
                );
            }
            result.add(component);
        }
        return result;
    }

    @Override
    public final int readFrom(ByteSource sourceBuffer, int byteCount, Object sink, int offset)
        throws IOException {
        // Type 18 returns one unsigned byte and ignores the other arguments. Type 19 fills the
        // array and returns the next free index, e.g. offset 10 and 5 bytes give 15. Any other
        // type copies byteCount bytes to an OutputStream and returns 0.
        switch (type) {
            case 18:
                return sourceBuffer.readUnsignedByte();

            case 19:
                sourceBuffer.readInto((byte[]) sink, offset, byteCount);
                return offset + byteCount;

            default:
                sourceBuffer.copyTo((OutputStream) sink, byteCount);
                return 0;
        }
    }

    @Override
    public final void shutdownExecutor(Object wrappedExecutor) {
        // Both branches shut the executor down the same way, so the type makes no difference here.
        switch (type) {
            case 21:
                ((ExecutorService) wrappedExecutor).shutdown();
                return;

            default:
                ((ExecutorService) wrappedExecutor).shutdown();
                return;
        }
    }

    @Override
    public final boolean isReady(Object object) {
        // Type 16 casts to EntryState and every other type to NodeState, so a mismatched object
        // throws ClassCastException; getCount follows the same split.
        switch (type) {
            case 16:
                return ((EntryState) object).isReady();

            default:
                return ((NodeState) object).isReady();
        }
    }

    @Override
    public final int getPort() {
        // The port is 443 for every type.
        return 443;
    }

    @Override
    public final Object createExecutor() {
        switch (type) {
            case 21:
                return newExecutorService();
            default:
                return newExecutorService();
        }
    }

    @Override
    public final int getCount(Object object) {
        switch (type) {
            case 16:
                return ((EntryState) object).getCount();

            default:
                return ((NodeState) object).getCount();
        }
    }

    @Override
    public final SettingsData parseSettingsJson(TimeSource cachedSettingsIo, JSONObject settingsJson)
        throws JSONException {
        // Every key but features is optional: cache_duration defaults to 3600 s, the upload rate
        // to 10 per minute, the backoff base to 1.2 and the step to 60 s. A missing features
        // object throws JSONException, and settings_version is read but discarded.
        int cacheDuration;
        double odMinuteRate;
        double odBackoffBase;
        int odBackoffStepDurationSeconds;
        SessionSettings sessionConfig;
        FeatureFlags featureFlags;
        JSONObject featureJson;
        long expiresAt;
        settingsJson.optInt("settings_version", 0);
        cacheDuration = settingsJson.optInt("cache_duration", 3600);
        odMinuteRate = settingsJson.optDouble("on_demand_upload_rate_per_minute", 10.0);
        odBackoffBase = settingsJson.optDouble("on_demand_backoff_base", 1.2);
        odBackoffStepDurationSeconds = settingsJson.optInt("on_demand_backoff_step_duration_seconds", 60);
        sessionConfig = parseSessionConfig(
            settingsJson.has("session")
                ? settingsJson.getJSONObject("session")
                : new JSONObject()
        );
        featureJson = settingsJson.getJSONObject("features");
        featureFlags = new FeatureFlags(
            featureJson.optBoolean("collect_reports", true),
            featureJson.optBoolean("collect_anrs", false),
            featureJson.optBoolean("collect_build_ids", false)
        );
        if (settingsJson.has("expires_at")) {
            // optLong yields 0 when the value is not a number.
            expiresAt = settingsJson.optLong("expires_at");
        } else {
            cachedSettingsIo.getClass();
            // Without expires_at, the expiry is now plus the cache duration in ms, e.g. the 3600
            // default gives 3,600,000 ms ahead. The long cast keeps large durations from
            // overflowing int, and the clock is the system one.
            expiresAt = System.currentTimeMillis() + (
                ((long) cacheDuration) * 1000L
            );
        }
        return new SettingsData(
            expiresAt,
            sessionConfig,
            featureFlags,
            odMinuteRate,
            odBackoffBase,
            odBackoffStepDurationSeconds
        );
    }

    /**
     * Type 21 names threads grpc-default-executor-N and other types grpc-okhttp-N. Both pools are
     * cached, so threads are created on demand and reused.
     */
    public final ExecutorService newExecutorService() {
        switch (type) {
            case 21:
                return Executors.newCachedThreadPool(TransportUtil.threadFactory("grpc-default-executor-%d"));
            default:
                return Executors.newCachedThreadPool(TransportUtil.threadFactory("grpc-okhttp-%d"));
        }
    }

    @Override
    public final String toString() {
        // Types 15 and 21 have fixed labels; all others use Object's default.
        switch (type) {
            case 15:
                return "service config is unused";
            case 21:
                return "grpc-default-executor";
            default:
                return super.toString();
        }
    }
}
