package callbacks;

/** A callback that holds the activity it acts on. */
public interface ActivityCallback {
}
