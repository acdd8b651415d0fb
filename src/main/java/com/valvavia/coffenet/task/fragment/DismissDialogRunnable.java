/*
 * Runnable that closes a SignSuccessDialog, posted with a 2000 ms delay so that the reward message
 * hides itself.
 */
package com.valvavia.coffenet.task.fragment;

import com.valvavia.coffenet.base.fragment.BaseFragment;
import com.valvavia.coffenet.task.dialog.SignSuccessDialog;

class DismissDialogRunnable implements Runnable {

	final BaseFragment fragment;
	private final SignSuccessDialog dialog;
	
	DismissDialogRunnable(BaseFragment frag, SignSuccessDialog signSuccessDialog){
		fragment = frag;
		dialog = signSuccessDialog;
	}
	
	@Override
	public void run() {
		dialog.dismiss();
	}
}
