package com.sollevan.ok;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void appNameComesFromTheLinkedResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Customer Club", app.getString(R.string.app_name));
    }
}
