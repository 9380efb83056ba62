/*
 * Calls a_2 with known values and asserts what its other calls return. Two values are set under
 * "app", a bundle named "plan" is passed in, and a screen pair and a defaults bundle are given.
 * The reads expect {plan=free} for "pl" with false, two entries for "" with true, and one bundle
 * named "plan" for "p".
 */
package com.google.android.gms.measurement.a;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    @Test
    public void whatACallerSetsComesBackThroughItsReads() {
        a_2 measurement = a_2.a(RuntimeEnvironment.getApplication(), "instance", "gmp-app", "app", null);
        measurement.a("app", "plan", "free");
        measurement.a("app", "_internal", 1);
        Bundle property = new Bundle();
        property.putString("name", "plan");
        measurement.a(property);
        measurement.a((Activity) null, "Search", "MainActivity");
        Bundle defaults = new Bundle();
        defaults.putString("lang", "sv");
        measurement.c(defaults);

        assertEquals(Map.of("plan", "free"), measurement.a("app", "pl", false));
        assertEquals(2, measurement.a("app", "", true).size());
        assertEquals("plan", measurement.a("app", "p").get(0).getString("name"));
        // After this call with "plan", the read by "p" returns no bundles.
        measurement.b("plan", null, null);
        assertEquals(0, measurement.a("app", "p").size());
        assertEquals("Search", measurement.c());
        assertEquals("MainActivity", measurement.d());
        assertEquals("sv", measurement.b(new Bundle()).getString("lang"));
        // The three ids given at creation are returned in the same order.
        assertEquals("instance gmp-app app", measurement.a() + " " + measurement.b() + " " + measurement.f());
    }
}
