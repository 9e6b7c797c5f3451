package com.ixdalio.qx;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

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
        assertEquals("com.ixdalio.app.zyjnts.shan", context.getPackageName());
    }
}
