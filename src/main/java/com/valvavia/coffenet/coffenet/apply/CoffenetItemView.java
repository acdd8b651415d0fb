/*
 * Shows one bar in a list: its name, address, distance, photo and, depending on where the list
 * came from, an apply button. bind stores the bar, its distance and the player's game role. The
 * tap listeners created in initViews read these package-private fields later, at click time. From
 * there the flow runs ApplyClickListener, then SignDialog, then ConfirmClickListener, then
 * submitApply, then ApplyCallback, and ends with showApplyMessage.
 */
package com.valvavia.coffenet.coffenet.apply;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.view.dialog.MessageDialog;
import com.valvavia.coffenet.base.view.dialog.SignDialog;
import com.valvavia.coffenet.base.widget.MImageView;
import com.valvavia.coffenet.coffenet.bean.CoffenetBean;
import com.valvavia.coffenet.base.mode.DistanceBean;
import com.valvavia.coffenet.coffenet.bean.PCoffenetBean;
import com.valvavia.coffenet.user.bean.GameRoleBean;
import com.valvavia.coffenet.user.bean.UserBean;

import java.text.DecimalFormat;

public class CoffenetItemView extends RelativeLayout {


    /**
     * initViews runs before source and context are set; it uses getContext() only, so this order
     * works.
     */
    public CoffenetItemView(Context context, String from, String matchId) {
        super(context);
        initViews();
        source = from;
        this.context = context;
        this.matchId = matchId;
    }

    /**
     * Values below 1 become whole metres: 0.35 becomes (int)350, giving "350m". Values above 1
     * keep one decimal: 12.36 gives "12.4km". A value of exactly 1 falls into neither branch and
     * returns an empty string.
     */
    private String formatDistance(double value) {
        String result = "";
        DecimalFormat format;
        if (value < 1) {
            int temp = (int) (1000 * value);
            result = temp + "m";
        } else if (value > 1) {
            format = new DecimalFormat("###.0");
            result = format.format(value) + "km";
        }
        return result;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_coffenet_item, this);
        applyButton = (Button) findViewById(R.id.apply);
        image = (MImageView) findViewById(R.id.image);
        nameView = (TextView) findViewById(R.id.name);
        distanceView = (TextView) findViewById(R.id.distances);
        locationIcon = (ImageView) findViewById(R.id.iv_location);
        addressView = (TextView) findViewById(R.id.addr);
        applyButton.setOnClickListener(new ApplyClickListener(this));

    }

    /**
     * Sends nothing, and shows no loading indicator, unless a user, its user data and a token are
     * all present. The sign dialog is then closed by the caller with no further feedback. The
     * reply goes to ApplyCallback with the same dialog.
     */
    void submitApply(final SignDialog dialog, String matchId) {
        user = MApplication.getInstance().getUser(context);
        if (user != null && user.getUser() != null && user.getToken() != null) {
            CommonUtils.showLoading(context);
            ApiRequests.matchSign(user.getUser().getUid(), coffenet.getGid(), matchId, coffenet.getUid(), user.getToken().getAccess_token()).
                    execute(new ApplyCallback(this, dialog));
        }
    }


    /**
     * With a null bar only the name and address are cleared. The other views keep whatever they
     * showed before.
     */
    private void bindCoffenet(CoffenetBean coffenet) {
        if (coffenet == null) {
            nameView.setText("");
            addressView.setText("");
        } else {
            // The apply button shows only when source is non-empty and is not "near".
            if (!TextUtils.isEmpty(source) && !source.equals("near")) {
                applyButton.setVisibility(VISIBLE);
            } else {
                applyButton.setVisibility(INVISIBLE);
            }
            nameView.setText(coffenet.getTitle());
            addressView.setText(coffenet.getAddress());
            // Without a distance the location icon is hidden, but the distance text is left
            // unchanged.
            if (distance != null) {
                distanceView.setText(formatDistance(distance.getValue()));
                locationIcon.setVisibility(VISIBLE);
            } else {
                locationIcon.setVisibility(GONE);
            }
            if (coffenet.getPhotos() != null && coffenet.getPhotos().length > 0) {
                image.setImageUrl(buildPhotoUrl(coffenet));
            } else {
                image.setImageResource(R.drawable.icon_bar_default);
            }
        }
    }


    /**
     * Shared with RefreshRunnable, which passes it on when refreshing groups after a successful
     * sign-up.
     */
    UserBean user;

    void showApplyMessage(final String message) {
        // Loads the user here so that RefreshRunnable has one even when submitApply was not the
        // path taken.
        if (user == null) {
            user = MApplication.getInstance().getUser(context);
        }
        final MessageDialog dialog = new MessageDialog(context);
        dialog.setTitle(context.getString(R.string.remind));
        dialog.setInfo(message);
        dialog.setOkButton(context.getString(R.string.ok), new ApplyResultListener(this, dialog, message), true);
        dialog.show();
    }

    /**
     * Uses only the first photo: bar id 42 with first photo "a1" gives the image base URL followed
     * by "bar/42_a1.jpg". The caller checks that the photo array is non-empty.
     */
    private String buildPhotoUrl(CoffenetBean coffenet) {
        return ApiRequests.imageBaseUrl(ApiRequests.environment)
                + "bar"
                + "/"
                + coffenet.getId()
                + "_"
                + coffenet.getPhotos()[0] + ".jpg";
    }

    void showCallDialog(String number) {

        com.gc.materialdesign.widgets.Dialog dialog = new com.gc.materialdesign.widgets.Dialog(context, context.getString(R.string.call), context.getString(R.string.cancel), context.getString(R.string.call), number);
        // The accept button passes the same number on to DialConfirmListener.
        dialog.setOnAcceptButtonClickListener(new DialConfirmListener(this, number));
        dialog.show();
    }

    CoffenetBean coffenet;
    private MImageView image;
    private TextView nameView;
    private TextView addressView;
    private TextView distanceView;
    private Button applyButton;
    private DistanceBean distance;
    private String source;
    Context context;
    String matchId;
    GameRoleBean role;
    private ImageView locationIcon;

    /**
     * A null bean leaves the previous bar and distance in place, and a null role keeps the
     * previous role. A role never bound makes the apply tap show the failure message.
     */
    public void bind(PCoffenetBean bean, GameRoleBean role) {
        if (bean != null) {
            coffenet = bean.getContent();
            distance = bean.getDistance();
            bindCoffenet(coffenet);
        }
        if (role != null) {
            this.role = role;
        }
    }
}
