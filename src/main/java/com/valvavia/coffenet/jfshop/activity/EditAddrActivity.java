/*
 * Edits an existing delivery address by reusing the new-address form inherited from
 * NewAddrActivity. The Addr to edit comes from the data extra and prefills the fields. The OK
 * button is replaced by a Save action in the title bar and a delete row. Save validates the input
 * and sends an edit request that keeps the stored region ids for any region not picked again.
 * Delete first asks for confirmation in a dialog, whose listener leads to deleteAddress and a
 * status request handled by AddrDeleteCallback.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.view.dialog.CommonDialog;
import com.valvavia.coffenet.jfshop.mode.Addr;
import com.valvavia.coffenet.user.bean.UserBean;

public class EditAddrActivity extends NewAddrActivity {

	private Addr editingAddr;

	private TextView saveTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs first; the inherited view fields changed below are used only after it returns.
		super.onCreate(savedInstanceState);
		try {
			editingAddr = (Addr) this.getIntent().getSerializableExtra(
					getDataKey());
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		setTitleText("编辑地址");
		btnOk.setVisibility(View.GONE);
		layoutDelete.setVisibility(View.VISIBLE);
		layoutDelete.setOnClickListener(this);
		tvDetailTip.setVisibility(View.GONE);
		saveTextView = (TextView) findViewById(R.id.title_bar_right_text);
        saveTextView.setText("保存");
		saveTextView.setOnClickListener(this);
		saveTextView.setVisibility(View.VISIBLE);
		fillFields();
	}

	@Override
	protected void loadGoodsFromIntent() {

	}

	private void fillFields() {
		if (editingAddr != null) {
			etReceiver.setText(editingAddr.getReceiptUserName());
			etPhone.setText(editingAddr.getPhoneNum());
			etDetail.setText(editingAddr.getAddress());
			// Shows the stored area text; the region fields stay null until the user picks a new
			// region.
			tvArea.setText(editingAddr.getFinalArea());
		}
	}

	private void showDeleteDialog() {
		CommonDialog dialog = new CommonDialog(this);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setTitle(getResources().getString(R.string.remind));
		dialog.setInfo("确定要删除地址吗");
		dialog.setInfo2Visibility(View.GONE);
		dialog.setCancelButton("取消", new EditAddrCancelListener(this, dialog));
		dialog.setOkButton("确定", new EditAddrDeleteListener(this, dialog));
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		// The parent's click handling still runs first for the form views it owns.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.delete_layout:
			showDeleteDialog();
			break;
		case R.id.title_bar_right_text:
			submitAddress();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected boolean validateInput() {

		boolean validate = false;

		// Values go into inherited fields that submitAddress then sends. Checks run in order, and
		// the first failure shows a toast and returns false.
		receiver = etReceiver.getText().toString();
		if (TextUtils.isEmpty(receiver)) {
			showToast("请输入收货人");
			return validate;
		}

		phone = etPhone.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			showToast("请输入收货人联系电话");
			return validate;
		}

		detail = etDetail.getText().toString();
		if (TextUtils.isEmpty(detail)) {
			showToast("请输入详细的收货地址");
			return validate;
		}

		// A detail of "abcd" (4 characters) is rejected, while 5 characters pass.
		if (detail.length() < 5) {
			showToast("收货地址小于5个字");
			return validate;
		}

		validate = true;

		return validate;
	}

	final void deleteAddress() {
		if (editingAddr != null) {
			UserBean user = MApplication.getInstance().getUser(this);
			if (user != null) {

                onDismiss();

				ApiRequests
						.setAddressStatusB(user.getUser().getUid(),
								user.getToken().getAccess_token(),editingAddr.getAddressId())
						.execute(new AddrDeleteCallback(this));
			}
		}
	}

	@Override
	protected void submitAddress() {

		// Both the inherited user and the address being edited are required.
		if (user == null || editingAddr==null) {
			return;
		}

		if (validateInput()) {
            onDismiss();

			// Keep the stored region ids unless a new region was picked
			String provinceId = province == null ? editingAddr.getProvince()
					: province.getId() + "";
			String cityId = city == null ? editingAddr.getCity() : city.getId()
					+ "";
			String districtId = district == null ? editingAddr.getCounty()
					: district.getId() + "";
			ApiRequests
					.mallAddressEdit(user.getUser().getUid(),
							user.getToken().getAccess_token(),
                            editingAddr.getAddressId(),receiver,
							phone, provinceId, cityId, districtId,detail)
					.execute(new AddrEditCallback(this));

			
		}
	}

}
