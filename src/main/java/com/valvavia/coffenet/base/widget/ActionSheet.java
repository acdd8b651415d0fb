/*
 * Runs as a fragment without its own view. show adds it to the FragmentManager together with a
 * back-stack entry. onCreateView builds a dim backdrop and a bottom panel, attaches both directly
 * to the activity's content view, and animates them in. The button titles and the outside-touch
 * flag travel in the fragment arguments, while the listener is a plain field set by the Builder. A
 * click on an item, on cancel, or on the backdrop when allowed calls dismiss, which pops the back
 * stack and removes the fragment. onDestroyView then detaches the views and tells the listener
 * whether the close was a cancel.
 */
package com.valvavia.coffenet.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valvavia.coffenet.ResourceIds;

/**
 * iOS-style sheet of buttons sliding over the bottom of the activity, with a cancel button below
 * them. Built with createBuilder(context, fragmentManager)...show(). Its look comes from the
 * theme's actionSheetStyle (ActionSheet attributes: backgrounds, text colours, padding, spacing,
 * text size), with plain rounded white buttons when the theme sets none.
 */
public class ActionSheet extends Fragment implements View.OnClickListener {

	private static final String ARG_CANCEL_TITLE = "cancel_button_title";
	private static final String ARG_OTHER_TITLES = "other_button_titles";
	private static final String ARG_CANCELABLE_ONTOUCHOUTSIDE = "cancelable_ontouchoutside";
	/**
	 * The id of the cancel button. The other buttons take ids 101, 102 and so on, so onClick
	 * recovers their index by subtraction.
	 */
	private static final int CANCEL_BUTTON_ID = 100;
	/**
	 * The id of the backdrop view, checked in onClick to apply the outside-touch rule.
	 */
	private static final int BG_VIEW_ID = 10;
	/**
	 * Duration of the fade and the slide-in, in milliseconds.
	 */
	private static final long ANIMATION_DURATION = 200;

	private ActionSheetListener listener;
	/**
	 * Starts true so that the first show is accepted. It stops show and dismiss from running
	 * twice.
	 */
	private boolean dismissed = true;
	/**
	 * Stays true unless an item button is clicked, and is reported to onActionSheetDismissed.
	 */
	private boolean isCancel = true;
	private FrameLayout rootView;
	private View background;
	private LinearLayout panel;
	/**
	 * The activity view that the sheet was added to, kept so that onDestroyView can remove
	 * rootView from it.
	 */
	private ViewGroup host;

