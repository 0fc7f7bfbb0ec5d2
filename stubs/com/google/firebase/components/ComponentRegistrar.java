// Stand-in for a firebase-common component internal (not served here) that only SettingsJsonParser, SDK code no job reaches, uses.
package com.google.firebase.components;

import java.util.List;

import components.Component;

public interface ComponentRegistrar {
    List<Component> getComponents();
}
