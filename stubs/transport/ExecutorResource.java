// Stand-in for a gRPC transport internal (not served here) that only SettingsJsonParser, SDK code no job reaches, uses.
package transport;

public interface ExecutorResource {
    Object createExecutor();

    void shutdownExecutor(Object executor);
}
