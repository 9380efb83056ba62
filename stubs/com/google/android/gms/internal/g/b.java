// Stand-in for the measurement (analytics) service that a_2 forwards to, written from its callers.
// It keeps in memory what it is handed and answers from that and from the values given to a(context, ...);
// it sends nothing anywhere.
package com.google.android.gms.internal.g;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.a.a_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class b {
    static final int MAX_USER_PROPERTIES = 25;
    private final String first, second, third;
    private final Bundle defaults = new Bundle();
    final List<Object[]> events = new ArrayList<>();
    private final Map<String, Object> userProperties = new LinkedHashMap<>();
    private final List<Bundle> conditionalProperties = new ArrayList<>();
    final Set<String> adUnitExposures = new HashSet<>();
    private String screenName, screenClass;
    private long lastEventId;

    private b(String first, String second, String third, Bundle bundle) {
        this.first = first;
        this.second = second;
        this.third = third;
        if (bundle != null) this.defaults.putAll(bundle);
    }

    public static b a(Context context, String first, String second, String third, Bundle bundle) {
        return new b(first, second, third, bundle);
    }

    public a_2 a() {
        return new a_2(this);
    }

    /** Logs an event of an origin with its parameters over the default ones. */
    public synchronized void a(String origin, String name, Bundle params) {
        Bundle all = new Bundle(this.defaults);
        if (params != null) all.putAll(params);
        this.events.add(new Object[]{origin, name, all});
    }

    /** Sets a user property; a null value removes it. */
    public synchronized void a(String origin, String name, Object value) {
        if (value == null) this.userProperties.remove(name);
        else this.userProperties.put(name, value);
    }

    /** The user properties whose names start with the prefix; names starting with _ only when internal ones are asked for. */
    public synchronized Map<String, Object> a(String origin, String prefix, boolean internal) {
        Map<String, Object> found = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : this.userProperties.entrySet()) {
            if (e.getKey().startsWith(prefix == null ? "" : prefix) && (internal || !e.getKey().startsWith("_"))) {
                found.put(e.getKey(), e.getValue());
            }
        }
        return found;
    }

    /** Keeps a conditional user property, a bundle with its "name"; one of the same name is replaced. */
    public synchronized void a(Bundle property) {
        this.b(property.getString("name"), null, null);
        this.conditionalProperties.add(new Bundle(property));
    }

    /** Clears a conditional user property and logs the clear event when one is named. */
    public synchronized void b(String name, String clearEvent, Bundle params) {
        this.conditionalProperties.removeIf(p -> String.valueOf(p.getString("name")).equals(name));
        if (clearEvent != null) this.a(null, clearEvent, params);
    }

    public synchronized List<Bundle> a(String origin, String prefix) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle p : this.conditionalProperties) {
            if (String.valueOf(p.getString("name")).startsWith(prefix == null ? "" : prefix)) found.add(new Bundle(p));
        }
        return found;
    }

    public String e() {
        return this.first;
    }

    public String f() {
        return this.second;
    }

    public String g() {
        return this.third;
    }

    public synchronized String c() {
        return this.screenName;
    }

    public synchronized String b() {
        return this.screenClass;
    }

    public synchronized long d() {
        return ++this.lastEventId;
    }

    public synchronized void a(String adUnit) {
        this.adUnitExposures.add(adUnit);
    }

    public synchronized void b(String adUnit) {
        this.adUnitExposures.remove(adUnit);
    }

    /** Adds the bundle to the default event parameters; hands back a copy of them when asked. */
    public synchronized Bundle a(Bundle params, boolean reply) {
        this.defaults.putAll(params);
        return reply ? new Bundle(this.defaults) : null;
    }

    public int c(String origin) {
        return MAX_USER_PROPERTIES;
    }

    public synchronized void a(Activity activity, String name, String classOverride) {
        this.screenName = name;
        this.screenClass = classOverride != null ? classOverride : activity.getClass().getSimpleName();
    }
}
