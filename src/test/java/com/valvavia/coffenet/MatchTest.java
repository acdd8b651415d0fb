package com.valvavia.coffenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valvavia.coffenet.base.activity.AcceptPrizeActivity;
import com.valvavia.coffenet.base.activity.EventDetailActivity;
import com.valvavia.coffenet.base.activity.MatchDetailActivity;
import com.valvavia.coffenet.base.activity.MyAttentionActivity;
import com.valvavia.coffenet.base.activity.MyMatchListActivity;
import com.valvavia.coffenet.base.activity.NetbarRewardActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayout;
import com.valvavia.coffenet.chat.ChatActivity;
import com.valvavia.coffenet.coffenet.activity.BaiduMapActivity;
import com.valvavia.coffenet.coffenet.activity.BarRankingsActivity;
import com.valvavia.coffenet.coffenet.activity.CoffenetListActivity;
import com.valvavia.coffenet.coffenet.activity.CoffenetRankActivity;
import com.valvavia.coffenet.gamedata.GameRoleDetailActivity;
import com.valvavia.coffenet.matchcircle.activity.MatchCircleDetailActivity;
import com.valvavia.coffenet.user.activity.LoginActivity;
import com.valvavia.coffenet.user.activity.RewardRecordActivity;
import com.valvavia.coffenet.user.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Match list, hot events, match detail, sign-up, comments, prizes, group chat, my matches, bar events. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {


    /** The page that the pager with this id shows now. */
    private static View page(Device d, String pagerId) {
        ViewPager pager = (ViewPager) d.find(pagerId);
        int middle = pager.getScrollX() + pager.getWidth() / 2;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() <= middle && middle < child.getRight()) {
                return child;
            }
        }
        throw new AssertionError("no current page in " + pagerId);
    }

    /** The text of the view with this id in row n of the list (as the row shows when scrolled to). */
    private static String row(View page, int listId, int n, int textId) {
        ListView list = (ListView) page.findViewById(listId);
        View v = list.getAdapter().getView(n + list.getHeaderViewsCount(), null, list);
        return ((TextView) v.findViewById(textId)).getText().toString();
    }

    private static int rows(View page, int listId) {
        ListView list = (ListView) page.findViewById(listId);
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String text(Device d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    private static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Opens row n of the match list tab (in the order the server sends: 102, 103, 104, 101, 105). */
    private static Device openMatch(Device d, int n) {
        d.item("lv_match_list", n);
        assertEquals(MatchDetailActivity.class, d.top().getClass());
        return d;
    }

    @Test
    public void matchListShowsStatusByServerTimeAndOpensDetail() {
        Device d = Device.start(false);
        View page = page(d, "view_pager");
        assertEquals(5, rows(page, R.id.lv_match_list));
        assertEquals("网鱼周末胜场挑战", row(page, R.id.lv_match_list, 0, R.id.tv_match_name));
        assertEquals("进行中", row(page, R.id.lv_match_list, 0, R.id.tv_status));
        assertEquals("报名中", row(page, R.id.lv_match_list, 1, R.id.tv_status));
        assertEquals("未开始", row(page, R.id.lv_match_list, 2, R.id.tv_status));
        assertEquals("已结束", row(page, R.id.lv_match_list, 3, R.id.tv_status));

        ListView list = (ListView) page.findViewById(R.id.lv_match_list);
        list.setSelection(list.getCount() - 1);
        d.settle();
        d.swipe("lv_match_list", "up");
        assertEquals("the last page adds nothing", 5, rows(page, R.id.lv_match_list));
        list.setSelection(0);
        d.settle();
        d.swipe("lv_match_list", "down");
        assertEquals("a refresh replaces the rows", 5, rows(page, R.id.lv_match_list));

        openMatch(d, 1);
        assertEquals("大乱斗助攻王", text(d, "tv_match_name"));
    }

    @Test
    public void hotEventsTabListsNearbyEventsAndOpensDetail() {
        Device d = Device.start(false);
        d.tap("热门活动");
        View page = page(d, "view_pager");
        assertEquals("江汉路店周杀人榜", row(page, R.id.lv_match_list, 0, R.id.tv_event_name));
        assertEquals("1.7km", row(page, R.id.lv_match_list, 0, R.id.tv_distance));
        // the page's swipe layout takes the pulls: down reloads the first page, up at the end asks for the next
        int events = rows(page, R.id.lv_match_list);
        d.swipe("lv_match_list", "down").waitSeconds(1);
        assertEquals(events, rows(page, R.id.lv_match_list));
        assertFalse(d.screen().contains("刷新"));
        assertFalse(((SwipyRefreshLayout) page.findViewById(R.id.swipyrefreshlayout)).isRefreshing());
        d.swipe("lv_match_list", "up").swipe("lv_match_list", "up").waitSeconds(1);
        assertEquals("the empty next page adds nothing", events, rows(page, R.id.lv_match_list));
        assertFalse(((SwipyRefreshLayout) page.findViewById(R.id.swipyrefreshlayout)).isRefreshing());
        d.item("lv_match_list", 0);
        assertEquals(EventDetailActivity.class, d.top().getClass());
        assertEquals("江汉路店周杀人榜", text(d, "title_bar_text"));
    }

    @Test
    public void matchDetailShowsInfoRanksMyRankAndRules() {
        Device d = openMatch(Device.start(true), 3);
        assertEquals("江城杀神争霸赛", text(d, "tv_match_name"));
        assertEquals("4人报名", text(d, "tv_sign_count"));
        assertEquals("比赛期间在指定网吧进行匹配或排位，按累计击杀数排名。", text(d, "tv_description"));
        assertEquals("江汉路店的机器是真的流畅", text(d, "tv_content"));
        assertEquals("我的排名：2", text(d, "tv_rank"));
        assertEquals("已获得200战豆", text(d, "tv_prize"));
        assertEquals("领奖", text(d, "btn_apply"));
        assertFalse("my rank shows on the rank tab only", d.top().findViewById(R.id.layout_my_rank).isShown());

        d.tap("排行榜");
        assertEquals("第2名", text(d, "tv_my_rank"));
        View ranks = page(d, "id_stickynavlayout_viewpager");
        assertEquals(4, rows(ranks, R.id.lv_match_rank));
        assertEquals("光谷软辅", row(ranks, R.id.lv_match_rank, 0, R.id.tv_nickname));
        d.item("lv_match_rank", 0);
        assertEquals(GameRoleDetailActivity.class, d.top().getClass());
        d.back();
        d.swipe("id_stickynavlayout_viewpager", "right");     // the pager turns back by a finger on its visible part
        assertFalse(d.top().findViewById(R.id.layout_my_rank).isShown());
        d.swipe("shvp_content", "up");
        assertTrue("the header scrolls away", d.find("shvp_content").getScrollY() > 0);

        d.tap("iv_help");
        assertEquals("比赛期间在指定网吧进行匹配或排位，按累计击杀数排名。", text(d, "tv_match_rule"));
        d.tap("tv_match_rule");
        assertFalse(dialogShowing());
    }

    @Test
    public void signUpThroughBarListThenShowSignUpWithCallAndMap() {
        Device d = openMatch(Device.start(true), 1);
        assertEquals("0人报名", text(d, "tv_sign_count"));
        d.tap("去报名");
        assertEquals(CoffenetListActivity.class, d.top().getClass());
        assertEquals("可报名网吧", text(d, "title_bar_text"));
        d.tap("apply").tap("btn_ok");
        assertEquals("报名成功", text(d, "tv_dialog_info"));
        d.tap("btn_ok");
        assertEquals(MatchDetailActivity.class, d.top().getClass());
        assertEquals("1人报名", text(d, "tv_sign_count"));

        d.tap("报名信息");
        assertEquals("报名信息", text(d, "tv_dialog_title"));
        assertEquals("网鱼网咖(江汉路店)", text(d, "tv_bar_name"));
        assertEquals("艾欧尼亚 | 武汉第一亚索", text(d, "tv_role_name"));
        assertEquals("027-85551001", text(d, "tv_call_number"));
        d.tap("iv_navigation");
        assertEquals(BaiduMapActivity.class, d.top().getClass());
        d.back();
        d.tap("报名信息").tap("iv_call");
        assertEquals("027-85551001", text(d, "tv_dialog_info"));
        d.find("btn_ok").performClick();
        Intent dial = shadowOf(d.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:027-85551001", dial.getDataString());
    }

    @Test
    public void guestIsSentToLoginFromMatchDetail() {
        Device d = openMatch(Device.start(false), 3);
        assertEquals("去报名", text(d, "btn_apply"));
        assertEquals("", text(d, "tv_rank"));
        for (String key : new String[]{"btn_apply", "tv_comment", "title_bar_right", "iv_like"}) {
            d.tap(key);
            assertEquals(key, LoginActivity.class, d.top().getClass());
            d.back();
            assertEquals(MatchDetailActivity.class, d.top().getClass());
        }
    }

    @Test
    public void commentIsPostedAndLikesAreSentOnLeaving() {
        Device d = openMatch(Device.start(true), 3);
        d.tap("写评论…");
        assertTrue(d.find("layout_add_comment").isShown());
        d.tap("btn_add_comment");
        assertTrue("an empty comment is not sent", d.find("layout_add_comment").isShown());
        d.type("et_add_comment", "下次还来江汉路店").tap("btn_add_comment");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertFalse(d.top().findViewById(R.id.layout_add_comment).isShown());
        assertEquals("下次还来江汉路店", text(d, "tv_content"));

        // the newest comment is first: like the next one (江汉路老司机's, no likes yet)
        View page = page(d, "id_stickynavlayout_viewpager");
        ListView comments = (ListView) page.findViewById(R.id.lv_comment);
        View second = comments.getChildAt(1);
        second.findViewById(R.id.iv_like).performClick();
        assertEquals("1", ((TextView) second.findViewById(R.id.tv_like_count)).getText().toString());
        d.back();

        openMatch(d, 3);
        comments = (ListView) page(d, "id_stickynavlayout_viewpager").findViewById(R.id.lv_comment);
        assertEquals("江汉路店的机器是真的流畅",
                ((TextView) comments.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("1", ((TextView) comments.getChildAt(1).findViewById(R.id.tv_like_count)).getText().toString());
        assertEquals("艾欧尼亚 | 江汉打野王",
                ((TextView) comments.getChildAt(1).findViewById(R.id.tv_server_role)).getText().toString());
    }

    @Test
    public void prizeClaimChecksItsFieldsThenMarksThePrizeClaimed() {
        Device d = openMatch(Device.start(true), 3);
        d.tap("领奖");
        assertEquals(AcceptPrizeActivity.class, d.top().getClass());
        String[][] steps = {
                {"et_real_name", "张三", "姓名不能为空"},
                {"et_phone_number", "123", "电话号码不能为空"},
                {"et_phone_number", "13912345678", "电话号码格式不正确"},
                {"et_alipay", "zhangsan@example.com", "支付宝账号不能为空"},
                {"et_qq", "12345678", "QQ账号不能为空"},
        };
        for (String[] step : steps) {
            d.tap("btn_submit");
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            d.type(step[0], step[1]);
        }
        d.tap("btn_submit");
        assertTrue(dialogShowing());
        d.tap("btn_confirm");
        assertEquals(MatchDetailActivity.class, d.top().getClass());
        assertEquals("已领奖", text(d, "btn_apply"));
    }

    @Test
    public void groupButtonOpensChatWhenJoinedElseGroupPage() {
        Device d = openMatch(Device.start(true), 3);
        d.tap("title_bar_right");
        assertEquals(ChatActivity.class, d.top().getClass());
        assertEquals("江城杀神争霸赛群", text(d, "title"));
        d.back();
        d.back();
        openMatch(d, 2).tap("title_bar_right");
        assertEquals(MatchCircleDetailActivity.class, d.top().getClass());
        assertEquals("极速光谷五杀赛群", text(d, "tv_group_name"));
    }

    @Test
    public void mineListsMyMatchesFollowsAndRewards() {
        Device d = Device.start(true);
        d.tap("main_tab_four").tap("layout_match");
        assertEquals(MyMatchListActivity.class, d.top().getClass());
        View underWay = page(d, "vp_match");
        assertEquals(1, rows(underWay, R.id.lv_match_list));
        assertEquals("进行中", row(underWay, R.id.lv_match_list, 0, R.id.tv_status));
        assertEquals("我的排名：2", row(underWay, R.id.lv_match_list, 0, R.id.tv_apply_number));
        d.tap("已结束");
        assertTrue(d.screen().contains("tv_status TextView \"未领奖\""));
        d.item("lv_match_list", 0);
        assertEquals("江城杀神争霸赛", text(d, "tv_match_name"));
        d.back().back();

        d.tap("layout_collection");
        assertEquals(MyAttentionActivity.class, d.top().getClass());
        assertEquals("暂无数据", text(d, "error_tip"));
        d.back();
        UserBean user = MApplication.getInstance().getUser(d.app());
        String uid = user.getUser().getUid();
        String token = user.getToken().getAccess_token();
        ApiRequests.matchFollow(uid, token, 102, 1).execute(null);
        ApiRequests.barFollow("3001", "1", uid, token, 1).execute(null);
        d.settle().tap("layout_collection");
        View matches = page(d, "vp_match");
        assertEquals(1, rows(matches, R.id.lv_match_list));
        d.item("lv_match_list", 0);
        assertEquals("网鱼周末胜场挑战", text(d, "tv_match_name"));
        d.back();
        d.tap("网吧");
        View bars = page(d, "vp_match");
        assertEquals("网鱼网咖(江汉路店)", row(bars, R.id.lv_attention_bar, 0, R.id.name));
        d.back();

        d.tap("layout_winning_records");
        assertEquals(RewardRecordActivity.class, d.top().getClass());
        assertEquals("江城杀神争霸赛", text(d, "tv_reward_match"));
        assertEquals("2", text(d, "tv_reward_rank"));
    }

    @Test
    public void barEventsButtonShowsEventsAndPrizeRankings() {
        Device d = Device.start(true);
        d.tap("main_tab_two").tap("layout_near_coffenet");
        d.item("list", 0).tap("网吧奖励");
        assertEquals(NetbarRewardActivity.class, d.top().getClass());
        assertEquals("1  /  2", text(d, "tv_indicator"));
        View event = page(d, "viewpager");
        assertEquals("赛事名称：江汉路店周杀人榜",
                ((TextView) event.findViewById(R.id.event_name)).getText().toString());
        event.findViewById(R.id.event_view_list).performClick();
        d.settle();
        assertEquals(BarRankingsActivity.class, d.top().getClass());
        assertEquals("江汉打野王", text(d, "name"));
        d.back();
        d.tap("活动排行");
        assertEquals(CoffenetRankActivity.class, d.top().getClass());
    }

    @Test
    public void hotEventsOfflineOfferRetry() throws Exception {
        Device.offline(true);
        Device d = Device.start(false);
        d.tap("热门活动");
        View page = page(d, "view_pager");
        assertEquals("重新加载", ((TextView) page.findViewById(R.id.btn_errorview)).getText().toString());

        Device.offline(false);
        page.findViewById(R.id.btn_errorview).performClick();
        d.settle();
        assertEquals("江汉路店周杀人榜", row(page, R.id.lv_match_list, 0, R.id.tv_event_name));
        assertFalse(page.findViewById(R.id.error_view).isShown());
    }
}
