/*
 * Declares a second net bar detail activity whose onCreate only runs the base class setup and sets
 * no layout.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.os.Bundle;

import com.valvavia.coffenet.base.activity.BaseActivity;

/**
 * 网吧详情页
 */
public class CoffenetDetailActivityV2 extends BaseActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }
}