	public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
		return new Builder(context, fragmentManager);
	}

	public void show(FragmentManager manager, String tag) {
		// Ignored while the sheet is already showing or when the manager is destroyed.
		if (!dismissed || manager.isDestroyed()) {
			return;
		}
		dismissed = false;
		FragmentTransaction ft = manager.beginTransaction();
		ft.add(this, tag);
		// The back-stack entry makes the back key pop the sheet, which removes it and reports it
		// as a cancel.
		ft.addToBackStack(null);
		// Allowing state loss lets show run after onSaveInstanceState without an exception, but
		// the transaction may then be lost when state is restored.
		ft.commitAllowingStateLoss();
	}

	public void dismiss() {
		if (dismissed) {
			return;
		}
		dismissed = true;
		// getFragmentManager is null when the fragment is not attached, and then only the flag
		// changes.
		FragmentManager manager = getFragmentManager();
		if (manager != null) {
			// popBackStack is asynchronous. The explicit remove that follows also takes the
			// fragment out.
			manager.popBackStack();
			FragmentTransaction ft = manager.beginTransaction();
			ft.remove(this);
			ft.commitAllowingStateLoss();
		}
	}

	public void setActionSheetListener(ActionSheetListener listener) {
		this.listener = listener;
	}

	/** Titles of the buttons above the cancel button, in order. */
	public String[] getOtherButtonTitles() {
		// Null when there are no arguments or no titles were set. In that case only the cancel
		// button is built.
		return getArguments() == null ? null : getArguments().getStringArray(ARG_OTHER_TITLES);
	}

	public String getCancelButtonTitle() {
		return getArguments() == null ? null : getArguments().getString(ARG_CANCEL_TITLE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Restores the flag so that a recreated sheet still counts as showing and dismiss still
		// works.
		if (savedInstanceState != null) {
			dismissed = savedInstanceState.getBoolean("dismissed", true);
		}
		Context context = getActivity();
		Style style = new Style(context);
		rootView = new FrameLayout(context);
		rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		background = new View(context);
		background.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Black at alpha 136 of 255, which is about 53% opacity.
		background.setBackgroundColor(Color.argb(136, 0, 0, 0));
		background.setId(BG_VIEW_ID);
		// Backdrop clicks go through onClick, which applies setCancelableOnTouchOutside.
		background.setOnClickListener(this);

		panel = new LinearLayout(context);
		FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		panelParams.gravity = Gravity.BOTTOM;
		panel.setLayoutParams(panelParams);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setBackground(style.background);
		panel.setPadding(style.padding, style.padding, style.padding, style.padding);
		createItems(context, style);

		rootView.addView(background);
		rootView.addView(panel);
		// Shown over the whole activity, independent of the fragment's container.
		host = (ViewGroup) getActivity().findViewById(android.R.id.content);
		// Falls back to the decor view when the content view is not found.
		if (host == null) {
			host = (ViewGroup) getActivity().getWindow().getDecorView();
		}
		host.addView(rootView);
		// Starts fully transparent and one screen height below its place, then fades and slides in
		// over ANIMATION_DURATION.
		background.setAlpha(0f);
		background.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
		panel.setTranslationY(context.getResources().getDisplayMetrics().heightPixels);
		panel.animate().translationY(0).setDuration(ANIMATION_DURATION).start();
		// Returns the Fragment default, which is no view, because the sheet lives in host rather
		// than in the fragment's container.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	private void createItems(Context context, Style style) {
		String[] titles = getOtherButtonTitles();
		if (titles != null) {
			for (int i = 0; i < titles.length; i++) {
				// The background depends on the button's position, so a group is rounded only at
				// its outer ends.
				Button button = createButton(context, style, titles[i], style.otherTextColor,
						style.otherBackground(i, titles.length));
				// Three titles give ids 101, 102 and 103, which onClick maps back to indexes 0, 1
				// and 2.
				button.setId(CANCEL_BUTTON_ID + i + 1);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// The spacing goes only between other buttons, not above the first one.
				if (i > 0) {
					params.topMargin = style.otherSpacing;
				}
				panel.addView(button, params);
			}
		}
		// When the sheet is built by the Builder, the cancel title is never null, because the
		// Builder substitutes a default.
		Button cancel = createButton(context, style, getCancelButtonTitle(), style.cancelTextColor,
				style.cancelBackground);
		cancel.setId(CANCEL_BUTTON_ID);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The gap between the last other button and the cancel button.
		params.topMargin = style.cancelMarginTop;
		panel.addView(cancel, params);
	}

	private Button createButton(Context context, Style style, String title, int textColor, Drawable background) {
		Button button = new Button(context);
		button.setText(title);
		button.setTextColor(textColor);
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize);
		button.setBackground(background);
		// Keeps the titles as given, instead of letting the button theme upper-case them.
		button.setAllCaps(false);
		button.setOnClickListener(this);
		return button;
	}

	@Override
	public void onClick(View v) {
		// A backdrop click stops here when cancelling by touching outside is off.
		if (v.getId() == BG_VIEW_ID && !getArguments().getBoolean(ARG_CANCELABLE_ONTOUCHOUTSIDE)) {
			return;
		}
		// Any view other than cancel or the backdrop is an item button, and its index is its id
		// minus 101. For example, id 102 gives index 1.
		if (v.getId() != CANCEL_BUTTON_ID && v.getId() != BG_VIEW_ID) {
			isCancel = false;
			if (listener != null) {
				listener.onActionSheetItemClick(this, v.getId() - CANCEL_BUTTON_ID - 1);
			}
		}
		// Every accepted click closes the sheet. dismiss ignores repeated calls.
		dismiss();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so that onCreateView can restore it after recreation.
		outState.putBoolean("dismissed", dismissed);
	}

	@Override
	public void onDestroyView() {
		// Removes the views added to the activity. Without this they would stay on screen after
		// the fragment goes.
		if (host != null && rootView != null) {
			host.removeView(rootView);
		}
		if (listener != null) {
			// Every destruction of the view reaches the listener here, including a close by the
			// back key.
			listener.onActionSheetDismissed(this, isCancel);
		}
		super.onDestroyView();
	}

	/** Values read from the theme's actionSheetStyle, with defaults. */
	private static class Style {
		final Drawable background;
		final Drawable cancelBackground;
		final Drawable otherTop;
		final Drawable otherMiddle;
		final Drawable otherBottom;
		final Drawable otherSingle;
		final int cancelTextColor;
		final int otherTextColor;
		final int padding;
		final int otherSpacing;
		final int cancelMarginTop;
		final float textSize;

		Style(Context context) {
			float density = context.getResources().getDisplayMetrics().density;
			// The style named by the theme's actionSheetStyle, else values set in the theme itself.
			TypedArray a = context.getTheme().obtainStyledAttributes(null, ResourceIds.ActionSheet,
					ResourceIds.ActionSheets[ResourceIds.ActionSheets_actionSheetStyle], 0);
			// Each themed drawable falls back to a built-in white rounded shape, except the panel
			// background, which falls back to transparent.
			background = orDefault(a.getDrawable(ResourceIds.ActionSheet_actionSheetBackground),
					new ColorDrawable(Color.TRANSPARENT));
			cancelBackground = orDefault(a.getDrawable(ResourceIds.ActionSheet_cancelButtonBackground),
					rounded(density, true, true));
			otherTop = orDefault(a.getDrawable(ResourceIds.ActionSheet_otherButtonTopBackground),
					rounded(density, true, false));
			otherMiddle = orDefault(a.getDrawable(ResourceIds.ActionSheet_otherButtonMiddleBackground),
					rounded(density, false, false));
			otherBottom = orDefault(a.getDrawable(ResourceIds.ActionSheet_otherButtonBottomBackground),
					rounded(density, false, true));
			otherSingle = orDefault(a.getDrawable(ResourceIds.ActionSheet_otherButtonSingleBackground),
					rounded(density, true, true));
			// Colour used when the theme sets none.
			cancelTextColor = a.getColor(ResourceIds.ActionSheet_cancelButtonTextColor, 0xFF007AFF);
			otherTextColor = a.getColor(ResourceIds.ActionSheet_otherButtonTextColor, 0xFF007AFF);
			// Dimension defaults are dp values converted by density. At density 3 they give
			// padding 30px, spacing 3px and a cancel gap of 24px.
			padding = (int) a.getDimension(ResourceIds.ActionSheet_actionSheetPadding, 10 * density);
			otherSpacing = (int) a.getDimension(ResourceIds.ActionSheet_otherButtonSpacing, 1 * density);
			cancelMarginTop = (int) a.getDimension(ResourceIds.ActionSheet_cancelButtonMarginTop, 8 * density);
			// The default text size is 16sp converted to pixels with scaledDensity. A theme value
			// is rounded to whole pixels.
			textSize = a.getDimensionPixelSize(ResourceIds.ActionSheet_actionSheetTextSize,
					(int) (16 * context.getResources().getDisplayMetrics().scaledDensity));
			// Recycled only after every value has been read, because the TypedArray must not be
			// used afterwards.
			a.recycle();
		}

		Drawable otherBackground(int index, int count) {
			// A single other button gets the shape rounded at both ends. Otherwise the first, last
			// and middle buttons get the top, bottom and square shapes; with count 3, index 0 is
			// top, 1 is middle and 2 is bottom.
			if (count == 1) {
				return otherSingle.getConstantState() != null ? otherSingle.getConstantState().newDrawable() : otherSingle;
			}
			Drawable d = index == 0 ? otherTop : index == count - 1 ? otherBottom : otherMiddle;
			// A new drawable from the constant state gives each button its own drawable state. A
			// drawable without a constant state is returned as the same shared instance every
			// time.
			return d.getConstantState() != null ? d.getConstantState().newDrawable() : d;
		}

		private static Drawable orDefault(Drawable drawable, Drawable fallback) {
			return drawable != null ? drawable : fallback;
		}

		/**
		 * The fill 0xF2FFFFFF is white at alpha 242. The radii run as x,y pairs for top-left,
		 * top-right, bottom-right and bottom-left, so each flag rounds the two corners of its edge
		 * by 8dp.
		 */
		private static Drawable rounded(float density, boolean top, boolean bottom) {
			GradientDrawable d = new GradientDrawable();
			d.setColor(0xF2FFFFFF);
			float t = top ? 8 * density : 0;
			float b = bottom ? 8 * density : 0;
			d.setCornerRadii(new float[] { t, t, t, t, b, b, b, b });
			return d;
		}
	}

	/**
	 * Collects the options and creates the fragment. Nothing is shown until show is called.
	 */
	public static class Builder {
		private final Context context;
		private final FragmentManager fragmentManager;
		private String cancelButtonTitle;
		private String[] otherButtonTitles;
		private String tag = "actionSheet";
		private ActionSheetListener listener;
		/**
		 * False by default, so backdrop taps are ignored unless this is set.
		 */
		private boolean cancelableOnTouchOutside;

		public Builder(Context context, FragmentManager fragmentManager) {
			this.context = context;
			this.fragmentManager = fragmentManager;
		}

		public Builder setCancelButtonTitle(String title) {
			cancelButtonTitle = title;
			return this;
		}

		public Builder setCancelButtonTitle(int strId) {
			// Resolves the string resource at call time, using the builder's context.
			return setCancelButtonTitle(context.getString(strId));
		}

		public Builder setOtherButtonTitles(String... titles) {
			otherButtonTitles = titles;
			return this;
		}

		public Builder setTag(String tag) {
			this.tag = tag;
			return this;
		}

		public Builder setListener(ActionSheetListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder setCancelableOnTouchOutside(boolean cancelable) {
			cancelableOnTouchOutside = cancelable;
			return this;
		}

		public ActionSheet show() {
			Bundle args = new Bundle();
			// Supplies a default cancel title so that the cancel button never gets a null title.
			args.putString(ARG_CANCEL_TITLE, cancelButtonTitle == null ? "取消" : cancelButtonTitle);
			args.putStringArray(ARG_OTHER_TITLES, otherButtonTitles);
			args.putBoolean(ARG_CANCELABLE_ONTOUCHOUTSIDE, cancelableOnTouchOutside);
			// Creates the fragment by class name with these arguments, the same form the framework
			// uses when it recreates a fragment.
			ActionSheet actionSheet = (ActionSheet) Fragment.instantiate(context, ActionSheet.class.getName(), args);
			// The listener is not stored in the arguments, so it is set only on this instance.
			actionSheet.setActionSheetListener(listener);
			actionSheet.show(fragmentManager, tag);
			return actionSheet;
		}
	}
}
