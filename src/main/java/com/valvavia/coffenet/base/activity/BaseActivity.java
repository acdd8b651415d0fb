/*
 * Shared base for the app's screens. It fills the common title bar (title_bar_text,
 * title_bar_left, title_bar_right) when the current layout has those views. It maps BaseMvpView's
 * progress and toast calls onto CommonUtils dialogs and Toast. checkUpdate asks the server for
 * version data and hands it to UpdateCheckCallback, and showUpdateDialog builds an UpdateDialog
 * wired to download, dismiss and cancel listeners. The title and button setters look views up in
 * the current layout, so they must be called after setContentView.
 */
package com.valvavia.coffenet.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.UpdateBean;
import com.valvavia.coffenet.base.view.BaseMvpView;
import com.valvavia.coffenet.base.view.dialog.UpdateDialog;

/**
 * The BaseActivity, all activity shall extend it.
 * 
 */
public class BaseActivity extends EaseBaseActivity implements BaseMvpView {

	/**
	 * Static, so one value is shared by every activity; nothing in this class writes it.
	 */
	public static boolean isActive;
	/** 是否正在检查更新 */
	public static boolean updateChecking;

	/**
	 * Intent extra keys.
	 */
	public static String getTitleKey() {
		return "key_title";
	}

	public static String getDataKey() {
		return "key_data";
	}

	/**
	 * set right button
	 * 
	 * @param resId
	 * @param onClickListener
	 */
	public void setRightButton(int resId, View.OnClickListener onClickListener) {
		// Does nothing on a layout without title_bar_right.
		ImageView view = (ImageView) findViewById(R.id.title_bar_right);
		if (view != null) {
			view.setVisibility(View.VISIBLE);
			view.setImageResource(resId);
			view.setOnClickListener(onClickListener);
		}
	}

	/** same as setRightButton */
	public void setTitleBarRight(int resId, View.OnClickListener onClickListener) {
		setRightButton(resId, onClickListener);
	}

	/**
	 * @see android.app.Activity#setTitle(int)
	 */
	@Override
	public void setTitle(int resId) {
		// Sends resource titles into the custom title bar view instead of the framework title.
		setTitleText(getResources().getString(resId));
	}

	/**
	 * @see com.valvavia.coffenet.base.view.BaseMvpView#showProgress()
	 */
	@Override
	public void showProgress() {
		CommonUtils.showLoading(this);
	}

	/**
	 * @see com.valvavia.coffenet.base.view.BaseMvpView#hideLoading()
	 */
	@Override
	public void hideLoading() {
		CommonUtils.dismissDialog();
	}

	/**
	 * Show a loading dialog with the given message.
	 */
	public void showLoading(String message) {
		CommonUtils.showLoadingDialog(this, message);
	}

	/**
	 * @see com.valvavia.coffenet.base.view.BaseMvpView#showToast(java.lang.String)
	 */
	@Override
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Set title.
	 * 
	 * @param text
	 */
	protected void setTitleText(String text) {
		// Null or empty text leaves the current title as it is, so this method cannot clear a
		// title.
		if (!TextUtils.isEmpty(text)) {
			TextView view = (TextView) findViewById(R.id.title_bar_text);
			if (view != null) {
				view.setText(text);
			}
		}
	}

	/**
	 * Set back button.
	 */
	public void setBackButton() {
		ImageView view = (ImageView) findViewById(R.id.title_bar_left);
		if (view != null) {
			view.setOnClickListener(new BackClickListener(this));
		}
	}

	/** same as setBackButton */
	public void initBackButton() {
		setBackButton();
	}

	/**
	 * Check update, a manual check shows a progress tip.
	 * 
	 */
	protected void checkUpdate(boolean manual) {
		// When offline, only a toast appears and no request is sent. A manual check also opens a
		// loading dialog with the check-update tip before the request, and the manual flag is
		// passed on to UpdateCheckCallback.
		if (!CommonUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, getString(R.string.network_disable), Toast.LENGTH_SHORT).show();
		} else {
			if (manual) {
				CommonUtils.showLoadingDialog(this, getString(R.string.check_update_progress_tip));
			}
			ApiRequests.dictVersionList(1, 0, 1).execute(new UpdateCheckCallback(this, manual));
		}
	}

	void showUpdateDialog(UpdateBean bean) {
		// A null bean builds no dialog. Otherwise the same dialog and bean are handed to all three
		// listeners.
		if (bean != null) {
			UpdateDialog dialog = new UpdateDialog(this);
			dialog.setInfo(bean.getDes());
			dialog.setDownloadClickListener(new DownloadClickListener(this, dialog, bean));
			dialog.setDismissClickListener(new UpdateDismissClickListener(this, bean, dialog));
			dialog.setOnCancelListener(new UpdateCancelListener(this, bean, dialog));
		}
	}

	/**
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
