/*
 * On create, passes this activity to PayUtil.init and only then starts a new d built on it.
 */
package com.lorbezo.card.dmqmx;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.fb.a.d;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayUtil.init(this);
        new d(this).start();
    }
}
