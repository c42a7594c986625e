package app.ui;

import androidx.preference.PreferenceManager;

import android.content.Context;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import android.os.Bundle;
import androidx.preference.PreferenceFragmentCompat;

import com.qualano.alessio.livewallpapers4d.R;

/**
 * Inflates the preference XML, attaches it, and installs the screen, optionally rooted at rootKey.
 */
public final class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public final void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
        // get local manager and check if successful
        PreferenceManager localManager = getPreferenceManager();
        // A null manager throws; the message ties this to running before super.onCreate.
        if (localManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }

        // inflate preferences
        Context styledContext = requireContext();
        // attach to hierarchy and save to shared preferences
        PreferenceGroup inflated = localManager.inflateFromResource(styledContext, R.xml.preferences, null);
        // The XML root must be a PreferenceScreen, otherwise ClassCastException.
        PreferenceScreen localScreen = (PreferenceScreen) inflated;
        Preference localPreference = localScreen;

        if (rootKey != null) {
            localPreference = localScreen.findPreference(rootKey);
            // A lookup result that is not a PreferenceScreen, including null, throws with the key
            // in the message.
            if (!(localPreference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException(
                        "Preference object with key " + rootKey + " is not a PreferenceScreen");
            }
        }
        PreferenceScreen preferenceScreen = (PreferenceScreen) localPreference;

        PreferenceGroup currentPreferenceScreen = getPreferenceScreen();
        // Installing the same screen again does nothing.
        if (preferenceScreen != currentPreferenceScreen) {
            setPreferenceScreen(preferenceScreen);
        }

    }
}
