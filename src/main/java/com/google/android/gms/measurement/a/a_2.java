/*
 * Wraps a single final b delegate and passes every call straight to it, adding no logic of its
 * own. The static factory gets a b from b.a with the given context, three strings and a bundle,
 * then returns that result's a(). Several no-argument getters call differently named delegate
 * methods: a to e, b to f, d to b, e to d and f to g.
 */
package com.google.android.gms.measurement.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.g.b;

import java.util.List;
import java.util.Map;

public class a_2 {
    /**
     * Set once in the constructor with no null check, so a null delegate fails with a
     * NullPointerException on the first forwarded call.
     */
    private final b a;

    public static a_2 a(Context context, String first, String second, String third, Bundle bundle) {
        return b.a(context, first, second, third, bundle).a();
    }

    public a_2(b delegate) {
        this.a = delegate;
    }

    public void a(String first, String second, Bundle bundle) {
        this.a.a(first, second, bundle);
    }

    public void a(String first, String second, Object value) {
        this.a.a(first, second, value);
    }

    public Map<String, Object> a(String first, String second, boolean flag) {
        return this.a.a(first, second, flag);
    }

    public void a(Bundle bundle) {
        this.a.a(bundle);
    }

    public void b(String first, String second, Bundle bundle) {
        this.a.b(first, second, bundle);
    }

    public List<Bundle> a(String first, String second) {
        return this.a.a(first, second);
    }

    public String a() {
        return this.a.e();
    }

    public String b() {
        return this.a.f();
    }

    public String c() {
        return this.a.c();
    }

    public String d() {
        return this.a.b();
    }

    public long e() {
        return this.a.d();
    }

    public void a(String value) {
        this.a.a(value);
    }

    public void b(String value) {
        this.a.b(value);
    }

    public Bundle b(Bundle bundle) {
        // Both this method and c(Bundle) call the same a(Bundle, boolean). Here the flag is true
        // and the result is returned; c passes false and drops the result.
        return this.a.a(bundle, true);
    }

    public void c(Bundle bundle) {
        this.a.a(bundle, false);
    }

    public int c(String value) {
        return this.a.c(value);
    }

    public void a(Activity activity, String first, String second) {
        this.a.a(activity, first, second);
    }

    public String f() {
        return this.a.g();
    }
}
