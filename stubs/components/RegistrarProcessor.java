// Stand-in for a firebase-common component internal (not served here) that only SettingsJsonParser, SDK code no job reaches, uses.
package components;

import java.util.List;

import com.google.firebase.components.ComponentRegistrar;

public interface RegistrarProcessor {
    List processComponents(ComponentRegistrar registrar);
}
