/*
 * Reacts to taps on the item's apply button. When the item view holds a game role whose ustatus is
 * not -1, it builds a sign-up confirmation dialog from the bar's address, title and phone and the
 * role's server and name. It wires the dialog's four controls to the sibling listeners, which
 * reach the item view through this object's itemView field. Otherwise it hands over to
 * checkGameRole, which tells the user which step is missing.
 */
package com.valvavia.coffenet.coffenet.item;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.valvavia.coffenet.base.view.dialog.SignUpDialog;

class ApplyClickListener implements View.OnClickListener {

    final CoffenetItemView itemView;

    ApplyClickListener(CoffenetItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {

        MobclickAgent.onEvent(itemView.getContext(), "event_sign_confirm_ok");
        if (itemView.gameRole != null && itemView.gameRole.getUstatus() != -1) {
            // 检测游戏角色完成，弹出报名弹框
            SignUpDialog dialog = new SignUpDialog(itemView.context);
            dialog.setBarAddr(itemView.coffenet.getAddress());
            dialog.setBarName(itemView.coffenet.getTitle());
            dialog.setTel(itemView.coffenet.getTel());
            dialog.setTitle("报名确认");
            // The role line reads server name, a bar, then role name, e.g. "S1 | Alice".
            dialog.setRoleName(itemView.gameRole.getSvrName() + " | " + itemView.gameRole.getName());
            // 取消
            dialog.setCancelButton("取消", new CancelClickListener(this, dialog));
            // 确定
            dialog.setOkButton("确认", new ConfirmClickListener(this, dialog));
            // 地图点击事件
            dialog.setNavigationListener(new MapClickListener(this));
            // 电话
            dialog.setCallListener(new CallClickListener(this));
            dialog.show();

        } else {
            // 检测游戏角色
            itemView.checkGameRole();
        }
    }
}
