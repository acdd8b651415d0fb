/*
 * A list row that shows one bar (title, address, distance, photo) and drives signing up for a
 * match from it. setData stores the bar, its distance and the game role and binds the views. The
 * apply button's listener chain then reads coffenet, gameRole, remark and context from
 * package-private fields. applyCoffenet sends the sign-up request with the stored user's token,
 * and ApplyCallback reports back through showRemindDialog, whose action code selects what
 * RoleDialogClickListener does.
 */
package com.valvavia.coffenet.coffenet.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gc.materialdesign.widgets.Dialog;
import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.view.dialog.ConfirmDialog;
import com.valvavia.coffenet.base.view.dialog.SignUpDialog;
import com.valvavia.coffenet.base.widget.MImageView;
import com.valvavia.coffenet.coffenet.bean.CoffenetBean;
import com.valvavia.coffenet.base.mode.DistanceBean;
import com.valvavia.coffenet.coffenet.bean.PCoffenetBean;
import com.valvavia.coffenet.user.bean.GameRoleBean;
import com.valvavia.coffenet.user.bean.UserBean;

import java.text.DecimalFormat;

public class CoffenetItemView extends RelativeLayout {

    private MImageView image;
    private TextView titleView;
    private TextView addressView;
    private Button applyButton;

    private String source;
    /**
     * Set only by setData. The sign-up dialog and map listener dereference it, so setData must
     * have run with non-null data before the apply button is used.
     */
    CoffenetBean coffenet;
    private DistanceBean distance;

    private TextView distanceView;
    private ImageView locationIcon;

    UserBean user;
    /**
     * Kept from an earlier call when setData receives a null role, so a row keeps a role once it
     * has been given one.
     */
    GameRoleBean gameRole;
    /**
     * Assigned after initViews runs, which is why initViews uses getContext() instead of this
     * field.
     */
    Context context;
    String remark;

    /**
     * source decides the apply button's visibility in bindData. remark is sent unchanged with the
     * sign-up request.
     */
    public CoffenetItemView(Context context, String source, String remark) {
        super(context);
        initViews();
        this.source = source;
        this.context = context;
        this.remark = remark;
    }

    /**
     * Values below 1 become whole metres, truncated by the int cast, e.g. 0.4567 gives "456m".
     * Values above 1 keep one decimal with DecimalFormat's default rounding, e.g. 12.34 gives
     * "12.3km".
     */
    private String formatDistance(double value) {
        String distanceStr = "";
        if (value < 1) {
            distanceStr = (int) (value * 1000) + "m";
        } else if (value > 1) {

            DecimalFormat df = new DecimalFormat("###.0");
            distanceStr = df.format(value) + "km";
        }
        return distanceStr;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_coffenet_item, this);
        applyButton = (Button) findViewById(R.id.apply);
        image = (MImageView) findViewById(R.id.image);
        titleView = (TextView) findViewById(R.id.name);
        distanceView = (TextView) findViewById(R.id.distances);
        locationIcon = (ImageView) findViewById(R.id.iv_location);

        addressView = (TextView) findViewById(R.id.addr);

