/*
 * Handles the reply to the basic user-info save. Both a reply and an error call the activity's
 * onCancel first. A 200 status calls onSaveSuccess and shows the edit-success text; if the data
 * parses as a UserInfoBean, it is stored on the application's user through setUser. Network errors
 * show the network-error text.
 */
package com.valvavia.coffenet.user.activity;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.user.bean.UserInfoBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class EditUserInfoBaseCallback extends StringCallback {
	final EditeUserinfoBaseActivity editUserinfoBaseActivity;
	
	EditUserInfoBaseCallback(EditeUserinfoBaseActivity activity) {
		editUserinfoBaseActivity = activity;
	}

	public void handleEditUserInfoBaseResponse(String response, int id) {
		ApiResponse statusResponse = ApiResponse.parseStatusResponse(response);
		editUserinfoBaseActivity.onCancel();
		// Any status other than 200 shows no message; onCancel has already run.
		if (statusResponse.getStatus() == 200) {
			editUserinfoBaseActivity.onSaveSuccess();
			editUserinfoBaseActivity.onConfirm(editUserinfoBaseActivity.getString(R.string.toast_success_edit));
			UserInfoBean bean = statusResponse.parseData(UserInfoBean.class);
			if (bean != null) {
				MApplication.getInstance().getUser(editUserinfoBaseActivity).setUser(bean);
			}
		}
	}

	public void onError(Call call, Exception e, int id) {
		editUserinfoBaseActivity.onCancel();
		editUserinfoBaseActivity.onConfirm(editUserinfoBaseActivity.getString(R.string.toast_network_error));
	}

	public void onResponse(String response, int id) {
		handleEditUserInfoBaseResponse(response, id);
	}
}
