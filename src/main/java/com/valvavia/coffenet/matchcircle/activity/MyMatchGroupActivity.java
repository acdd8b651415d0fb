/*
 * Shows the user's own groups by placing a single MatchMyGroupFragment into the layout container
 * under a fixed title.
 */
package com.valvavia.coffenet.matchcircle.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.matchcircle.fragment.MatchMyGroupFragment;

public class MyMatchGroupActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_match_group);
        initViews();
    }

    private void initViews() {
        setTitleText("我的小组");
        initBackButton();
        MatchMyGroupFragment fragment = new MatchMyGroupFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_container, fragment);
        // Unlike commit, this does not throw if the activity state has already been saved; the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

}
