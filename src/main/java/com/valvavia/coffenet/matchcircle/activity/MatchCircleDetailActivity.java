/*
 * Shows one match group: icon, name, description, a blurred cover background, up to four member
 * avatars and a join or exit button. The group comes either as a serialized bean under the title
 * key, which is bound at once, or as an id under the data key, in which case loadGroup sends a
 * detail request handled by GroupDetailCallback. bindGroup fills the views, then starts the member
 * request and the cover image load, whose BlurredCoverListener calls back into applyBlur. The
 * button's label doubles as membership state: onClick compares it with the exit string to choose
 * between exitGroup and joinGroup.
 */
package com.valvavia.coffenet.matchcircle.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.BlurUtils;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.widget.roundImageview.RoundedImageView;
import com.valvavia.coffenet.chat.ChatActivity;
import com.valvavia.coffenet.matchcircle.bean.GroupMembersBean;
import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;
import com.valvavia.coffenet.user.bean.UserBean;

import java.util.List;

public class MatchCircleDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set from the intent or, for id-only launches, outside this class; joinGroup, exitGroup and
     * openChat all read it.
     */
    MatchGroupBean group;

    private String groupId;

    private LinearLayout memberLayout;

    private RelativeLayout checkMembersLayout;

    private ImageView blurredImageView;

    /**
     * Source bitmap for the background, held so the next cover load can recycle it before making a
     * new one.
     */
    private Bitmap blurredBitmap;

    TextView groupNameView;

    TextView membersCountView;

    TextView groupDesView;

    RoundedImageView groupIcon;

    Button joinButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_circle_detail);
        initViews();
    }

    /**
     * A null bitmap is ignored and the current background stays. Otherwise the old source is
     * recycled, a new bitmap the size of the loaded image is built with factor 1 from a drawable
     * wrapping it, and that result is blurred with radius 15.
     */
    void applyBlur(Bitmap loadedImage) {
        if (loadedImage != null) {
            // Recycling releases the previous cover's pixels, so repeated loads don't keep several
            // full-size bitmaps alive.
            if (blurredBitmap != null) {
                // 清除原来的模糊内容
                blurredBitmap.recycle();
            }
            blurredBitmap = null;
            blurredBitmap = BlurUtils.createBitmap(blurredBitmap, new View(this), loadedImage.getWidth(),
                    loadedImage.getHeight(), 1, new BitmapDrawable(loadedImage));
            Bitmap bm = BlurUtils.blur(this, blurredBitmap, 15);
            // If blurring returns null the view keeps showing its previous image.
            if (bm != null) {
                blurredImageView.setImageBitmap(bm);
            }
            System.gc();
        }
    }

    /**
     * 显示群成员区域
     * 
     * @param members
     */
    void showMembers(List<GroupMembersBean> members) {
        // A null list leaves the avatars already shown untouched; a non-null list first clears
        // them so repeated calls don't stack icons.
        if (members != null) {
            memberLayout.removeAllViews();
            // Each avatar is a 55dp square with a 10dp right margin, all sharing one LayoutParams.
            int width = CommonUtils.dpToPx(this, 55.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            params.rightMargin = CommonUtils.dpToPx(this, 10.0F);
            int count = 0;
            // At most four avatars are shown: 7 members give 4 icons, 2 members give 2, an empty
            // list gives none.
            if (members.size() > 4) {
                count = 4;
            } else {
                count = members.size();
            }
            for (int i = 0; i < count; i++) {
                GroupMembersBean bean = members.get(i);
                RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(
                        R.layout.view_group_member_icon, null);
                RoundedImageView icon = (RoundedImageView) layout.findViewById(R.id.iv_groupmember_icon);
                icon.loadImage(bean.getAvatar(), "user");
                memberLayout.addView(layout, params);
            }
        }
    }

    /**
     * A non-empty uid on the bean switches the button to the exit label; with an empty uid it
     * keeps the label from the layout. The title is read from the group field rather than the
     * parameter, so group must already be set when this runs.
     */
    void bindGroup(MatchGroupBean bean) {
        if (!TextUtils.isEmpty(bean.getUid())) {
            joinButton.setText(getString(R.string.btn_exit_group));
        }
        // The button becomes visible only once a group is bound, so an id-only launch shows no
        // button until then.
        joinButton.setVisibility(View.VISIBLE);
        groupIcon.loadImage(bean.getProfile(), "match");
        groupNameView.setText(bean.getGroupName());
        groupDesView.setText(bean.getGroupDes());
        loadMembers();
        // Uses the same profile URL and "match" size as the icon, so the blurred background is
        // built from the group's own picture.
        loadCoverImage(bean.getProfile(), "match");
        setTitleText(group.getGroupName());
    }

    /**
     * The listener holds this activity and calls applyBlur when the image arrives.
     */
    private void loadCoverImage(String url, String sizeName) {
        String coverUrl = CommonUtils.buildImageUrl(url, sizeName);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(coverUrl, new BlurredCoverListener(this));
    }

    private void initViews() {
        // The bean takes precedence: when present, its id replaces any id passed in the data
        // extra.
        group = (MatchGroupBean) getIntent().getSerializableExtra(getTitleKey());
        groupId = getIntent().getStringExtra(getDataKey());
        findViewById(R.id.title_bar_right).setVisibility(View.GONE);
        blurredImageView = (ImageView) findViewById(R.id.blurred_image);
        memberLayout = (LinearLayout) findViewById(R.id.layout_group_member);
        checkMembersLayout = (RelativeLayout) findViewById(R.id.layout_check_group_member);
        checkMembersLayout.setOnClickListener(this);
        groupIcon = (RoundedImageView) findViewById(R.id.iv_group_icon);
        groupNameView = (TextView) findViewById(R.id.tv_group_name);
        membersCountView = (TextView) findViewById(R.id.tv_members_count);
        groupDesView = (TextView) findViewById(R.id.tv_group_des);
        joinButton = (Button) findViewById(R.id.btn_join);
        initBackButton();
        joinButton.setOnClickListener(this);
        // With neither a bean nor a non-empty id, nothing is loaded and the screen stays empty.
        if (group != null) {
            groupId = group.getId();
            bindGroup(group);
        } else if (!TextUtils.isEmpty(groupId)) {
            loadGroup();
        }
    }

    /**
     * Without a logged-in user, uid and token stay null and the request is still sent with them.
     */
    private void loadGroup() {
        String uid = null;
        String token = null;
        UserBean user = MApplication.getInstance().getUser(this);
        if (user != null) {
            uid = user.getUser().getUid();
            token = user.getToken().getAccess_token();
        }
        ApiRequests.groupDetail(uid, token, CommonUtils.stripMPrefix(groupId)).execute(
                new GroupDetailCallback(this));
    }

    /**
     * Skipped without a logged-in user; the empty keyword requests members without a filter.
     */
    private void loadMembers() {
        UserBean user = MApplication.getInstance().getUser(this);

        if (user != null) {
            ApiRequests.groupMembers(user.getUser().getUid(), user.getToken().getAccess_token(), groupId, "")
                    .execute(new GroupMembersCallback(this));
        }
    }

    /**
     * Does nothing unless a user is logged in and group is set.
     */
    private void joinGroup() {
        onDismiss();
        UserBean user = MApplication.getInstance().getUser(this);
        if (user != null && group != null) {
            ApiRequests.applyToGroup(user.getUser().getUid(), user.getToken().getAccess_token(), group.getId())
                    .execute(new JoinGroupCallback(this));
        }
    }

    /**
     * Sends a group-exists check for the group's id; what follows is decided in ExitGroupCallback.
     * Needs a logged-in user and a non-null group.
     */
    private void exitGroup() {
        onDismiss();
        UserBean user = MApplication.getInstance().getUser(this);
        if (user != null && group != null) {
            ApiRequests.checkGroupExists(user.getUser().getUid(), user.getToken().getAccess_token(),
                    group.getId()).execute(new ExitGroupCallback(this));
        }
    }

    /**
     * Builds the same chat extras as the list screen (chat type 2, group id as the peer id), and
     * dereferences group, so it must be non-null.
     */
    final void openChat() {
        // start chat activity
        Bundle extras = new Bundle();
        extras.putInt("chatType", 2);
        extras.putString("userId", group.getGroupId());
        extras.putString("to_userinfo_nickname", group.getGroupName());
        extras.putString("to_userinfo_icon", group.getProfile());
        extras.putInt("ext_message_type", 0);
        extras.putString("group_id", group.getId());
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
        // Closing this screen means leaving the chat does not come back to the detail page.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left:
                finish();
                break;
            case R.id.layout_check_group_member:
                startActivity(new Intent(this, MatchGroupMembersActivity.class).putExtra(getDataKey(),
                        group != null ? group.getId() : groupId));
                break;
            case R.id.btn_join:
                // The label text is the only membership check here, so it must match the string
                // bindGroup sets exactly.
                if (getString(R.string.btn_exit_group).equals(joinButton.getText().toString())) {
                    // exit group
                    exitGroup();
                } else {
                    joinGroup();
                }
                break;
            default:
                break;
        }
    }

}
