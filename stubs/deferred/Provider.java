// Stand-in for a Firebase internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package deferred;

public interface Provider {
    Object get();
}
