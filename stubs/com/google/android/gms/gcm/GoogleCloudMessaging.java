// Stand-in for Google's push service (GCM), which no registry here serves: only the members that the app calls.
// An install's registration id is made once and kept in its preferences.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class GoogleCloudMessaging {

    private final SharedPreferences prefs;

    private GoogleCloudMessaging(Context context) {
        prefs = context.getSharedPreferences("gcm", Context.MODE_PRIVATE);
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context);
    }

    public String register(String... senderIds) {
        String key = "regId." + String.join(",", senderIds);
        // Real GCM asks Google's servers; this keeps a random id.
        if (!prefs.contains(key)) {
            prefs.edit().putString(key, UUID.randomUUID().toString()).commit();
        }
        return prefs.getString(key, null);
    }
}
