/*
 * Static helpers that each build and return a new Android platform object: a topics request
 * builder, a tracing config builder, a web message with ports, and a web trigger registration
 * builder. No state is shared between calls, and the three no-argument void methods do nothing.
 */
package androidx.tracing;

import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.net.Uri;
import android.webkit.TracingConfig;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import java.util.List;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static void m_3() {
    }

    public static void m$1() {
    }

    public static void m$2() {
    }

    public static GetTopicsRequest.Builder m() {
        return new GetTopicsRequest.Builder();
    }

    public static TracingConfig.Builder m_2() {
        return new TracingConfig.Builder();
    }

    /**
     * Both arguments go straight to the WebMessage constructor.
     */
    public static WebMessage m(String string, WebMessagePort[] webMessagePortArr) {
        return new WebMessage(string, webMessagePortArr);
    }

    /**
     * The list and Uri go to the builder constructor in the same order.
     */
    public static WebTriggerRegistrationRequest.Builder m(List list, Uri uri) {
        return new WebTriggerRegistrationRequest.Builder(list, uri);
    }
}
