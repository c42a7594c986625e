package app.ui;

import E2.M0_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import q0.p_2;
import q0.t_2;

/**
 * Inflates the preference XML, attaches it, and installs the screen, optionally rooted at rootKey.
 */
public final class SettingsFragment extends p_2 {
    @Override
    public final void P(final String rootKey) {
        // get local manager and check if successful
        M0_2 localManager = this.o0;
        // A null o0 throws; the message ties this to running before super.onCreate.
        if (localManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }

        // inflate preferences
        Context styledContext = J();
        localManager.c = true;
        t_2 localInflater = new t_2(styledContext, localManager);
        XmlResourceParser parser = styledContext.getResources().getXml(2132082690);
        PreferenceGroup inflated;
        try {
            inflated = localInflater.c(parser);
        } finally {
            // Closed in finally, so the parser is released even when inflation throws.
            parser.close();
        }
        // The XML root must be a PreferenceScreen, otherwise ClassCastException.
        PreferenceScreen localScreen = (PreferenceScreen) inflated;
        Preference localPreference = localScreen;
        // attach to hierarchy and save to shared preferences
        localPreference.j(localManager);
        SharedPreferences.Editor localEditor = (SharedPreferences.Editor) localManager.f;
        if (localEditor != null) {
            // apply() writes asynchronously; nothing is written when no editor was opened.
            localEditor.apply();
        }
        localManager.c = false;

        if (rootKey != null) {
            localPreference = localScreen.w(rootKey);
            // A lookup result that is not a PreferenceScreen, including null, throws with the key
            // in the message.
            if (!(localPreference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException(
                        "Preference object with key " + rootKey + " is not a PreferenceScreen");
            }
        }
        PreferenceScreen preferenceScreen = (PreferenceScreen) localPreference;

        localManager = this.o0;
        PreferenceGroup currentPreferenceScreen = (PreferenceScreen) localManager.g;
        // Installing the same screen again does nothing. A different one first calls m() on the
        // old screen.
        if (preferenceScreen != currentPreferenceScreen) {
            if (currentPreferenceScreen != null) {
                currentPreferenceScreen.m();
            }
            localManager.g = preferenceScreen;
            if (preferenceScreen != null) {
                q0_3 = true;
                if (r0) {
                    Handler localHandler = this.t0;
                    // At most one message 1 stays queued, so repeated calls do not post
                    // duplicates.
                    if (!localHandler.hasMessages(1)) {
                        localHandler.obtainMessage(1).sendToTarget();
                    }
                }
            }
        }

    }
}
