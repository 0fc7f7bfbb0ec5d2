// Stand-in for a Google Mobile Ads SDK internal that AdWebViewClient's ad kinds (!= 0) compile against; no app job reaches it.
package app.ads.error;

/** An ad error: its code, message and cause. */
public final class AdErrors {
    public final int code;
    public final String message;
    public final Object cause;

    private AdErrors(int code, String message, Object cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public static AdErrors create(int code, String message, Object cause) {
        return new AdErrors(code, message, cause);
    }
}
