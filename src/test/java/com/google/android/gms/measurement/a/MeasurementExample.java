package com.google.android.gms.measurement.a;

import android.os.Bundle;

/** Example: logs an event and sets a user property and a screen through a_2, then prints what a_2 reads back. */
public class MeasurementExample {
    public static void main(String[] args) {
        // This runs as a plain main with null as the first argument. The printed values are
        // whatever a_2 returns after the calls above.
        a_2 measurement = a_2.a(null, "instance-1", "gmp-app-1", "app-1", new Bundle());
        Bundle params = new Bundle();
        params.putString("word", "hus");
        measurement.a("app", "search", params);
        measurement.a("app", "language", "sv");
        measurement.a((android.app.Activity) null, "Search", "MainActivity");
        System.out.println("ids: " + measurement.a() + " " + measurement.b() + " " + measurement.f());
        System.out.println("user properties: " + measurement.a("app", "", false));
        System.out.println("screen: " + measurement.c() + " (" + measurement.d() + ")");
        System.out.println("next event id: " + measurement.e());
    }
}
