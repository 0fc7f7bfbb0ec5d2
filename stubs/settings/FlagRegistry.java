// Stand-in for a Google Mobile Ads internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package settings;

public class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public final java.util.Map<Object, Object> values = new java.util.HashMap<>();
}
