/*
 * Shows one bar's details from the intent extras, then refines them from the server. initViews
 * binds the views and reads the bar, role, match id and origin extras. It fills the screen through
 * bindBarInfo, then calls requestBarDetail, whose success reply updates the follow icon and starts
 * loadLatestMatches and loadBarStatus; the latter stores the chat room that the chat button needs.
 * The origin extra decides which header controls show and whether the left button signs the role
 * up for the match or only explains why it cannot. Following, chat and sign-up need a stored user,
 * and toggling follow reloads the detail so the follow flag in bar stays in step with the server.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.activity.MatchDetailActivity;
import com.valvavia.coffenet.base.activity.NetbarRewardActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.api.BaseData;
import com.valvavia.coffenet.base.api.BaseDataList;
import com.valvavia.coffenet.base.api.BaseListRequest;
import com.valvavia.coffenet.base.api.BaseObjectRequest;
import com.valvavia.coffenet.base.api.ResponseError;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.help.DataCache;
import com.valvavia.coffenet.base.mode.MBary;
import com.valvavia.coffenet.base.mode.MatchBean;
import com.valvavia.coffenet.base.view.dialog.ConfirmDialog;
import com.valvavia.coffenet.base.view.dialog.CustomDialog;
import com.valvavia.coffenet.base.view.dialog.MessageDialog;
import com.valvavia.coffenet.base.view.dialog.SignDialog;
import com.valvavia.coffenet.base.view.dialog.SignUpDialog;
import com.valvavia.coffenet.base.widget.MListView;
import com.valvavia.coffenet.base.widget.roundImageview.RoundedImageView;
import com.valvavia.coffenet.chat.ChatActivity;
import com.valvavia.coffenet.coffenet.adapter.MatchAdapter;
import com.valvavia.coffenet.coffenet.bean.ChatRoomBean;
import com.valvavia.coffenet.coffenet.bean.CoffenetBean;
import com.valvavia.coffenet.coffenet.bean.PCoffenetBean;
import com.valvavia.coffenet.photo.activity.PictureDetailActivity;
import com.valvavia.coffenet.user.activity.LoginActivity;
import com.valvavia.coffenet.user.bean.GameRoleBean;
import com.valvavia.coffenet.user.bean.UserBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoffenetDetailActivityV3 extends BaseActivity implements View.OnClickListener {

    Button btnLeft;
    TextView btnBarChatroom;
    TextView btnBarActivity;
    TextView btnBarRanking;
    ImageView shareView;
    ImageView attentionView;
    TextView barNameView;
    RoundedImageView barImageView;
    ImageView callView;
    TextView addressView;
    MListView matchList;
    TextView matchNameView;
    LinearLayout callLayout;
    RelativeLayout locationLayout;
    MatchAdapter matchAdapter;

    TextView computersView, cpuView, displayCardView, screenView, keyMouseView;
    View bottomLine;
    String matchId;
    PCoffenetBean pBar;
    ChatRoomBean chatRoom;
    String from;
    GameRoleBean role;
    UserBean user;
    LinearLayout layoutRight;
    CoffenetBean bar;
    /**
     * Each prefix is both the text matched at the start of a note entry and the key of the map
     * that parseNote returns.
     */
    private String cpuPrefix = "cpu:";
    private String memPrefix = "mem:";
    private String monPrefix = "mon:";
    private String videoPrefix = "video:";
    private String pcPrefix = "pc:";
    /**
     * Bytes per gigabyte (2^30), used by formatMemory. 1073741824 still fits in an int, so the int
     * multiplication does not overflow before it is widened to long.
     */
    private final long gb = 1024 * 1024 * 1024;

    /**
     * Builds base URL + "bar/" + id + "_" + first photo name + ".jpg", so id 12 with photo "p1"
     * gives base + "bar/12_p1.jpg". There must be at least one photo, and both callers check that
     * photos is non-null and non-empty first.
     */
    private String buildPhotoUrl(CoffenetBean bean) {
        StringBuilder sb = new StringBuilder();
        sb.append(ApiRequests.imageBaseUrl(ApiRequests.environment));
        sb.append("bar");
        sb.append("/");
        sb.append(bean.getId()).append("_");
        sb.append(bean.getPhotos()[0]);
        sb.append(".jpg");
        return sb.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coffenet_detail_vthree);
        initViews();
    }

    private void initViews() {
        btnLeft = (Button) findViewById(R.id.btn_left);
        layoutRight = (LinearLayout) findViewById(R.id.layout_right);
        btnBarChatroom = (TextView) findViewById(R.id.btn_bar_chatroom);
        btnBarActivity = (TextView) findViewById(R.id.btn_bar_activity);
        btnBarRanking = (TextView) findViewById(R.id.btn_bar_ranking);
        shareView = (ImageView) findViewById(R.id.iv_share);
        attentionView = (ImageView) findViewById(R.id.iv_attention);

        barNameView = (TextView) findViewById(R.id.iv_coffenet_name);
        barImageView = (RoundedImageView) findViewById(R.id.iv_coffenet_img);

        callView = (ImageView) findViewById(R.id.iv_call);
        callView.setVisibility(View.GONE);
        addressView = (TextView) findViewById(R.id.tv_coffenet_addr);

        matchList = (MListView) findViewById(R.id.layout_match);

        matchNameView = (TextView) findViewById(R.id.tv_match_name);
        callLayout = (LinearLayout) findViewById(R.id.layout_call);
        locationLayout = (RelativeLayout) findViewById(R.id.layout_location);

        computersView = (TextView) findViewById(R.id.tv_computers);
        cpuView = (TextView) findViewById(R.id.tv_CPU);
        displayCardView = (TextView) findViewById(R.id.tv_displaycard);
        screenView = (TextView) findViewById(R.id.tv_screen);
        keyMouseView = (TextView) findViewById(R.id.tv_keymouse);
        bottomLine = findViewById(R.id.bottom_line);


        btnLeft.setOnClickListener(this);
        btnBarChatroom.setOnClickListener(this);
        btnBarActivity.setOnClickListener(this);
        btnBarRanking.setOnClickListener(this);
        shareView.setOnClickListener(this);
        attentionView.setOnClickListener(this);
        barImageView.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);


        // The list starts empty and loadLatestMatches fills it after the detail request succeeds.
        // Tapping a row opens that match's detail with the bean as the extra.
        matchAdapter = new MatchAdapter(this, new ArrayList<MatchBean>());
        matchList.setAdapter(matchAdapter);
        matchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MatchBean matchBean = (MatchBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(CoffenetDetailActivityV3.this, MatchDetailActivity.class);
                intent.putExtra("MatchBean", matchBean);
                startActivity(intent);
            }
        });
        // The extras must be read before bindBarInfo, which uses from and bar. The data-key extra
        // must hold a PCoffenetBean with content, because bar is used later without a null check.
        role = (GameRoleBean) getIntent().getSerializableExtra("role");
        matchId = getIntent().getStringExtra("matchId");
        pBar = (PCoffenetBean) getIntent().getSerializableExtra(getDataKey());
        bar = pBar.getContent();
        from = getIntent().getStringExtra("from");

        bindBarInfo();
        // user must be set before requestBarDetail, which builds its token argument from it. The
        // match and chat-room requests reuse the same field.
        user = MApplication.getInstance().getUser(this);
        requestBarDetail();
        MobclickAgent.onEvent(CoffenetDetailActivityV3.this, "event_sign_bardetail");
    }

    /**
     * Asks before dialing. OK opens the dialer with "tel:" plus the number and does not dismiss
     * the dialog itself; Cancel only dismisses it.
     */
    final void showCallDialog(final String number) {
        final ConfirmDialog mDialog = new ConfirmDialog(CoffenetDetailActivityV3.this);
        mDialog.setTitle(getString(R.string.call));
        mDialog.setInfo(number);
        mDialog.setNegativeButton(getString(R.string.cancel), new CustomDialog.ButtonListener() {
            @Override
            public void onClick(Button button) {
                mDialog.dismiss();
            }
        });
        mDialog.setPositiveButton(getString(R.string.ok), new CustomDialog.ButtonListener() {
            @Override
            public void onClick(Button button) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                startActivity(intent);
            }
        });
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                // The left button signs up only when the screen came from "match" and the role
                // exists with a status other than -1. Otherwise checkApplyStatus runs, which
                // prompts only for a missing role or status -1, so any other origin with a valid
                // role does nothing.
                if (TextUtils.isEmpty(from) || !from.equals("match") || role == null || role.getUstatus() == -1) {
                    checkApplyStatus();
                } else {
                    showSignupDialog();
                }
                break;
            case R.id.btn_bar_chatroom:
                UserBean user = MApplication.getInstance().getUser(this);
                // 2 表示已登录
                if (user != null && user.getUser().getUstatus() == 2) {
                    // Chat opens only when an id is cached under "EASEMOB_EID" and loadBarStatus
                    // has stored a room with a non-empty emId; otherwise the tap is silently
                    // ignored. The room id is the chat target, labelled with the bar's title and
                    // icon.
                    if (!TextUtils.isEmpty(DataCache.getNamedInstance(this, "easemob").getString
                            ("EASEMOB_EID")) && chatRoom != null && !TextUtils.isEmpty(chatRoom
                            .getEmId())) {
                        MobclickAgent.onEvent(this, "event_bar_chatroom");
                        Bundle b = new Bundle();
                        b.putInt("chatType", 3);
                        b.putString("userId", chatRoom.getEmId());
                        b.putString("to_userinfo_nickname", bar.getTitle());
                        b.putString("to_userinfo_icon", bar.getIcon());
                        b.putInt("ext_message_type", 0);
                        Intent intent = new Intent(this, ChatActivity.class);
                        intent.putExtras(b);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.btn_bar_activity:
                Intent i = new Intent(this, NetbarRewardActivity.class).putExtra(getDataKey(), bar);
                startActivity(i);
                break;
            case R.id.btn_bar_ranking:
                Intent rankintent = new Intent(this, CoffenetRankActivity.class);
                // CoffenetRankActivity reads the bar uid from the data key and the gid from
                // "barGid". The reward screen instead receives the whole bar under the data key.
                rankintent.putExtra(this.getDataKey(), bar.getUid());
                rankintent.putExtra("barGid", bar.getGid());
                startActivity(rankintent);
                break;
            case R.id.iv_attention:
                toggleFollow();
                break;
            case R.id.iv_coffenet_img:
                // With no photos the tap does nothing. Otherwise the viewer gets a one-item list
                // holding the first photo's URL, marked as a network image and opened at index 0.
                if (bar.getPhotos() == null || bar.getPhotos().length == 0) {
                    return;
                }
                Intent intent = new Intent(this, PictureDetailActivity.class);
                ArrayList<String> dataList = new ArrayList<>();
                Collections.addAll(dataList, new String[]{buildPhotoUrl(bar)});
                intent.putStringArrayListExtra("DataList", dataList);
                intent.putExtra("isIntenetPic", true);
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.layout_call:
                showCallDialog(bar.getTel());
                break;
            case R.id.iv_share:
                // Shares the plain text "title address" through the system chooser.
                Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, bar.getTitle() + " " + bar.getAddress());
                startActivity(Intent.createChooser(shareIntent, "分享"));
                break;
            case R.id.layout_location:
                Intent locationIntent = new Intent(this, BaiduMapActivity.class);
                locationIntent.putExtra(getDataKey(), bar);
                startActivity(locationIntent);
                break;
            default:
                break;
        }

    }

    /**
     * Shows a loading dialog, then asks for the bar by id, uid and gid; the token argument is null
     * when no user is stored. The match and chat-room requests start only after success, so a
     * failed detail request shows the error and leaves both unloaded.
     */
    private void requestBarDetail() {
        CommonUtils.showLoading(this);
        String access_token = null;
        if (user != null) {
            access_token = user.getUser().getUid();
        }
        ApiRequests.barDetail(bar.getId(), bar.getUid(), bar.getGid(), access_token).execute
                (new BaseObjectRequest
                        .Callback<MBary>
                        (this) {

                    @Override
                    public void onFailure(ResponseError responseError) {
                        CommonUtils.dismissDialog();
                        CommonUtils.showError(CoffenetDetailActivityV3.this, responseError, 0);
                    }

                    @Override
                    public void onData(BaseData<MBary> response) {
                        CommonUtils.dismissDialog();
                        showFollow(response.getData());
                        loadLatestMatches();
                        loadBarStatus();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    final void loadLatestMatches() {
        // Sends the user's uid and access token, both null for a guest, with the numbers 0 and 5.
        // Failures are ignored, and an empty or null reply keeps whatever the adapter already
        // shows.
        ApiRequests.matchBarList(user == null ? null : user.getUser().getUid(),
                user == null ? null : user.getToken().getAccess_token(),
                bar.getUid(), bar.getGid(), 0, 5).execute(new BaseListRequest.Callback<MatchBean>() {
            @Override
            public void onFailure(ResponseError error) {
            }

            @Override
            public void onList(BaseDataList<MatchBean> response) {
                List<MatchBean> data = response.getData();
                if (data != null && data.size() != 0) {
                    updateMatchList(data);
                }
            }
        });
    }

    /**
     * 获取群的信息
     */
    final void loadBarStatus() {
        ApiRequests.roomDetail(user == null ? null : user.getUser().getUid(), bar.getUid(), bar.getGid())
                .execute(new BaseObjectRequest.Callback<ChatRoomBean>(this) {
                    @Override
                    public void onFailure(ResponseError responseError) {
                    }

                    @Override
                    public void onData(BaseData<ChatRoomBean> response) {
                        ChatRoomBean data = response.getData();
                        // The chat button shows only for a room with a non-empty emId. chatRoom is
                        // assigned only in that case, so a later empty reply hides the button but
                        // keeps the earlier room, and a failed request changes nothing.
                        if (data == null) {
                            btnBarChatroom.setVisibility(View.GONE);
                        } else {
                            if (TextUtils.isEmpty(data.getEmId())) {
                                btnBarChatroom.setVisibility(View.GONE);
                            } else {
                                btnBarChatroom.setVisibility(View.VISIBLE);
                                chatRoom = data;
                            }
                        }
                    }
                });
    }

    /**
     * 绑定咖啡馆信息
     */
    final void bindBarInfo() {
        // A missing origin or "near" shows the right-hand layout and hides the left button; every
        // other origin, such as "match", does the reverse.
        if (TextUtils.isEmpty(from) || from.equals("near")) {
            btnLeft.setVisibility(View.GONE);
            layoutRight.setVisibility(View.VISIBLE);
        } else {
            btnLeft.setVisibility(View.VISIBLE);
            layoutRight.setVisibility(View.GONE);
        }
        // With no phone number the call row is hidden.
        if (TextUtils.isEmpty(bar.getTel())) {
            callLayout.setVisibility(View.GONE);
        }
        if (bar != null) {
            // null keeps the follow flag that came with the intent's bar until the detail reply
            // arrives.
            showFollow(null);
            addressView.setText(bar.getAddress());
            barNameView.setText(bar.getTitle());
            // The note is a ";"-separated list in which each entry begins with its prefix. For
            // example, "pc:80;cpu:i5;mem:8589934592" sets the computers view to 80, the CPU view
            // to i5 and the memory value to 8GB. Keys missing from the note leave null text.
            if (!TextUtils.isEmpty(bar.getNote()) && parseNote(bar.getNote()) != null) {
                Map<String, String> noteMap = parseNote(bar.getNote());
                computersView.setText(noteMap.get(pcPrefix));
                cpuView.setText(noteMap.get(cpuPrefix));
                displayCardView.setText(noteMap.get(videoPrefix));
                screenView.setText(noteMap.get(monPrefix));
                keyMouseView.setText(noteMap.get(memPrefix));
            }
            if (bar.getPhotos() != null && bar.getPhotos().length > 0) {
                barImageView.setImageUrl(buildPhotoUrl(bar));
            } else {
                barImageView.setImageResource(R.drawable.icon_bar_default);
            }
        }
    }

    /**
     * This is reached only with a non-null role whose status is not -1, and the role line reads
     * "server | name". Confirm passes the phone number currently in the dialog to submitSignup,
     * and the dialog stays open until the sign-up succeeds.
     */
    private void showSignupDialog() {
        SignUpDialog signUpDialog = new SignUpDialog(this);
        signUpDialog.setBarAddr(bar.getAddress());
        signUpDialog.setBarName(bar.getTitle());
        signUpDialog.setTel(bar.getTel());
        String event_one = "报名确认";
        signUpDialog.setTitle(event_one);
        signUpDialog.setRoleName(role.getSvrName() + " | " + role.getName());
        signUpDialog.setNegativeButton("取消", new SignUpDialog.ButtonListener() {
            @Override
            public void onClick(SignUpDialog signUpDialog) {
                signUpDialog.dismiss();
            }
        });
        signUpDialog.setPositiveButton("确认", new SignUpDialog.ButtonListener() {
            @Override
            public void onClick(SignUpDialog signUpDialog) {
                submitSignup(signUpDialog, signUpDialog.getTel());
            }
        });
        signUpDialog.setPrimaryListener(new CustomDialog.ButtonListener() {
            @Override
            public void onClick(Button button) {

            }
        });
        signUpDialog.setSecondaryListener(new CustomDialog.ButtonListener() {
            @Override
            public void onClick(Button button) {

            }
        });
        signUpDialog.setNavigationListener(new OpenMapClickListener(this));
        signUpDialog.setCallListener(new CallClickListener(this));

        signUpDialog.show();
    }

    /**
     * A missing role sends type 1 and status -1 sends type 2. Both show the same message with the
     * go_bind button text; any other role shows nothing.
     */
    private void checkApplyStatus() {
        if (role == null) {
            showRemindDialog(getString(R.string.apply_match_faild_detail), 1);
        } else if (role.getUstatus() == -1) {
            showRemindDialog(getString(R.string.apply_match_faild_detail), 2);
        }
    }

    /**
     * Needs a stored user with status 2, or else opens login. A followed bar sends -1 and an
     * unfollowed one sends 1. The reply's "msg" extra goes to onConfirm, and only code 1 applies
     * the new flag and broadcasts "action_refresh_netbar". The detail is then reloaded in every
     * case, which applies the server's flag again.
     */
    private void toggleFollow() {
        UserBean user = MApplication.getInstance().getUser(this);
        if (user != null && user.getUser().getUstatus() == 2) {
            CommonUtils.showLoading(this);
            int offOn;
            if (bar.isFollow()) {
                offOn = -1;
            } else {
                offOn = 1;
            }
            ApiRequests.barFollow(bar.getUid(), bar.getGid(), user.getUser().getUid(), user
                    .getToken().getAccess_token(), offOn).execute(new BaseObjectRequest
                    .Callback<MBary>
                    (this) {

                @Override
                public void onFailure(ResponseError responseError) {
                    CommonUtils.dismissDialog();
                    CommonUtils.showError(CoffenetDetailActivityV3.this, responseError, 0);
                }

                @Override
                public void onData(BaseData<MBary> response) {
                    CommonUtils.dismissDialog();
                    onConfirm(response.getExtra().getString("msg"));
                    if (response.getCode() == 1) {
                        showFollow(response.getData());
                        sendBroadcast(new Intent("action_refresh_netbar"));
                    }
                    requestBarDetail();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Does nothing unless a user with both a profile and a token is stored. Signs up for matchId
     * at this bar's gid and uid with the user's uid and access token.
     */
    final void submitSignup(final SignDialog signUpDialog, String tel) {
        UserBean user = MApplication.getInstance().getUser(this);
        if (user != null && user.getUser() != null
                && user.getToken() != null) {

            CommonUtils.showLoading(this);
            ApiRequests.matchSign(user.getUser().getUid(), bar.getGid(), matchId,
                    bar.getUid(), user.getToken().getAccess_token()).execute(new BaseObjectRequest.Callback<UserBean>(this) {
                @Override
                public void onData(BaseData<UserBean> response) {
                    CommonUtils.dismissDialog();
                    // Code 1 is success. The role status is set to 0 locally and the success
                    // message is shown; any other code shows the server's "msg" extra.
                    if (response.getCode() == 1) {
                        signUpDialog.dismiss();
                        role.setUstatus(0);
                        MobclickAgent.onEvent(CoffenetDetailActivityV3.this, "event_sign_success");
                        showRemindDialog(getString(R.string.match_applied_success));
                    } else {
                        Toast.makeText(CoffenetDetailActivityV3.this, response.getExtra().getString
                                ("msg"), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(ResponseError responseError) {
                    CommonUtils.dismissDialog();
                    // Falls back to the generic failure text when no error object is given.
                    String showText = responseError != null ? responseError.getRespMsg() : getString(R
                            .string.remind_fail_misson);
                    Toast.makeText(CoffenetDetailActivityV3.this, showText, Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    /**
     * Any nonzero type changes the button text from ok to go_bind. Either way the button only
     * dismisses the dialog.
     */
    private void showRemindDialog(final String msg, int type) {
        final ConfirmDialog mDialog = new ConfirmDialog(this);
        String go = getString(R.string.ok);
        if (type != 0) {
            go = getString(R.string.go_bind);
        }
        mDialog.setTitle(getString(R.string.remind));
        mDialog.setInfo(msg);
        mDialog.setSingleButton(go, new CustomDialog.ButtonListener() {
            @Override
            public void onClick(Button button) {
                mDialog.dismiss();
            }
        }, true);
        mDialog.show();
    }

    /**
     * Shown after a successful sign-up. Its OK button refreshes the groups, broadcasts
     * "match_refresh" and finishes with RESULT_OK (see ApplyMatchClickListener).
     */
    final void showRemindDialog(String msg) {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setTitle(getString(R.string.remind));
        dialog.setInfo(msg);
        dialog.setOkButton(getString(R.string.ok), new ApplyMatchClickListener(this, dialog, msg), true);
        dialog.show();
    }

    /**
     * Takes the follow flag from the bar the server returned (null keeps the current flag) and
     * sets the follow icon from it.
     */
    final void showFollow(CoffenetBean data) {
        if (data != null) {
            bar.setFollow(data.isFollow());
        }
        attentionView.setBackgroundResource(bar.isFollow() ? R.drawable.icon_collection_pressed
                : R.drawable.icon_collection);
    }

    final void updateMatchList(List<MatchBean> data) {
        matchAdapter.updateMatches(data);
    }

    /**
     * When the note has no ";", the result is an empty map, never null. Each entry is matched by
     * the first prefix it contains, in the order cpu, mem, mon, video, pc, and its value is cut at
     * that prefix's length, so the prefix must start the entry. A later entry with the same prefix
     * overwrites the earlier one.
     */
    private Map<String, String> parseNote(String str) {
        Map<String, String> noteMap = new HashMap<>();
        if (str.indexOf(";") != -1) {
            String[] s = str.split(";");
            if (s != null && s.length > 0) {
                for (int i = 0; i < s.length; i++) {
                    String item = s[i];
                    if (!TextUtils.isEmpty(item) && item.contains(cpuPrefix)) {
                        noteMap.put(cpuPrefix, item.substring(cpuPrefix.length(), item.length()));
                    } else if (!TextUtils.isEmpty(item) && item.contains(memPrefix)) {
                        String mem = item.substring(memPrefix.length(), item.length());
                        mem = formatMemory(mem);
                        noteMap.put(memPrefix, mem);
                    } else if (!TextUtils.isEmpty(item) && item.contains(monPrefix)) {
                        noteMap.put(monPrefix, item.substring(monPrefix.length(), item.length()));
                    } else if (!TextUtils.isEmpty(item) && item.contains(videoPrefix)) {
                        noteMap.put(videoPrefix, item.substring(videoPrefix.length(), item.length()));
                    } else if (!TextUtils.isEmpty(item) && item.contains(pcPrefix)) {
                        noteMap.put(pcPrefix, item.substring(pcPrefix.length(), item.length()));
                    }
                }
                return noteMap;
            }
        }

        return noteMap;
    }

    /**
     * Uses the number before the first "_", if there is one, and integer-divides it by gb.
     * "8589934592" gives "8GB", "17179869184_x" gives "16GB", and 1.5 GB truncates to "1GB". Any
     * parse failure returns the text unchanged.
     */
    private String formatMemory(String mem) {
        try {
            String value = "";
            if (mem.indexOf("_") != -1) {
                long memLong = Long.parseLong(mem.split("_")[0]);
                value = memLong / gb + "GB";
            } else {
                long memLong = Long.parseLong(mem);

                value = memLong / gb + "GB";
            }
            return value;
        } catch (Exception e) {
            return mem;
        }
    }
}
