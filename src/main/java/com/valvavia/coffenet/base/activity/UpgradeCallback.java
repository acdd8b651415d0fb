/*
 * Receives the result of an upgrade check through STCallBack. It logs the raw reply and code,
 * dismisses the shared progress dialog, and for result code 2101 parses an UpdateBean and shows
 * the update dialog.
 */
package com.valvavia.coffenet.base.activity;

import android.widget.Toast;

import com.android.suileyoo.opensdk.common.STCallBack;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.help.LogUtil;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.base.mode.UpdateBean;

class UpgradeCallback implements STCallBack {

    final BaseActivity activity;

    private final boolean showErrorToast;

    UpgradeCallback(BaseActivity activity, boolean showErrorToast) {
        this.activity = activity;
        this.showErrorToast = showErrorToast;
    }

    @Override
    public void onFinished(int resultCode, String jsonInfo) {
        LogUtil.info("System.out", "升级返回:" + jsonInfo + "code:" + resultCode);
        CommonUtils.dismissDialog();
        if (resultCode == 2101) {
            // 需要升级
            UpdateBean bean = ApiResponse.parseUpdate(jsonInfo, UpdateBean.class);
            activity.showUpdateDialog(bean);
        } else if(showErrorToast){
            Toast.makeText(activity, jsonInfo, Toast.LENGTH_LONG).show();
        }
    }

}
