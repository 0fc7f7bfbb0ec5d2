// Stand-in for a Google Datatransport internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package z5;

public interface m_2 {
    void invoke(Object input);
}
