// Stand-in for a Google Datatransport internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package sql;

public class StatementOperation {
    public StatementOperation(store.EventStore store, String update, String count, int kind) {
    }
}
