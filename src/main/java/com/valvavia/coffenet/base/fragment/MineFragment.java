/*
 * Drives the personal tab. It shows the logged-in user's avatar, nickname, gender and score block,
 * plus the bound game role and its certification state, and it routes each menu row to its screen.
 * initViews looks up the views, wires the clicks and registers four broadcast receivers on the
 * host activity. It then calls refreshUserInfo and loadUserScore, which start requests whose
 * callbacks are built with this fragment. The user field is the shared state: it is loaded from
 * MApplication, most rows send a null user to LoginActivity, and it is reloaded when the profile
 * screen returns.
 */
package com.valvavia.coffenet.base.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.MyAttentionActivity;
import com.valvavia.coffenet.base.activity.MyMatchListActivity;
import com.valvavia.coffenet.base.activity.SettingActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.widget.roundImageview.RoundedImageView;
import com.valvavia.coffenet.gamedata.GameRoleDetailActivity;
import com.valvavia.coffenet.jfshop.activity.ManageAddrListActivity;
import com.valvavia.coffenet.jfshop.activity.MyScoreActivity;
import com.valvavia.coffenet.user.activity.BindGameRoleActivity;
import com.valvavia.coffenet.user.activity.LoginActivity;
import com.valvavia.coffenet.user.activity.LoveBarActivity;
import com.valvavia.coffenet.user.activity.RewardRecordActivity;
import com.valvavia.coffenet.user.activity.UserInfoActivity;
import com.valvavia.coffenet.user.bean.GameRoleBean;
import com.valvavia.coffenet.user.bean.UserBean;
import com.umeng.analytics.MobclickAgent;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    private TextView nicknameView;
    private ImageView sexView;
    private RoundedImageView avatarView;
    private ImageView unreadMsgView;
    TextView scoreView;
    /**
     * The user is loaded in initViews and again after request 4353 returns; null means logged out.
     */
    UserBean user;

    private ScoreRefreshBroadcast scoreReceiver;
    private LoginBroadcast loginReceiver;
    private GameRoleBroadcast gameRoleReceiver;
    private GameRoleUpdateBroadcast gameRoleUpdateReceiver;

    // 未绑定游戏账号-----------------------------------
    private LinearLayout scoreLayout;
    /**
     * One layout is shown when no game role is bound and the other when one is; onClick routes
     * each to a different screen.
     */
    View bindRoleLayout, boundRoleLayout;
    // 已绑定游戏账号-----------------------------------
    private TextView certifiedView, boundNicknameView, boundRoleNameView;
    RoundedImageView boundRoleAvatar;
    /**
     * When this is null, tapping the bound-role layout does nothing.
     */
    GameRoleBean gameRole;

    View.OnClickListener messageClickListener = new MineClickListener(this);

    /**
     * Null data is ignored and the views keep their current content; otherwise the role is also
     * stored in MApplication.
     */
    void showGameRole(GameRoleBean data) {
        if (data != null) {
            MApplication.getInstance().setGameRole(data);
            boundRoleAvatar.setImageUrl(CommonUtils.buildImageUrl(data.getImageId(), "profile"));
            boundNicknameView.setText(data.getName());
            boundRoleNameView.setText(data.getSvrName());
            // Only a ustatus of -1 is shown as uncertified; every other value, including 0, takes
            // the certified branch.
            if (data.getUstatus() == -1) {
                certifiedView.setText("未认证");
                certifiedView.setTextColor(Color.parseColor("#f05a5a"));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_no_certified);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so it is
                // first sized to its minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                certifiedView.setCompoundDrawables(drawable, null, null, null);
                certifiedView.setCompoundDrawablePadding(6);
                // The analytics event is only recorded on the uncertified branch.
                MobclickAgent.onEvent(getContext(), "event_bindrole_detail_bind");
            } else {
                certifiedView.setText("已认证");
                certifiedView.setTextColor(Color.parseColor("#52d06d"));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_certified);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                certifiedView.setCompoundDrawables(drawable, null, null, null);
                certifiedView.setCompoundDrawablePadding(6);
            }
        }
    }

    @Override
    protected void initViews() {
        // Leaves before any lookup or receiver registration when no activity is attached, since
        // all of them need the host.
        if (getActivity() == null) {
            return;
        }
        user = MApplication.getInstance().getUser(getActivity());
        avatarView = (RoundedImageView) getView().findViewById(R.id.iv_user_icon);
        nicknameView = (TextView) getView().findViewById(R.id.tv_nickname);
        sexView = (ImageView) getView().findViewById(R.id.iv_sex);
        avatarView.setOnClickListener(this);
        scoreView = (TextView) getView().findViewById(R.id.tv_score);
        ((TextView) getView().findViewById(R.id.title_bar_text)).setText(getString(R.string.me));
        setRightButton(R.drawable.btn_selector_message, messageClickListener);
        // 未绑定游戏角色
        bindRoleLayout = getView().findViewById(R.id.bind_role_layout);
        boundRoleLayout = getView().findViewById(R.id.buanded_role_layout);
        bindRoleLayout.setOnClickListener(this);
        boundRoleLayout.setOnClickListener(this);
        // 已绑定游戏角色
        boundNicknameView = (TextView) getView().findViewById(R.id.nick_name_buned);
        boundRoleNameView = (TextView) getView().findViewById(R.id.role_name_buned);
        boundRoleAvatar = (RoundedImageView) getView().findViewById(R.id.iv_user_icon_role);
        certifiedView = (TextView) getView().findViewById(R.id.has_certified);


        unreadMsgView = (ImageView) getView().findViewById(R.id.iv_unread_msg_number_message);
        getView().findViewById(R.id.layout_match).setOnClickListener(this);// 我的赛事
        getView().findViewById(R.id.layout_zhandou).setOnClickListener(this);// 地址管理
        getView().findViewById(R.id.layout_winning_records).setOnClickListener(this);// 赢奖记录
        getView().findViewById(R.id.title_bar_left).setVisibility(View.GONE);
        getView().findViewById(R.id.layout_mine).setOnClickListener(this);// 我的
        getView().findViewById(R.id.layout_love_bar).setOnClickListener(this);// 我爱酒吧
        getView().findViewById(R.id.layout_collection).setOnClickListener(this);// 我的收藏
        getView().findViewById(R.id.layout_my_score).setOnClickListener(this);// 我的积分
        getView().findViewById(R.id.layout_setting).setOnClickListener(this);// 设置

        scoreLayout = (LinearLayout) getView().findViewById(R.id.layout_score);

        // 广播
        loginReceiver = new LoginBroadcast(this);
        // Each receiver is registered on the activity rather than the fragment, so it stays
        // registered until onDestroy removes it.
        getActivity().registerReceiver(loginReceiver, new IntentFilter("action_login"));
        scoreReceiver = new ScoreRefreshBroadcast(this);
        getActivity().registerReceiver(scoreReceiver, new IntentFilter("action_update_user_score"));
        gameRoleReceiver = new GameRoleBroadcast(this);
        getActivity().registerReceiver(gameRoleReceiver, new IntentFilter("remove_game_role"));
        gameRoleUpdateReceiver = new GameRoleUpdateBroadcast(this);
        getActivity().registerReceiver(
                gameRoleUpdateReceiver, new IntentFilter("update_game_role_image")
        );


        // refreshUserInfo and loadUserScore both run even for a logged-out user; with a null user
        // they only reset the header and send no request.
        refreshUserInfo();
        loadUserScore();// 是否绑定过游戏角色
    }

    /**
     * For a logged-out user only the nickname prompt and the hidden score block change; the avatar
     * and gender icon keep whatever they showed before.
     */
    final void refreshUserInfo() {
        if (user == null) {
            nicknameView.setText("点击登录");
            scoreLayout.setVisibility(View.GONE);
        } else {
            scoreLayout.setVisibility(View.VISIBLE);
            avatarView.setImageUrl(user.getUser().getAvatar(), "user");
            nicknameView.setText(user.getUser().getNickname());
            sexView.setImageResource(
                    user.getUser().getGender().equals("M") ? R.drawable.icon_boy : R.drawable.icon_girl
            );
            loadUnreadCount();
        }
    }

    /**
     * Sends the mallIntegral request with the uid, access token and passport, and hands the
     * response to a MineScoreCallback built with this fragment.
     */
    final void loadUnreadCount() {
        if (user != null) {
            com.valvavia.coffenet.base.api.ApiRequests.mallIntegral(
                    user.getUser().getUid(), user.getToken().getAccess_token(), user.getUser().getPassport())
                    .execute(new MineScoreCallback(this));
        }
    }

    final void loadUserScore() {
        if (user != null) {
            // Requests the user's game data and passes the result to a MineRoleCallback; a
            // logged-out user gets no request.
            ApiRequests.userGame(user.getUser().getUid(), user.getToken().getAccess_token(), user.getUser().getUid())
                    .execute(new MineRoleCallback(this));
        }
    }

    /**
     * Does nothing if called before initViews has found the badge view.
     */
    public void setUnreadVisible(boolean visible) {
        if (unreadMsgView != null) {
            unreadMsgView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // BaseFragment.onActivityCreated runs initViews.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null activity or a receiver that was never registered throws here, and the catch
        // absorbs it. Once a call throws, the unregister calls after it in this block are skipped.
        try {
            getActivity().unregisterReceiver(loginReceiver);
            getActivity().unregisterReceiver(scoreReceiver);
            getActivity().unregisterReceiver(gameRoleReceiver);
            getActivity().unregisterReceiver(gameRoleUpdateReceiver);
        } catch (Exception e) {
            // Empty Catch On BroadcastReceiver
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 设置页
            case R.id.title_bar_right:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            // 我的赛事
            case R.id.layout_match:
                if (user == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getContext(), "event_option_mymatch");
                    startActivity(new Intent(getContext(), MyMatchListActivity.class));
                }
                break;
            // 个人信息
            case R.id.iv_user_icon:
            case R.id.layout_mine:
                if (user == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getContext(), "event_option_profile");
                    // Request code 4353 is matched in onActivityResult, so the user is reloaded
                    // once the profile screen closes.
                    startActivityForResult(new Intent(getContext(), UserInfoActivity.class)
                            .putExtra("toUid", user.getUser().getUid()), 4353);
                }
                break;
            // 绑定游戏角色
            case R.id.bind_role_layout:
                if (user == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), BindGameRoleActivity.class));
                }
                break;
            // 游戏角色详情
            case R.id.buanded_role_layout:
                // The detail screen receives two role objects: a copy holding only the server name
                // and name under "GameRoleBean", and the full gameRole under getGameRoleKey().
                if (gameRole != null) {
                    GameRoleBean detailBean = new GameRoleBean();
                    detailBean.setSvrName(gameRole.getSvrName());
                    detailBean.setName(gameRole.getName());
                    Intent intent = new Intent(getContext(),
                            GameRoleDetailActivity.class).putExtra("GameRoleBean", detailBean);
                    intent.putExtra(getGameRoleKey(), gameRole);
                    // It is started through the context rather than the fragment, so no result
                    // comes back to onActivityResult.
                    getContext().startActivity(intent);
                }
                break;
            // 赢奖记录
            case R.id.layout_winning_records:
                if (user == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getContext(), "event_option_prize");
                    startActivity(new Intent(getContext(), RewardRecordActivity.class));
                }
                break;
            // 我的积分
            case R.id.layout_my_score:
                // Unlike the match, profile, bind-role, prize and favourites rows, the score,
                // address, favourite-bar and settings rows open without checking for a logged-in
                // user.
                MobclickAgent.onEvent(getContext(), "event_option_mybeans");
                startActivity(new Intent(getContext(), MyScoreActivity.class));
                break;
            // 地址管理
            case R.id.layout_zhandou:
                startActivity(new Intent(getContext(), ManageAddrListActivity.class));
                break;
            // 我的收藏
            case R.id.layout_collection:
                if (user == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getContext(), "event_option_attention");
                    startActivity(new Intent(getContext(), MyAttentionActivity.class));
                }
                break;
            // 常去网吧
            case R.id.layout_love_bar:
                startActivity(new Intent(getContext(), LoveBarActivity.class));
                break;
            // 设置
            case R.id.layout_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are not read, so the user is reloaded whenever the profile screen
        // closes, even after a cancel.
        switch (requestCode) {
            case 4353:// 修改信息
                user = MApplication.getInstance().getUser(getContext());
                refreshUserInfo();
                // Both requests are sent again with the reloaded user's credentials.
                loadUserScore();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
