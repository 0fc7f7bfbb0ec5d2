// Stand-in for a Google Mobile Ads internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package pipeline;

public enum BuildUrlStageFactory {
    INSTANCE
}
