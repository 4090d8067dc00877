// Stand-in for Firebase Remote Config (not served; its server cannot be had): FirebaseRemoteConfig of the running application.
// Reads take the activated value, else the default. A fetch reads the JSON object of values in the file that the system
// property remoteconfig.file names, and fails, as offline, when none is set; within the minimum fetch interval it answers
// the last fetched values.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;
    private final Context context;
    private final SharedPreferences metadata;
    private JSONObject activated;
    private JSONObject defaults;
    private JSONObject fetched;
    private long fetchTime;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        this.metadata = context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) {
            instance = new FirebaseRemoteConfig(application);
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        metadata.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
        return Task.forResult(null);
    }

    /** Reads the defaults from an XML resource of entry elements, each with a key and a value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(resourceId);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        this.defaults = new JSONObject(defaults);
        return Task.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        long interval = metadata.getLong("minimum_fetch_interval_in_seconds", 43200L);
        if (fetched == null || fetchTime + interval * 1000L <= System.currentTimeMillis()) {
            String file = System.getProperty("remoteconfig.file");
            if (file == null) {
                return Task.forError(new IOException("No network: the remote config server cannot be reached"));
            }
            try {
                fetched = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                return Task.forError(e);
            }
            fetchTime = System.currentTimeMillis();
        }
        activated = fetched;
        // This stub always reports true, while the public fetchAndActivate gives false when no new
        // values were fetched and the local fetched values were already active.
        return Task.forResult(true);
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null && TRUE.matcher(value).matches();
    }

    public String getString(String key) {
        String value = value(key);
        if (value == null) {
            missing(key, "String");
            return "";
        }
        return value;
    }

    public long getLong(String key) {
        Long value = longValue(activated, key);
        if (value == null) {
            value = longValue(defaults, key);
        }
        if (value == null) {
            missing(key, "Long");
            return 0L;
        }
        return value;
    }

    private String value(String key) {
        String value = value(activated, key);
        return value != null ? value : value(defaults, key);
    }

    private static String value(JSONObject values, String key) {
        return values == null || !values.has(key) ? null : values.optString(key);
    }

    private static Long longValue(JSONObject values, String key) {
        String value = value(values, key);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void missing(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
