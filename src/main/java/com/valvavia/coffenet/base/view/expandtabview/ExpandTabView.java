/*
 * A row of toggle buttons, one per tab, each opening its own content view in a single shared
 * PopupWindow that drops down below the row. setItems builds the buttons and wraps each content
 * view in a RelativeLayout. ToggleClickListener sets selectedButton and currentIndex and then
 * calls togglePopup, which creates the popup on first use and shows it, swaps its content or
 * closes it. Switching straight from one open tab to another dismisses with this view as
 * OnDismissListener, and onDismiss reopens the popup at the new currentIndex. Content that
 * implements ExpandTabContent gets onShow and onHide.
 */
package com.valvavia.coffenet.base.view.expandtabview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.valvavia.coffenet.R;

import java.util.ArrayList;

public class ExpandTabView extends LinearLayout implements PopupWindow.OnDismissListener{

    private Context context;
    private int screenWidth;
    private int screenHeight;
    private PopupWindow popupWindow;
    /**
     * Index of the tab whose content belongs in the popup; ToggleClickListener sets it before
     * calling togglePopup.
     */
    int currentIndex;
    private ArrayList<String> titles = new ArrayList<String>();
    private ArrayList<RelativeLayout> contentViews = new ArrayList<RelativeLayout>();
    private final int initialIndex = 0;
    private ArrayList<ToggleButton> toggleButtons = new ArrayList<ToggleButton>();

    /**
     * Last tapped tab button; null until the first tap, and togglePopup dereferences it, so
     * togglePopup is only reached after a tap.
     */
    ToggleButton selectedButton;

    OnTabSelectListener tabListener;

    public ExpandTabView(Context context) {
        super(context);

        initScreenSize(context);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initScreenSize(context);
    }


    private void initScreenSize(Context context) {
        this.context = context;

        // Casts the context to Activity, so building this view with any other context throws
        // ClassCastException.
        screenWidth = ((Activity) this.context).getWindowManager()

                .getDefaultDisplay().getWidth();

        screenHeight = ((Activity) this.context).getWindowManager()

                .getDefaultDisplay().getHeight();
    }

    final void togglePopup() {

        if (this.popupWindow == null) {
            // Created on first toggle with the current tab's content, sized to the full screen
            // width and height; later tabs swap content into this same window.
            this.popupWindow = new PopupWindow(this.contentViews.get(currentIndex), this.screenWidth, this.screenHeight);


            this.popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);

            this.popupWindow.setFocusable(false);

            this.popupWindow.setOutsideTouchable(true);
        }


        // A checked button opens the popup if it is hidden; if it is already showing, another tab
        // was open, so it dismisses and onDismiss reopens it with the new content. An unchecked
        // button means the open tab was tapped again, which only closes the popup.
        if (selectedButton.isChecked())
            if (!popupWindow.isShowing()) {
                showPopup(this.currentIndex);
            } else {
                notifyContentHidden();
                // The listener is set only for a tab switch and cleared in onDismiss, so ordinary
                // dismissals do not reopen the popup.
                popupWindow.setOnDismissListener(this);


                popupWindow.dismiss();
            }
        else if (popupWindow.isShowing()) {
            popupWindow.dismiss();


            notifyContentHidden();
        }
    }

    private void showPopup(int index) {
        // onShow goes to the content at currentIndex rather than the index argument; togglePopup
        // and onDismiss both pass currentIndex, so the two agree.
        View view = this.contentViews.get(currentIndex).getChildAt(0);
        if (view instanceof ExpandTabContent) {
            ((ExpandTabContent) view).onShow();
        }

        // Content is swapped only when a different tab's wrapper is requested.
        if (this.popupWindow.getContentView() != this.contentViews.get(index))
            this.popupWindow.setContentView(this.contentViews.get(index));

        this.popupWindow.showAsDropDown(this, 0, 0);

    }

    private void notifyContentHidden() {

        // Relies on the content view being a wrapper built by setItems, whose first child is the
        // tab's own view.
        View popupView = ((RelativeLayout) this.popupWindow.getContentView()).getChildAt(0);
        if (popupView instanceof ExpandTabContent) {
            ((ExpandTabContent) popupView).onHide();
        }
    }

    public String getTitle(int tabIndex) {

        // An index past the last button, or a button with null text, gives an empty string.
        if (tabIndex < this.toggleButtons.size() && this.toggleButtons.get(tabIndex).getText() != null) {

            return this.toggleButtons.get(tabIndex).getText().toString();
        }
        return "";
    }

    public void setTitle(String title) {
    }

    public void setButtonText(String text, int tabIndex) {

        if (tabIndex < this.toggleButtons.size()) {

            this.toggleButtons.get(tabIndex).setText(text);
        }
    }

    public void setItems(ArrayList<String> titles, ArrayList<View> mViews) {

        // Items can be set only once: a second call is ignored once titles are present, and
        // nothing happens before a context is known.
        if (this.context == null || this.titles.size() > 0) {

            return;
        }

        LayoutInflater inflater =
                (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Stores the caller's list; it needs at least as many titles as views, because each title
        // is read by the view's index.
        this.titles = titles;
        for (int i = 0; i < mViews.size(); i++) {

            RelativeLayout r = new RelativeLayout(this.context);

            // Content height is 60% of the screen height, e.g. 1920 px gives 1152 px, with -1
            // giving full width.
            int rH = (int) (0.6 * this.screenHeight);
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(-1, rH);
            r.addView(mViews.get(i), rl);
            this.contentViews.add(r);
            r.setTag(0);

            ToggleButton tButton = (ToggleButton) inflater.inflate(R.layout.toggle_button, this, false);
            addView(tButton);

            View line = new TextView(this.context);

            line.setBackgroundResource(R.drawable.choosebar_line);
            // Dividers go only between buttons, so n tabs get n-1 divider lines.
            if (i < mViews.size() - 1) {
                addView(line, new LinearLayout.LayoutParams(1, -1));
            }

            this.toggleButtons.add(tButton);
            // ToggleClickListener reads this tag to set currentIndex.
            tButton.setTag(i);

            tButton.setText(this.titles.get(i));

            // Taps on the part of the full-screen wrapper that the content does not cover close
            // the popup.
            r.setOnClickListener(new DismissClickListener(this));

            r.setBackgroundColor(this.context.getResources().getColor(R.color.popup_main_background));


            tButton.setOnClickListener(new ToggleClickListener(this));
        }
    }


    /**
     * Returns true only when a popup was showing; it also unchecks the selected button, so the
     * next tap on it opens the popup again.
     */
    public boolean dismissPopup() {
        boolean result = false;

        if ((popupWindow != null) && (popupWindow.isShowing())) {

            popupWindow.dismiss();


            notifyContentHidden();
            if (selectedButton != null) {
                selectedButton.setChecked(false);
            }
            result = true;
        }


        return result;
    }


    @Override
    public void onDismiss() {

        // Reached only after a tab switch: reopens with the newly selected tab's content, then
        // removes itself so later dismissals stay closed.
        showPopup(currentIndex);
        popupWindow.setOnDismissListener(null);
    }

    public void setOnButtonClickListener(OnTabSelectListener listener) {

        this.tabListener = listener;
    }
}
