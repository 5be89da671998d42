// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent (not served): it records the
// events in memory and sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Records analytics events in this process only. */
public final class MobclickAgent {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        EVENTS.add(eventId + " " + attributes);
    }
}
