/*
 * Robolectric tests for the launch activity. The Native shadow replaces PayUtil.payComplete and
 * records its arguments in static fields. One test checks the reported pay result. The other
 * checks that a stored failed reply is resent to a local feedback server.
 */
package com.lorbezo.card.dmqmx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;
import com.umeng.fb.a.f;

import feedback.FeedbackServer;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.lorbezo.card.dmqmx", shadows = MainActivityTest.Native.class)
public class MainActivityTest {
    @Implements(PayUtil.class)
    public static class Native {
        /**
         * Static, so values outlive a single test; only the pay test reads them.
         */
        static int resultCode;
        static String orderId;

        @Implementation
        protected static void payComplete(int code, String order) {
            resultCode = code;
            orderId = order;
        }
    }

    @Test
    public void payIsReportedUnpaid() {
        Robolectric.setupActivity(MainActivity.class);
        // The stub PayConnect answers every payment with code -1, which this test expects to reach
        // payComplete.
        PayUtil.startPay("player", "6.5", "coins", "100 coins", "http://127.0.0.1/");
        assertEquals(-1, Native.resultCode);
        // Throws IllegalArgumentException, failing the test, unless the order id is a UUID string.
        UUID.fromString(Native.orderId);
        PayUtil.close();
    }

    @Test
    public void failedReplyIsResent() throws Exception {
        // Port 0 lets the system pick a free port, which is read back on the next line.
        HttpServer server = FeedbackServer.start(0);
        f.url = "http://127.0.0.1:" + server.getAddress().getPort();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences stored = app.getSharedPreferences("feedback", 0);
        String c1 = "[{\"feedback_id\":\"c1\",\"state\":\"%s\"},{\"feedback_id\":\"c1\",\"state\":\"sent\"}]";
        String c2 = "[{\"feedback_id\":\"c2\",\"content\":\"fail\",\"state\":\"sent\"}]";
        // c1 holds one failed reply, c2 only sent replies with "fail" as content, and c3 text that
        // is not JSON.
        stored.edit().putString("c1", String.format(c1, "fail")).putString("c2", c2).putString("c3", "fail").commit();
        Robolectric.setupActivity(MainActivity.class);
        // Polls up to 100 times at 50 ms, about 5 s, until a broadcast exists and c1 no longer
        // contains "resending".
        for (int i = 0; i < 100 && (shadowOf(app).getBroadcastIntents().isEmpty()
                || stored.getString("c1", "").contains("resending")); i++) {
            Thread.sleep(50);
        }
        server.stop(0);
        // Only the failed element changes to "sent"; c2 must stay byte for byte as stored.
        assertEquals(String.format(c1, "sent"), stored.getString("c1", null));
        assertEquals(c2, stored.getString("c2", null));
        assertEquals("postFeedbackFinished", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }
}
