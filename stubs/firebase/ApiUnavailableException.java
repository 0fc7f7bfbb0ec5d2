// Stand-in for a Firestore SDK internal (gRPC call setup, not served here) that TaskCallback kinds 1/2 hold; no app job reaches it.
package firebase;

/** An optional Firebase API (Auth, App Check) that is not there. */
public class ApiUnavailableException extends Exception {
}
