/*
 * Checks under Robolectric that the app's linked resources and manifest agree with the code. It
 * checks that an R id resolves to its entry name, that the package name is the application's own,
 * and that every manifest activity's theme carries the AppCompat attributes with windowActionBar
 * turned off.
 */
package com.ixdalio.qx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The linked resource table carries the ids that the project's R classes name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void resourcesResolveUnderTheirRJavaIds() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("app_name", context.getResources().getResourceEntryName(R.string.app_name));
        // The package name is the application id, which is not the package that holds the R
        // classes.
        assertEquals("com.ixdalio.app.zyjnts.shan", context.getPackageName());
    }

    /** AppCompatActivity needs a Theme.AppCompat descendant; the activities set their own Toolbar. */
    @Test
    public void everyManifestActivityThemeIsAnAppCompatThemeWithoutActionBar() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Keeps the loop below from passing with no activities to check.
        assertTrue(activities.length > 0);
        for (ActivityInfo info : activities) {
            Resources.Theme theme = context.getResources().newTheme();
            theme.applyStyle(info.getThemeResource(), true);
            TypedArray a = theme.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
            // hasValue fails for a theme that defines no AppCompat windowActionBar; without it,
            // the default true on the next line would hide that case.
            assertTrue(info.name, a.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar));
            assertFalse(info.name, a.getBoolean(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar, true));
            a.recycle();
        }
    }
}
