/*
 * Screen with a back button and two tabs that switch between a daily sign-in fragment and a
 * task-list fragment inside one container. Both fragments are added once under the tags "signed"
 * and "task" and afterwards are only shown or hidden, so each keeps its state. The handlers always
 * set a tab's selected look together with showing its fragment.
 */
package com.valvavia.coffenet.task.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.task.fragment.MyTaskFragment;
import com.valvavia.coffenet.task.fragment.SignedOnEveryDayFragment;

public class TaskMainActivity extends BaseActivity implements View.OnClickListener,View.OnTouchListener{

    private TextView leftTab, rightTab;
    private SignedOnEveryDayFragment signedFragment;

    private MyTaskFragment taskFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_task_main);
        initViews();
    }

    private void initViews() {

        findViewById(R.id.title_bar_left).setVisibility(View.VISIBLE);
        findViewById(R.id.title_bar_left).setOnClickListener(this);

        ((TextView) findViewById(R.id.title_bar_text)).setText(getString(R.string.title_task));
        TextView matchText = (TextView) findViewById(R.id.title_bar_right);
        matchText.setText(getString(R.string.all_match));
        matchText.setVisibility(View.GONE);

        leftTab = (TextView) findViewById(R.id.title_left);
        rightTab = (TextView) findViewById(R.id.title_right);

        leftTab.setOnTouchListener(this);
        rightTab.setOnTouchListener(this);

        leftTab.setSelected(true);

        // After the activity is recreated, the fragment manager restores fragments itself, so
        // existing instances are looked up by tag first instead of being added twice.
        taskFragment = (MyTaskFragment) getSupportFragmentManager().findFragmentByTag("task");
        signedFragment = (SignedOnEveryDayFragment) getSupportFragmentManager().findFragmentByTag("signed");

        // If either tag is missing, both fragments are rebuilt and added, sign-in first. Hiding
        // the task fragment in the same transaction leaves the sign-in fragment as the visible
        // one.
        if (taskFragment == null || signedFragment == null) {
            taskFragment = new MyTaskFragment();
            signedFragment = new SignedOnEveryDayFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.layout_fragment_container,signedFragment, "signed")
                    .add(R.id.layout_fragment_container, taskFragment, "task")
                    .hide(taskFragment).show(signedFragment).commit();
        } else {
            // Restored fragments keep their previous visibility, so this resets them to match the
            // left tab selected above.
            getSupportFragmentManager().beginTransaction().hide(taskFragment).show(signedFragment).commit();
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.title_bar_left:
                finish();
                break;
            case R.id.title_left:
                leftTab.setSelected(true);
                rightTab.setSelected(false);

                // commitAllowingStateLoss avoids the exception that plain commit throws once state
                // has been saved, at the cost that this switch may not survive a restore.
                getSupportFragmentManager().beginTransaction().hide(taskFragment).show(signedFragment).commitAllowingStateLoss();
                break;
            case R.id.title_right:
                leftTab.setSelected(false);
                rightTab.setSelected(true);
                getSupportFragmentManager().beginTransaction().hide(signedFragment).show(taskFragment).commitAllowingStateLoss();

                break;

        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // This runs for every motion event, not just a tap, so the first touch-down already
        // switches tabs and the later move and up events repeat the same switch.
        switch (v.getId()){

            case R.id.title_left:
                leftTab.setSelected(true);
                rightTab.setSelected(false);

                getSupportFragmentManager().beginTransaction().hide(taskFragment).show(signedFragment).commitAllowingStateLoss();
                break;
            case R.id.title_right:
                leftTab.setSelected(false);
                rightTab.setSelected(true);

                getSupportFragmentManager().beginTransaction().hide(signedFragment).show(taskFragment).commitAllowingStateLoss();
                break;

        }

        // Returning true consumes the touch, so the tab view's own click handling does not run.
        return true;
    }
}
