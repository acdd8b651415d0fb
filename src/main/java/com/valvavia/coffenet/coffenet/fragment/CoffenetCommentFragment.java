/*
 * Fragment for a bar's comments tab. It inflates its layout and looks up the intro text view, and
 * it loads nothing of its own beyond what BaseFragment does.
 */
package com.valvavia.coffenet.coffenet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.fragment.BaseFragment;

public class CoffenetCommentFragment extends BaseFragment {

    @Override
    protected void onLoadStarted(int type) {
        super.onLoadStarted(type);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // getView() must already return the inflated layout here, or this throws.
        introView = (TextView) getView().findViewById(R.id.coffenet_intro);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes are not applied against
        // the container.
        View view = inflater.inflate(R.layout.fragment_coffenet_comment, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private TextView introView;

}
