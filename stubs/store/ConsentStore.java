// Stand-in for the Firebase consent store: holds nothing.
package store;

public final class ConsentStore {
}
