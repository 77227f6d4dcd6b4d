package app;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;

import b.b.k.u;

/**
 * Applies the theme stored under "dark_theme" (0 light, 1 dark, 2 auto) as the app's night mode.
 */
public final class ThemeHelper {

    public static final int[] NIGHT_MODES = {
            AppCompatDelegate.MODE_NIGHT_NO,
            AppCompatDelegate.MODE_NIGHT_YES,
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    };

    public static void applyTheme(Activity activity) {
        AppCompatDelegate.setDefaultNightMode(NIGHT_MODES[u.getThemeIndex(activity)]);
    }
}
