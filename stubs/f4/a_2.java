// Stand-in for a Google Datatransport internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package f4;

public class a_2 {
    public static int a(t3.c_2 priority) {
        return 0;
    }
}
