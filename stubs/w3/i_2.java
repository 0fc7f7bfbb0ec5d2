// Stand-in for a Google Datatransport internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package w3;

public class i_2 {
    public String a;
    public t3.c_2 c;
}
