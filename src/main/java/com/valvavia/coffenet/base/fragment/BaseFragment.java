/*
 * Base fragment that passes dialog confirm, cancel and dismiss events and key lookups to its host,
 * cast to BaseActivity, and falls back to fixed keys when detached. Subclasses override initViews
 * and loadData. onActivityCreated calls initViews before marking the fragment created. The default
 * onLoadStarted and loadData both set the dataLoaded flag.
 */
package com.valvavia.coffenet.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.view.DialogTextListener;

public class BaseFragment extends Fragment implements DialogTextListener {

    protected boolean dataLoaded = false;
    protected boolean created = false;

    protected void onLoadStarted(int pageIndex) {
        dataLoaded = true;
    }

    protected void initViews() {

    }

    protected void loadData() {
        dataLoaded = true;
    }

    @Override
    public void onConfirm(String content) {
        // Events that arrive while detached are dropped. The host must be a BaseActivity or the
        // cast throws.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).onConfirm(content);
        }
    }

    @Override
    public void onCancel() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).onCancel();
        }
    }

    @Override
    public void onDismiss() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).onDismiss();
        }
    }

    public String getTitleKey() {
        // A detached fragment falls back to the literal key instead of asking the host.
        return getActivity() != null ? ((BaseActivity) getActivity()).getTitleKey() : "key_title";
    }

    public String getDataKey() {
        return getActivity() != null ? ((BaseActivity) getActivity()).getDataKey() : "key_data";
    }

    /**
     * The screens started with these extras read them back under getDataKey(), so both keys are
     * the data key.
     */
    public String getExtraKey() {
        return getDataKey();
    }

    public String getGameRoleKey() {
        return getDataKey();
    }

    /**
     * Shows the fragment's own title_bar_right with the given icon and listener.
     */
    public void setRightButton(int resId, View.OnClickListener onClickListener) {
        // Does nothing before the view exists or when the layout has no title_bar_right.
        ImageView view = getView() == null ? null : (ImageView) getView().findViewById(R.id.title_bar_right);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(resId);
            view.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initViews runs before the superclass call and before created is set, so created is still
        // false while initViews runs.
        initViews();
        this.created = true;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
