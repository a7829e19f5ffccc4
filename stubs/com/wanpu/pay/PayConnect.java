// Stand-in for the Wanpu pay SDK: no pay view, no network; every payment is answered as unpaid.
package com.wanpu.pay;

import android.content.Context;

public class PayConnect {
    private static PayConnect instance;

    public static PayConnect getInstance(String appId, String pid, Context context) {
        return instance = new PayConnect();
    }

    public static PayConnect getInstance(Context context) {
        return instance;
    }

    public void pay(Context context, String orderId, String userId, float price, String goodsName,
            String goodsDesc, String notifyUrl, PayResultListener listener) {
        listener.onPayFinish(context, orderId, -1, "unpaid", 0, price, goodsName);
    }

    public void closePayView(Context context) {
    }

    public void close() {
    }
}
