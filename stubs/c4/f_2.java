// Stand-in for a Google Datatransport internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package c4;

public class f_2 {
    public f_2(k_2 store, int kind) {
    }
}
