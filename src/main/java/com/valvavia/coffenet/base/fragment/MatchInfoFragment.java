/*
 * Shows the info tab of a match. Each setter or show method stores its value in a field, then
 * calls showMatchInfo or showCommentList. Both return at once while the views are missing and
 * otherwise draw every stored value, so calls before and after view creation end the same.
 * onActivityCreated finds the views and draws whatever was stored. getMatchState and getPraiseMap
 * are queries that do not touch the views.
 */
package com.valvavia.coffenet.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.adapter.MatchCommentAdapter;
import com.valvavia.coffenet.base.mode.MatchCommentBean;
import com.valvavia.coffenet.base.mode.MatchDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 赛事详情---赛事说明
 * <p>
 * Name and times, sign-up count, ranking rule, the match description and the comments (with
 * likes). MatchDetailActivity feeds it while its requests come back, which may be before the
 * views exist, so every value is kept here and shown once the views are there.
 */
public class MatchInfoFragment extends Fragment {

    /** Sign-up not open yet. */
    public static final int STATE_NOT_STARTED = 0;
    /** Sign-up open. */
    public static final int STATE_SIGNING = 1;
    /** The match is over: results and prizes. */
    public static final int STATE_FINISHED = 2;
    /** Sign-up closed, the match not over yet. */
    public static final int STATE_SIGN_CLOSED = 3;

    private TextView nameText;
    private TextView signTimeText;
    private TextView matchTimeText;
    private TextView applyCountText;
    private TextView ruleText;
    private TextView descriptionText;
    private ListView commentList;
    private TextView commentErrorText;
    private MatchCommentAdapter commentAdapter;

    /**
     * Values from MatchDetailActivity, null until given; each is drawn only when non-null, so a
     * missing one leaves the layout's own text.
     */
    private String signTime;
    private String matchTime;
    private String matchName;
    private MatchDetailBean matchDetail;
    private HashMap<Integer, String> weights;
    private CharSequence applyCount;
    private List<MatchCommentBean> comments;
    /**
     * True after showCommentError until the next showComments.
     */
    private boolean commentError;

    /**
     * State of the match at serverTime (the time of the server's reply; the device clock when it
     * is unknown): one of the STATE_ values.
     */
    public int getMatchState(MatchDetailBean detail, long serverTime) {
        // A serverTime of 0 or less falls back to the device clock.
        long now = serverTime > 0 ? serverTime : System.currentTimeMillis();
        // The end time is tested first, so a finished match reports finished whatever its sign-up
        // times. E.g. with sign-up from 100 to 200 and end at 300: now 50 gives STATE_NOT_STARTED,
        // 150 gives STATE_SIGNING, 250 gives STATE_SIGN_CLOSED and 300 gives STATE_FINISHED.
        if (now >= detail.getMatchEndTime()) {
            return STATE_FINISHED;
        }
        if (now < detail.getSignStartTime()) {
            return STATE_NOT_STARTED;
        }
        if (now < detail.getSignEndTime()) {
            return STATE_SIGNING;
        }
        return STATE_SIGN_CLOSED;
    }

    public void setMatchTime(String signTime, String matchTime, String matchName) {
        this.signTime = signTime;
        this.matchTime = matchTime;
        this.matchName = matchName;
        showMatchInfo();
    }

    /**
     * Stores the detail without drawing, unlike updateMatchDetail; it appears at the next
     * showMatchInfo call, e.g. from onActivityCreated or another setter.
     */
    public void setMatchDetail(MatchDetailBean matchDetail) {
        this.matchDetail = matchDetail;
    }

    public void updateMatchDetail(MatchDetailBean matchDetail) {
        this.matchDetail = matchDetail;
        showMatchInfo();
    }

    /**
     * Names of the ranking weights by code, from the server; the detail's weight is looked up
     * here, else the built-in name is used.
     */
    public void showWeights(HashMap<Integer, String> weights) {
        this.weights = weights;
        showMatchInfo();
    }

    public void showApplyCount(CharSequence applyCount) {
        this.applyCount = applyCount;
        showMatchInfo();
    }

    public void showComments(List<MatchCommentBean> comments) {
        // A null list is kept as empty, so a successful empty reply shows the no-comment text
        // rather than nothing.
        this.comments = comments == null ? new ArrayList<MatchCommentBean>() : comments;
        commentError = false;
        showCommentList();
    }

    public void showCommentError() {
        commentError = true;
        showCommentList();
    }

    /**
     * Like states the user changed, by comment id (1 liked, -1 not liked); null before the list
     * was built.
     */
    public HashMap<Integer, Integer> getPraiseMap() {
        return commentAdapter == null ? null : commentAdapter.getLikeStates();
    }

    private void showMatchInfo() {
        // Before onActivityCreated the views are missing, and the stored values are drawn there
        // later.
        if (nameText == null) {
            return;
        }
        if (matchName != null) {
            nameText.setText(matchName);
        }
        if (signTime != null) {
            signTimeText.setText("报名时间：" + signTime);
        }
        if (matchTime != null) {
            matchTimeText.setText("比赛时间：" + matchTime);
        }
        if (applyCount != null) {
            applyCountText.setText(applyCount);
        }
        if (matchDetail != null) {
            // E.g. weight 2 with weights holding {2: name} uses that name; a missing or empty
            // server name falls back to getWeightString.
            String weightName = weights == null ? null : weights.get(matchDetail.getWeight());
            if (TextUtils.isEmpty(weightName)) {
                weightName = matchDetail.getWeightString();
            }
            // With no weight name the rule line is hidden, though its text is still set.
            ruleText.setVisibility(TextUtils.isEmpty(weightName) ? View.GONE : View.VISIBLE);
            ruleText.setText("排名规则：" + matchDetail.getModeLimitString() + weightName + "最多");
            descriptionText.setText(matchDetail.getMatchRuleDes());
        }
    }

    private void showCommentList() {
        if (commentList == null) {
            return;
        }
        // Null means comments never arrived, so the adapter keeps what it has.
        if (comments != null) {
            commentAdapter.setComments(comments);
        }
        // A failure shows its message only when there are no rows; comments loaded earlier stay in
        // view with the message hidden. If comments never loaded and there is no error, the
        // message is hidden too.
        if (commentError && commentAdapter.getCount() == 0) {
            commentErrorText.setText("评论加载失败");
            commentErrorText.setVisibility(View.VISIBLE);
        } else if (comments != null && commentAdapter.getCount() == 0) {
            commentErrorText.setText("暂无评论");
            commentErrorText.setVisibility(View.VISIBLE);
        } else {
            commentErrorText.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        nameText = (TextView) getView().findViewById(R.id.tv_match_name);
        signTimeText = (TextView) getView().findViewById(R.id.tv_sign_time);
        matchTimeText = (TextView) getView().findViewById(R.id.tv_match_time);
        applyCountText = (TextView) getView().findViewById(R.id.tv_sign_count);
        ruleText = (TextView) getView().findViewById(R.id.tv_match_rule);
        descriptionText = (TextView) getView().findViewById(R.id.tv_description);
        commentList = (ListView) getView().findViewById(R.id.lv_comment);
        commentErrorText = (TextView) getView().findViewById(R.id.tv_comment_error);
        // Kept across view rebuilds, so like taps made earlier are still sent on exit.
        if (commentAdapter == null) {
            commentAdapter = new MatchCommentAdapter(getContext(), new ArrayList<MatchCommentBean>());
        }
        commentList.setAdapter(commentAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        // Draws values MatchDetailActivity set before the views existed.
        showMatchInfo();
        showCommentList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_info, container, false);
    }
}
