// Stand-in for a Google Datatransport internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package store;

public class EventStore {
    public void inTransaction(Object operation) {
    }

    public static String toIdList(Iterable<?> ids) {
        return null;
    }
}
