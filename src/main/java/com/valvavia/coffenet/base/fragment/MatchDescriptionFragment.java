/*
 * Shows a match's rule and description text in a scroll view with an apply button. The layout is
 * inflated in onCreateView, and its views are looked up in onActivityCreated, when getView is
 * available. Button clicks come to this fragment's onClick, and touches on the scroll view go to a
 * MatchDescriptionTouchListener that holds this fragment.
 */
package com.valvavia.coffenet.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valvavia.coffenet.R;

public class MatchDescriptionFragment extends Fragment implements View.OnClickListener {

    private TextView ruleText;
    private TextView descriptionText;
    private Button applyButton;
    ScrollView scrollView;

    private void initViews() {
        ruleText = (TextView) getView().findViewById(R.id.tv_rule1);
        descriptionText = (TextView) getView().findViewById(R.id.tv_description);
        applyButton = (Button) getView().findViewById(R.id.btn_apply);
        applyButton.setOnClickListener(this);
        scrollView = (ScrollView) getView().findViewById(R.id.sv_match_description);
        scrollView.setOnTouchListener(new MatchDescriptionTouchListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_match_description, container, false);
        return view;
    }
}
