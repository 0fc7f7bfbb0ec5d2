// Stand-in for a Google Datatransport internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package transport;

public class TransportContext extends w3.i_2 {
}
