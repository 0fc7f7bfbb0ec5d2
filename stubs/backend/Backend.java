// Stand-in for a Firebase internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package backend;

public interface Backend {
    void record(String first, String second, long number, callbacks.Callback callback);
}
