/*
 * Compares the newest update record from the server with the installed version code and opens the
 * update dialog when the server's is higher. The constructor flag decides whether an up-to-date
 * result is reported with a toast. The shared loading dialog is closed on every reply.
 */
package com.valvavia.coffenet.base.activity;

import android.content.pm.PackageInfo;
import android.widget.Toast;

import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.base.mode.UpdateBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class UpdateCheckCallback extends StringCallback {
    final BaseActivity activity;

    UpdateCheckCallback(BaseActivity baseactivity, boolean flag) {
        super();
        showNoUpdateToast = flag;
        activity = baseactivity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        BaseResponse rb = BaseResponse.parse(response);
        CommonUtils.dismissDialog();

    if (rb.getStatus() == 200) {
        try {
            List listBase = rb.parseList(UpdateBean.class);
                if (listBase != null && listBase.size() != 0) {
                    // Only the first record is checked; an empty or null list ends the check
                    // silently.
                    UpdateBean upbean = (UpdateBean) listBase.get(0);
                    PackageInfo packageinfo = CommonUtils.getPackageInfo(activity);
                    if (packageinfo != null) {
                        // Example: a server vnum of 12 against an installed versionCode of 11
                        // opens the dialog. A vnum of 11 or lower only shows the toast when the
                        // flag is set.
                        if (upbean.getVnum() > packageinfo.versionCode){
                            activity.showUpdateDialog(upbean);
                        } else if (showNoUpdateToast) {
                            Toast.makeText(activity, "暂无可升级的版本", Toast.LENGTH_LONG).show();
                        }
                    }
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}


    /**
     * Network errors only close the loading dialog of a manual check.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        CommonUtils.dismissDialog();
    }

    /**
     * True when an up-to-date result should be announced with a toast; set once by the
     * constructor.
     */
    private final boolean showNoUpdateToast;

}
