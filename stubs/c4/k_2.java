// Stand-in for a Google Datatransport internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package c4;

public class k_2 {

    public static Object L(android.database.Cursor cursor, f_2 reader) {
        return null;
    }
}
