/*
 * Wraps an AlertDialog that is created and shown as soon as the object is built, then filled with
 * a custom layout holding a score line and an image row. Callers set text, visibility and cancel
 * behaviour on the open dialog, and close it through dismiss.
 */
package com.valvavia.coffenet.task.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvavia.coffenet.R;

public class SignSuccessDialog {
	private AlertDialog dialog; 
	private TextView scoreText;
	private LinearLayout imageLayout;
	
	public SignSuccessDialog(Context context) {
		if (dialog == null) {	
			// The dialog is shown before initViews, so the custom layout replaces the window
			// content the dialog has already installed.
			dialog = new AlertDialog.Builder(context).create();  
			try {
				// A failure to show is only logged; construction goes on and initViews still runs.
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			initViews();
		}
	}
	
	private void initViews(){
		Window window = dialog.getWindow();
		window.setContentView(R.layout.view_sign_success_dialog);
		
		scoreText = (TextView)window.findViewById(R.id.tv_score);
		imageLayout = (LinearLayout)window.findViewById(R.id.layout_img);
	}
	
	public void dismiss(){
		// The isShowing check makes a second call harmless, for example after the user has already
		// closed the dialog by tapping outside it.
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}
	}
	
	public void setScore(String score){
		scoreText.setText(score);
	}
	
	public void setCanceledOnTouchOutside(boolean isCan){
		dialog.setCanceledOnTouchOutside(isCan);
	}
	
	public void setImageVisible(boolean isVis){
		imageLayout.setVisibility(isVis?View.VISIBLE:View.GONE);
	}
	
}
