// Stand-in for a Firebase Installations internal (not served here) that only InstallationTask, itself SDK code no job reaches, uses.
package entries;

public class InstallationEntry {
    public String id;
    public RegistrationStatus status = RegistrationStatus.NOT_GENERATED;
}
