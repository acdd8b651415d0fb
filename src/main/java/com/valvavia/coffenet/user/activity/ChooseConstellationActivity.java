/*
 * onCreate only delegates to the superclass; no layout or views are ever set.
 */
package com.valvavia.coffenet.user.activity;

import android.os.Bundle;

import com.valvavia.coffenet.base.activity.BaseActivity;

public class ChooseConstellationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
