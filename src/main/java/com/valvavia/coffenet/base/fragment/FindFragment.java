/*
 * Shows the discovery page: a title bar with its side buttons hidden and three image tiles stacked
 * to fill the screen. Tile heights come from the screen height minus 98 dp and the status bar
 * height, split in three. Taps log an analytics event and open the nearby list or the shop. The
 * match circle tile opens only for a logged-in user whose status is 2, and sends everyone else to
 * the login screen.
 */
package com.valvavia.coffenet.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.coffenet.activity.CoffenetListActivity;
import com.valvavia.coffenet.jfshop.activity.JFShopMainActivity;
import com.valvavia.coffenet.matchcircle.activity.MatchCircleListActivityV2;
import com.valvavia.coffenet.user.activity.LoginActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 发现页面
 */
public class FindFragment extends BaseFragment implements View.OnClickListener {

    private ImageView nearCoffenetImageView;
    private ImageView matchCircleImageView;
    private ImageView moreImageView;
    private int itemHeight;



    /**
     * Reads the platform's internal status_bar_height resource id by reflection and converts it to
     * pixels. If any step throws, such as a missing class or field, it falls back to 25 dp.
     */
    private int getStatusBarHeight() {
        int statusHeight = 0;
        try{
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object obj = clazz.newInstance();
            // The field holds a resource id, not a size, so it is parsed from its string form and
            // then resolved through getDimensionPixelSize.
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(obj).toString());
            statusHeight = getResources().getDimensionPixelSize(height);
        }catch( Exception e){
            e.printStackTrace();;
            statusHeight = CommonUtils.dpToPx(getContext(), 25.0F);
        }

        return statusHeight;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TextView mTvTitle = (TextView) getView().findViewById(R.id.title_bar_text);
        mTvTitle.setText(R.string.find);

        // Integer division truncates. Example: a 1920 px screen at density 3 gives 98 dp = 294 px
        // and a status bar of 75 px, so (1920 - 294 - 75) / 3 = 517 px.
        itemHeight = (CommonUtils.getScreenHeight(getContext()) - CommonUtils.dpToPx(getContext(), 98.0F) - getStatusBarHeight()) / 3;

        ImageView backImg = (ImageView) getView().findViewById(R.id.title_bar_left);
        ImageView rightImg = (ImageView) getView().findViewById(R.id.title_bar_right);
        backImg.setVisibility(View.GONE);
        rightImg.setVisibility(View.GONE);

        nearCoffenetImageView = (ImageView) getView().findViewById(R.id.layout_near_coffenet);
        matchCircleImageView = (ImageView) getView().findViewById(R.id.layout_match_circle);
        nearCoffenetImageView.setOnClickListener(this);
        matchCircleImageView.setOnClickListener(this);
        // The first two tiles share one params object of itemHeight + 6 dp, e.g. 517 + 18 = 535 px
        // at density 3.
        LinearLayout.LayoutParams nearCoffenetBtnLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight+CommonUtils.dpToPx(getContext(), 6.0F));
        nearCoffenetImageView.setLayoutParams(nearCoffenetBtnLp);
        matchCircleImageView.setLayoutParams(nearCoffenetBtnLp);

        moreImageView = (ImageView) getView().findViewById(R.id.layout_more);
        moreImageView.setOnClickListener(this);
        // The last tile gets itemHeight - 6 dp, e.g. 517 - 18 = 499 px, so together the three are
        // 6 dp taller than 3 * itemHeight.
        LinearLayout.LayoutParams moreBtnLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight-CommonUtils.dpToPx(getContext(), 6.0F));
        moreImageView.setLayoutParams(moreBtnLp);

    }

    @Override
    public void onClick(View v) {
        // A detached fragment has no activity, and the intents below need it as their context or
        // to start from.
        if (getActivity() == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.layout_near_coffenet:
                MobclickAgent.onEvent(getContext(), "event_bar_nearby");
                // The extra key comes from the base fragment's getExtraKey(), and "near" is its
                // value for the list screen.
                getActivity().startActivity(new Intent(getContext(), CoffenetListActivity.class).putExtra(getExtraKey(), "near"));
                break;
            case R.id.layout_match_circle: // 比赛圈
                // A missing user or any status other than 2 leads to login, and no analytics event
                // is logged on that path.
                if (MApplication.getInstance().getUser(getActivity()) == null
                        || MApplication.getInstance().getUser(getActivity()).getUser().getUstatus() != 2) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getContext(), "event_match_group");
                    getActivity().startActivity(new Intent(getContext(), MatchCircleListActivityV2.class));
                }
                break;
            case R.id.layout_more: // 周边
                // Despite the label beside the case, this tile logs the mall event and opens the
                // shop main screen.
                MobclickAgent.onEvent(getContext(), "event_mall");
                startActivity(new Intent(getActivity(), JFShopMainActivity.class));
                break;
        }

    }
}
