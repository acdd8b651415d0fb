/*
 * Shows a match's ranking in a ListView that is also the fragment's root view. initList attaches
 * an empty MatchRankAdapter under a 10dp spacer header. showRanks later either fills the adapter
 * or, when given null, adds a centred "no data" header. Item taps go to a
 * MatchRankItemClickListener built from the host activity, so the fragment must be hosted by a
 * MatchDetailActivity or the cast fails.
 */
package com.valvavia.coffenet.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.MatchDetailActivity;
import com.valvavia.coffenet.base.activity.MatchRankItemClickListener;
import com.valvavia.coffenet.base.adapter.MatchRankAdapter;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.MatchRankBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事详情---排名
 */

public class MatchRankFragment extends Fragment {

    private ListView listView;
    private MatchRankAdapter adapter;

    private void initList() {
        // The adapter starts with no rows; rows appear only once showRanks passes data.
        adapter = new MatchRankAdapter(getContext(), new ArrayList<MatchRankBean>());
        View v = new View(getContext());
        // This blank header, 1 pixel wide and 10dp tall, adds top spacing. Because it is a header,
        // it shifts the positions reported to the click listener by one.
        v.setLayoutParams(new AbsListView.LayoutParams(1, CommonUtils.dpToPx(getContext(), 10.0f)));
        listView.addHeaderView(v);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MatchRankItemClickListener((MatchDetailActivity) getActivity()));
    }

    /**
     * Must be called after onActivityCreated, because the adapter is only created in initList.
     */
    public void showRanks(List<MatchRankBean> data) {
        if (data == null) {
            TextView textView = new TextView(getContext());
            // The height is the screen width minus 370dp. For example, a 1080px-wide screen at
            // density 2 gives 1080 − 740 = 340px.
            int height = CommonUtils.getScreenWidth(getContext()) - CommonUtils.dpToPx(getContext(), 370.0f);
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(R.color.text_gray_match));
            textView.setTextSize(14);
            textView.setText("暂无任何数据");
            // The message is added as another header, so every call with null adds one more.
            listView.addHeaderView(textView);
        } else {
            adapter.setRanks(data);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is a ListView, so the inflated view is both the fragment's view and
        // the list.
        listView = (ListView) inflater.inflate(R.layout.fragment_match_detail_rank, container, false);
        return listView;
    }

}
