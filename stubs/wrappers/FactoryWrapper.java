// Stand-in for a firebase-common component internal (not served here) that only SettingsJsonParser, SDK code no job reaches, uses.
// A component factory kept together with its component's library name.
package wrappers;

import components.Component;

public class FactoryWrapper {
    public final int kind;
    public final Component component;
    public final String name;

    public FactoryWrapper(int kind, Component component, String name) {
        this.kind = kind;
        this.component = component;
        this.name = name;
    }
}
