/*
 * Screen for rating a coffee place and publishing the rating. onCreate builds the views, reads the
 * place from the intent extras and creates the presenter. Any change to the machine, environment
 * or services bar recomputes the read-only total bar. A click packs the three scores and the place
 * id into a request for the presenter, whose callbacks report back through showMessage. onDestroy
 * detaches the presenter so late network replies skip the view.
 */
package com.valvavia.coffenet.comment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonRectangle;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.widget.OnRatingChangeListener;
import com.valvavia.coffenet.base.widget.RatingBar;
import com.valvavia.coffenet.coffenet.bean.CoffenetBean;
import com.valvavia.coffenet.comment.modle.CommentRequest;
import com.valvavia.coffenet.comment.presenter.CommentPublishPresenter;
import com.valvavia.coffenet.comment.view.PublishCommentView;

public class PublishCommentActivity extends BaseActivity implements View.OnClickListener, OnRatingChangeListener, PublishCommentView {
    private RatingBar totalRatingBar;
    private RatingBar machineRatingBar;
    private RatingBar environmentRatingBar;
    private RatingBar servicesRatingBar;
    private ButtonRectangle publishButton;
    private TextView coffeeNameView;
    private CoffenetBean coffee;
    private CommentPublishPresenter publishPresenter;

    private void showCoffeeName(CoffenetBean coffee) {
        if (coffee != null) coffeeNameView.setText(coffee.getTitle());
    }

    private void initViews() {
        coffeeNameView = (TextView) findViewById(R.id.coffnet_name);
        machineRatingBar = (RatingBar) findViewById(R.id.rating_bar_machine);
        machineRatingBar.setOnRatingChangeListener(this);
        environmentRatingBar = (RatingBar) findViewById(R.id.rating_bar_environment);
        environmentRatingBar.setOnRatingChangeListener(this);
        servicesRatingBar = (RatingBar) findViewById(R.id.rating_bar_services);
        servicesRatingBar.setOnRatingChangeListener(this);
        totalRatingBar = (RatingBar) findViewById(R.id.rating_bar_total_score);
        publishButton = (ButtonRectangle) findViewById(R.id.publish_comment);
        publishButton.setOnClickListener(this);
    }

    /**
     * Integer average of the three sub-ratings, rounded down: stars of 5, 4 and 4 sum to 13, and
     * 13 / 3 gives 4.
     */
    private int calculateTotalScore() {
        return (int) ((machineRatingBar.getStar() + environmentRatingBar.getStar() + servicesRatingBar.getStar()) / 3);
    }

    /**
     * Only the three sub-rating bars register this listener, so the total bar never triggers
     * itself; rateType is ignored and all three are re-read each time.
     */
    @Override
    public void onRatingChanged(RatingBar view, int rateType) {
        int score = calculateTotalScore();
        totalRatingBar.setStar(score);
    }

    @Override
    public void showMessage(String message) {
        onConfirm(message);
    }

    @Override
    public void onClick(View v) {
        // 提交评价
        CommentRequest request = new CommentRequest();
        // The id comes from the place read in onCreate; star values are truncated to whole numbers
        // for the request.
        request.setId(coffee.getId());
        request.setEnvironmentScore((int) environmentRatingBar.getStar());
        request.setMachineScore((int) machineRatingBar.getStar());
        request.setServicesScore((int) servicesRatingBar.getStar());
        publishPresenter.publish(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_comment);
        // Views must be bound before showCoffeeName, which writes into coffeeNameView.
        initViews();
        initBackButton();
        setTitleText("评价");
        // 数据装载
        coffee = (CoffenetBean) getIntent().getExtras().getSerializable(getDataKey());
        publishPresenter = new CommentPublishPresenter(this);
        showCoffeeName(coffee);
    }

    /**
     * Clearing the presenter's view makes callbacks that arrive after this point skip the
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        publishPresenter.detach();
    }
}
