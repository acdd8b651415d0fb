/*
 * Handles the delete-address reply for a row whose context is cast to ManageAddrListActivity. It
 * first calls onCancel on that activity. On status 200 it then shows a success message through
 * onConfirm and calls initViews. On other statuses, onConfirm shows the server's info. A network
 * error only calls onCancel.
 */
package com.valvavia.coffenet.jfshop.address;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.jfshop.activity.ManageAddrListActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 删除地址的回调。
 * 
 */
class AddrDeleteCallback extends StringCallback {
	final AddrManageItemView manageItem;

	AddrDeleteCallback(AddrManageItemView manageItem) {
		this.manageItem = manageItem;
	}

	/**
	 * 处理返回内容。
	 */
	void handleDeleteResponse(String response, int id) {
		final ApiResponse apiResponse = ApiResponse
				.parseStatusResponse(response);
		((ManageAddrListActivity) manageItem.getContext()).onCancel();
		if (apiResponse.getStatus() == 200) {
			((ManageAddrListActivity) manageItem.getContext())
					.onConfirm("删除成功");
			((ManageAddrListActivity) manageItem.getContext()).initViews();
		} else {
			((ManageAddrListActivity) manageItem.getContext())
					.onConfirm(apiResponse.getInfo());
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		((ManageAddrListActivity) manageItem.getContext()).onCancel();
	}

	@Override
	public void onResponse(String response, int id) {
		this.handleDeleteResponse(response, id);
	}
}
