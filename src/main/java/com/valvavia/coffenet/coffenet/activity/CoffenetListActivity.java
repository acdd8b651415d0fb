/*
 * Hosts CoffenetListFragment, passing it the intent's data-key value and "matchId" as fragment
 * arguments, and closes itself when a screen it started returns RESULT_OK.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.content.Intent;
import android.os.Bundle;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.coffenet.fragment.CoffenetListFragment;

public class CoffenetListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coffenet_list);
        String gid = getIntent().getStringExtra(getDataKey());
        String matchId = getIntent().getStringExtra("matchId");
        Bundle b = new Bundle();
        b.putString(getDataKey(), gid);
        b.putString("matchId", matchId);
        CoffenetListFragment mFragment = new CoffenetListFragment();
        mFragment.setArguments(b);
        // replace keeps a single fragment in the container. commitAllowingStateLoss lets the
        // commit go through even after the state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_container, mFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child that finishes with RESULT_OK also closes
        // this list.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
