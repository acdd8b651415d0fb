/*
 * Opens the sign-up confirmation for one bar item when its apply button is tapped. Without a bound
 * game role it shows a failure message instead. Otherwise it fills a SignDialog from the item's
 * bar and role. The dialog gets four child listeners, and each reaches the item view through this
 * listener as its parent.
 */
package com.valvavia.coffenet.coffenet.apply;

import android.view.View;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.view.dialog.SignDialog;
import com.umeng.analytics.MobclickAgent;

class ApplyClickListener implements View.OnClickListener {
    final CoffenetItemView itemView;

    ApplyClickListener(CoffenetItemView v) {
        itemView = v;
    }

    @Override
    public void onClick(View v) {
        // The confirm event is logged on every tap, before the role check.
        MobclickAgent.onEvent(itemView.getContext(), "event_sign_confirm_ok");
        if (itemView.role == null) {
            itemView.showApplyMessage(itemView.context.getString(R.string.apply_match_faild_detail));
        } else {
            final SignDialog dialog = new SignDialog(itemView.context);
            dialog.setBarAddr(itemView.coffenet.getAddress());
            dialog.setBarName(itemView.coffenet.getTitle());
            dialog.setCallNumber(itemView.coffenet.getTel());
            dialog.setTitle("报名确认");
            // Joins server name and role name with a slash, so a role "Hero" on server "S1" shows
            // as "S1/Hero".
            dialog.setRoleName(itemView.role.getSvrName() + "/" + itemView.role.getName());
            dialog.setCancelButton("取消", new CancelClickListener(this, dialog));
            dialog.setOkButton("确认", new ConfirmClickListener(this, dialog));
            dialog.setNavigationListener(new MapClickListener(this));
            dialog.setCallListener(new CallClickListener(this));
            dialog.show();
        }
    }
}
