// Stand-in for a Firebase Installations internal (not served here) that only InstallationTask, itself SDK code no job reaches, uses.
package util;

public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static Object cast(Object o) {
        return o;
    }
}
