// Stand-in for a Firebase Installations internal (not served here) that only InstallationTask, itself SDK code no job reaches, uses.
package app.installations;

public class InstallationException extends Exception {
}
