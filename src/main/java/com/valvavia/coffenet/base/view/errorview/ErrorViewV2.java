/*
 * A vertical, centered status panel that covers content while data loads and afterwards shows a
 * no-data or no-network state with a retry button. initViews inflates the layout into the view
 * itself and caches the spinner, image, tip text and button, and each state method then sets their
 * visibility and the panel's clickability. The retry button passes clicks through
 * RetryClickListener to whichever ReloadListener is set when the click happens, so a click with
 * none set does nothing. stopLoading clears the panel only while the spinner is still visible.
 */
package com.valvavia.coffenet.base.view.errorview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valvavia.coffenet.R;

public class ErrorViewV2 extends LinearLayout {
    /**
     * Package-visible so RetryClickListener can read it at click time; null means retry clicks do
     * nothing.
     */
    ReloadListener reloadListener;

    private Button errorButton;

    private ImageView errorImage;
    private ProgressBar progressBar;
    private TextView tipText;


    public ErrorViewV2(Context context) {
        super(context);
        initViews();
    }

    public ErrorViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout's children directly to the panel, so the
        // findViewById calls below only work after this line.
        LayoutInflater.from(getContext()).inflate(R.layout.view_error_v2, this);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        this.progressBar = (ProgressBar) findViewById(R.id.loading_process_dialog_progressBar);
        this.errorImage = (ImageView) findViewById(R.id.error_image);
        this.tipText = (TextView) findViewById(R.id.error_tip);
        this.errorButton = (Button) findViewById(R.id.btn_errorview);
    }

    public void showLoading() {
        showLoadingWithTip("加载中...");
    }

    /**
     * Shows a finished state chosen by number: 1 shows the no-data string with the image hidden,
     * and 2 shows the no-network string, the image and a reload button. Any other value only hides
     * the spinner and makes the panel clickable, keeping the current tip and image.
     */
    public void showErrorState(int state) {
        setClickable(true);
        setProgressBarVisible(View.INVISIBLE);
        switch (state) {
            case 1:
                setTip(getContext().getString(R.string.common_no_data));
                // Button visibility is not changed here, so a button made visible by an earlier
                // state 2 stays on screen.
                setImageViewVisible(View.GONE);
                break;
            case 2:
                setErrorBtnVisible(View.VISIBLE);
                setImageViewVisible(View.VISIBLE);
                // A new RetryClickListener replaces the button's previous listener each time; it
                // reads reloadListener when clicked, so a listener set after this call still takes
                // effect.
                setRetryButton("重新加载", new RetryClickListener(this));
                setTip(getContext().getString(R.string.common_no_network));
                break;
            default:
                break;
        }
        // The spinner ends GONE, overriding the INVISIBLE set above, so it no longer takes up
        // space in the layout.
        progressBar.setVisibility(View.GONE);
    }

    public void showLoadingIfHidden(ViewGroup parent) {
        // isShown is false when the parent or any of its ancestors is not visible, so loading
        // appears only over a hidden parent.
        if (!parent.isShown()) {
            showLoadingWithTip("加载中...");
        }
    }

    /**
     * Loading state: panel visible and not clickable, showing only the spinner and tip; a null or
     * empty tip keeps the previous text.
     */
    public void showLoadingWithTip(String tip) {
        setVisibility(View.VISIBLE);
        setImageViewVisible(View.GONE);
        setProgressBarVisible(View.VISIBLE);
        setErrorBtnVisible(View.GONE);
        setClickable(false);
        if (!TextUtils.isEmpty(tip)) {
            setTip(tip);
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Ends a load. The panel is cleared only while the spinner still shows, so an empty or error
     * state set from the response in the meantime stays.
     */
    public void stopLoading() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            clearStatus();
        }
    }

    public void setRetryButton(String text, OnClickListener listener) {
        errorButton.setText(text);
        errorButton.setOnClickListener(listener);
    }

    /**
     * Hides the image and spinner and empties the tip, but leaves the panel visible and the
     * button's visibility unchanged.
     */
    public void clearStatus() {
        setClickable(true);
        setImageViewVisible(View.INVISIBLE);
        setProgressBarVisible(View.INVISIBLE);
        setTip("");
        progressBar.setVisibility(View.GONE);
    }

    /**
     * A null or empty text keeps the previous tip while the image is shown.
     */
    public void showErrorTip(String text) {
        setClickable(true);
        setImageViewVisible(View.VISIBLE);
        setProgressBarVisible(View.INVISIBLE);
        if (!TextUtils.isEmpty(text)) {
            setTip(text);
        }
        progressBar.setVisibility(View.GONE);
    }

    public void setErrorBtnVisible(int visible) {
        errorButton.setVisibility(visible);
    }

    public void setImageViewResource(int resId) {
        errorImage.setImageResource(resId);
    }

    public void setImageViewVisible(int visible) {
        errorImage.setVisibility(visible);
    }

    public void setProgressBarVisible(int visible) {
        progressBar.setVisibility(visible);
    }

    public void setReloadListener(ReloadListener listener) {
        reloadListener = listener;
    }

    public void setTextColor(int color) {
        tipText.setTextColor(color);
    }

    /**
     * Null is ignored, but an empty string clears the text, which clearStatus relies on.
     */
    public void setTip(String msg) {
        if (msg != null) {
            tipText.setText(msg);
        }
    }

    public void setTipVisible(int visible) {
        tipText.setVisibility(visible);
    }

}
