// Stand-in for the chat SDK's UI kit: the base of every screen of the app, a support
// FragmentActivity.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public class EaseBaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Handler of a title-bar back view: closes the screen. */
    public void back(View view) {
        finish();
    }
}