        applyButton.setOnClickListener(new ApplyClickListener(this));
    }



    /**
     * Returns silently, without showing the loading indicator, when no user, inner user or token
     * is stored. Otherwise it shows the loading indicator, which ApplyCallback closes on both
     * reply and error.
     */
    void applyCoffenet(final SignUpDialog dialog, String remark) {

        // Read fresh on each call so the request carries the currently stored token.
        user = MApplication.getInstance().getUser(context);
        // 判断用户是否登陆
        if (user == null || user.getUser() == null || user.getToken() == null) {
            return;
        }

        CommonUtils.showLoading(context);

        ApiRequests
                .matchSign(user.getUser().getUid(), coffenet.getGid(), remark, coffenet.getUid(), user.getToken().getAccess_token())
                .execute(new ApplyCallback(this, dialog));
    }

    /**
     * A null bean clears only the title and address; the button, distance and image keep their
     * earlier state.
     */
    private void bindData(final CoffenetBean coffenet) {

        if (coffenet == null) {
            titleView.setText("");
            addressView.setText("");
        } else {
            // The button is shown only for a non-empty source other than "near". A null, "" or
            // "near" source makes it INVISIBLE, which keeps its layout space.
            if (!TextUtils.isEmpty(source) && !source.equals("near")) {
                applyButton.setVisibility(View.VISIBLE);
            } else {
                applyButton.setVisibility(View.INVISIBLE);
            }
            titleView.setText(coffenet.getTitle());
            addressView.setText(coffenet.getAddress());

            // When there is no distance, the icon is removed from the layout with GONE.
            if (distance != null) {
                distanceView.setText(formatDistance(distance.getValue()));
                locationIcon.setVisibility(View.VISIBLE);
            } else {
                locationIcon.setVisibility(View.GONE);
            }


            // Only the first photo name is used to build the URL; a null or empty array falls back
            // to the default bar icon.
            if (coffenet.getPhotos() != null && coffenet.getPhotos().length > 0) {
                image.setImageUrl(buildPhotoUrl(coffenet));
            } else {
                image.setImageResource(R.drawable.icon_bar_default);
            }
        }
    }

    void showCallDialog(final String phone) {

        // The phone number is the dialog's message text, so the user sees it before confirming.
        Dialog dialog = new Dialog(context, context.getString(R.string.call), context.getString(R.string.cancel), context.getString(R.string.call), phone);
        dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials straight away rather than opening the dialer, so this dialog
                // is the user's chance to back out.
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                context.startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Action 0 keeps the plain OK label; any other code uses the bind label. The code is passed on
     * to RoleDialogClickListener.
     */
    void showRemindDialog(String detail, final int action) {

        // Loaded here if missing so UserLogoutTask, started from the action-0 branch, has a user
        // to pass on.
        if (user == null) {
            user = MApplication.getInstance().getUser(context);
        }

        ConfirmDialog dialog = new ConfirmDialog(context);
        String ok = context.getString(R.string.ok);
        if (action != 0) {
            ok = context.getString(R.string.go_bind);
        }
        dialog.setTitle(context.getString(R.string.remind));
        dialog.setInfo(detail);
        dialog.setOkButton(ok, new RoleDialogClickListener(this, dialog, action), true);
        dialog.show();
    }

    /**
     * The URL is the image base for the current environment, then "bar/", id, "_", the first photo
     * name and ".jpg". For example, id 42 with photo "abc" gives base + "bar/42_abc.jpg".
     */
    private String buildPhotoUrl(CoffenetBean data) {

        StringBuilder sb = new StringBuilder();
        sb.append(ApiRequests.imageBaseUrl(ApiRequests.environment));
        sb.append("bar").append("/").append(data.getId()).append("_").append(data.getPhotos()[0]).append(".jpg");
        return sb.toString();
    }

    /**
     * Uses code 1 when there is no role and code 2 when ustatus is -1. In any other case it shows
     * nothing; ApplyClickListener calls it only in those two cases.
     */
    final void checkGameRole() {

        if (gameRole == null) {
            // 没有完善游戏角色/没有绑定角色
            showRemindDialog(context.getString(R.string.apply_match_faild_detail), 1);
        } else if (gameRole.getUstatus() == -1) {
            // 没有通过实名认证
            showRemindDialog(context.getString(R.string.apply_match_faild_detail), 2);
        }
    }

    /**
     * Null data leaves the bound views and stored bar untouched.
     */
    public void setData(final PCoffenetBean data, GameRoleBean gameRole) {

        if (data != null) {
            this.coffenet = data.getContent();
            this.distance = data.getDistance();
            bindData(this.coffenet);
        }

        if (gameRole != null) {
            this.gameRole = gameRole;
        }
    }
}
