/*
 * Removes the current picture once deletion is confirmed, keeping picPaths, pageViews, the pager
 * adapter, the indicators and the title in step.
 */
package com.valvavia.coffenet.photo.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.valvavia.coffenet.base.view.dialog.MessageDialog;
import com.valvavia.coffenet.photo.adapter.ViewPagerAdapter;

/**
 * <p>
 * Desc: 删除"确定listener"
 */
class  DeleteConfirmListener implements OnClickListener {
    final PictureDetailActivity activity;
    private final MessageDialog dialog;

    DeleteConfirmListener(PictureDetailActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // With one picture left, the list is emptied and the activity closes, and onBackPressed
        // returns the empty list as the result.
        if (activity.picPaths.size() == 1) {
            activity.picPaths.clear();
            activity.onBackPressed();
        } else {
            activity.picPaths.remove(activity.currentIndex);
            activity.pageViews.remove(activity.currentIndex);
            // A new adapter is set instead of notifying the old one, so the pager rebuilds from
            // the shortened view list.
            activity.pagerAdapter = new ViewPagerAdapter(activity.pageViews);
            activity.viewPager.setAdapter(activity.pagerAdapter);
            // Deleting the last picture leaves the index one past the end: removing index 2 of 3
            // leaves size 2, so the index becomes 1. This must run before initIndicators, which
            // disables indicators[currentIndex].
            if (activity.currentIndex == activity.picPaths.size())
                activity.currentIndex--;
            activity.initIndicators();
            activity.titleText.setText((activity.currentIndex + 1) + "/" + activity.picPaths.size());
        }
    }
}
