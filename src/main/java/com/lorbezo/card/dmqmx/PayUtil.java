/*
 * Bridges the Wanpu PayConnect SDK to native code. init keeps the activity and sets up the SDK
 * with the fixed app id and pid. startPay opens a payment on the UI thread, and each finished
 * payment is forwarded to the native payComplete. init must run before startPay or close, since
 * both read the static activity.
 */
package com.lorbezo.card.dmqmx;

import android.app.Activity;
import android.content.Context;

import com.wanpu.pay.PayConnect;
import com.wanpu.pay.PayResultListener;

import java.util.UUID;

public class PayUtil {
    static Activity activity;
    private static final String appId = "YOUR_APP_ID";
    private static final String appPid = "waps";

    public static void init(Activity myactivity) {
        activity = myactivity;
        try {
            PayConnect.getInstance(appId, appPid,
                    activity);
        } catch (Exception e) {

        }
    }

    public static void startPay(final String id, final String price, final String goodsName, final String goodsDesc, final String host) {
        try {
            activity.runOnUiThread(new Runnable() {

                public void run() {
                    // Each call gets a fresh random UUID as order id, and the price text is parsed
                    // to a float, so "9.99" becomes 9.99f.
                    PayConnect.getInstance(activity).pay(activity,
                            UUID.randomUUID().toString(), id,
                            Float.parseFloat(price), goodsName,
                            goodsDesc, host,
                            new PayResultListener() {

                                @Override
                                public void onPayFinish(
                                        Context payViewContext,
                                        String orderId, int resultCode,
                                        String resultString, int payType,
                                        float amount, String goods_name) {
                                    // Only result code 0 closes the pay view; any other code
                                    // leaves it open but is still reported below.
                                    if (resultCode == 0) {

                                        PayConnect.getInstance(activity)
                                                .closePayView(payViewContext);
                                    }
                                    payComplete(resultCode, orderId);
                                }
                            });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void close() {
        PayConnect.getInstance(activity).close();
    }

    /**
     * Implemented in native code; it receives every pay result code together with its order id.
     */
    public static native void payComplete(int resultCode, String orderId);

}
