/*
 * Fragment for a bar's detail intro tab. It inflates its layout and finds the intro text view. Its
 * loadData override does nothing, so the load check in onActivityCreated has no visible effect.
 */
package com.valvavia.coffenet.coffenet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.fragment.BaseFragment;

public class CoffenetIntroFragment extends BaseFragment {

    @Override
    protected void loadData() {


    }

    @Override
    protected void initViews() {
        detailIntroView = (TextView) getView().findViewById(R.id.coffenet_detail_intro);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // dataLoaded comes from BaseFragment; loadData is only called while it is false.
        if (!dataLoaded) {
            loadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the container's layout params are not
        // applied to its root.
        return inflater.inflate(R.layout.fragment_coffenet_intro, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private TextView detailIntroView;

}
