// Stand-in for a gRPC transport internal (not served here) that only SettingsJsonParser, SDK code no job reaches, uses.
package transport;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class TransportUtil {
    private TransportUtil() {
    }

    /** Daemon threads named by the format with a running number, e.g. "grpc-okhttp-%d". */
    public static ThreadFactory threadFactory(String nameFormat) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, String.format(nameFormat, count.getAndIncrement()));
            thread.setDaemon(true);
            return thread;
        };
    }
}
