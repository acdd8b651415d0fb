/*
 * Activity for a bar's comment list that creates its presenter once and reads the bar id from the
 * launching intent's extras, using that same value as the screen title.
 */
package com.valvavia.coffenet.comment.activity;

import android.os.Bundle;

import com.valvavia.coffenet.base.activity.BaseListActivity;
import com.valvavia.coffenet.comment.presenter.CommentListPresenter;
import com.valvavia.coffenet.comment.view.CommentListView;

/**
 * 吧评论列表
 */

public class CommentListActivity extends BaseListActivity implements CommentListView {
    private CommentListPresenter presenter;
    private String barId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = new CommentListPresenter(this);
        }
        if (getIntent() != null) {
            // The extra is looked up under the base activity's title key, so the stored id doubles
            // as the displayed title text.
            barId = getIntent().getStringExtra(getTitleKey());
            setTitleText(barId);
        }
    }

    @Override
    public void loadData() {

    }
}
