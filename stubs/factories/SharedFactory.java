// Stand-in for a Google Mobile Ads internal factory (not served here); only its shape, for SDK code the app's jobs never reach.
package factories;

public enum SharedFactory {
    INSTANCE
}
