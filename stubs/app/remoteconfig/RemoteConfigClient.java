/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (Remote Config is not served here).
 * There is no config server: the values are the in-app defaults set from an XML resource
 * (<defaultsMap><entry><key/><value/></entry>...), and fetchAndActivate completes at once with
 * false (nothing new was activated). Its work runs on the calling thread.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Keeps one client per Firebase app name, each holding the string defaults parsed from the XML
 * resource in a map that getBoolean reads.
 */
public class RemoteConfigClient {
    private static final Map<String, RemoteConfigClient> instances = new HashMap<>();

    public final Executor executor = Runnable::run;
    public RemoteConfigOptions settings;
    private final Context context;
    private final Map<String, String> values = new HashMap<>();

    private RemoteConfigClient(Context context) {
        this.context = context;
    }

    public static synchronized RemoteConfigClient getInstance(FirebaseApp app) {
        RemoteConfigClient client = instances.get(app.getName());
        if (client == null) {
            client = new RemoteConfigClient(app.getApplicationContext());
            instances.put(app.getName(), client);
        }
        return client;
    }

    public void setDefaultsFromXml(int resourceId) {
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) {
                        values.put(key, value);
                        key = value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public boolean getBoolean(String key) {
        String value = values.get(key);
        return value != null && value.trim().toLowerCase().matches("1|true|t|yes|y|on");
    }
}
