/*
 * Declares the single operation that turns a settings JSON object into SettingsData.
 */
package app.settings;

import clock.TimeSource;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsJsonTransform
{
    SettingsData parseSettingsJson(TimeSource cachedSettingsIo, JSONObject settingsJson)
        throws JSONException;
}
