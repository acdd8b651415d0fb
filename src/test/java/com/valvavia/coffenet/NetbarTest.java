/*
 * Covers the bar features through a simulated Device: the nearby list with its sort, area filter
 * and paging, keyword search with history, bar detail with follow, chat, call, share and map
 * route, the bar leaderboard, and match sign-up from both the bar list and bar detail. Screens are
 * reached by helpers that chain taps from the main tabs. Server state is then checked directly
 * over HTTP with server, so a test proves the app sent the change, not just that the screen shows
 * it. Sign-up tests share the route matchBars, and find dialog buttons by text across every dialog
 * still showing.
 */
package com.valvavia.coffenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.valvavia.coffenet.base.activity.MatchDetailActivity;
import com.valvavia.coffenet.base.activity.NetbarRewardActivity;
import com.valvavia.coffenet.chat.ChatActivity;
import com.valvavia.coffenet.coffenet.activity.BaiduMapActivity;
import com.valvavia.coffenet.coffenet.activity.CoffenetDetailActivityV3;
import com.valvavia.coffenet.coffenet.activity.CoffenetListActivity;
import com.valvavia.coffenet.coffenet.activity.CoffenetRankActivity;
import com.valvavia.coffenet.coffenet.activity.CoffenetSerchActivity;
import com.valvavia.coffenet.gamedata.GameRoleDetailActivity;
import com.valvavia.coffenet.photo.activity.PictureDetailActivity;
import com.valvavia.coffenet.user.activity.LoginActivity;
import com.valvavia.coffenet.user.bean.GameRoleBean;
import com.valvavia.coffenet.user.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Nearby bars, bar search, bar detail, bar leaderboard, sign-up from the bar list and bar detail. */
@RunWith(RobolectricTestRunner.class)
public class NetbarTest {

    /**
     * Bar names exactly as the server sends them. The tests compare whole lists in order, so each
     * ordering below is a check of the sort or filter chosen.
     */
    private static final String JIANGHAN = "网鱼网咖(江汉路店)";
    private static final String HANKOU = "网鱼网咖(汉口火车站店)";
    private static final String ZHONGNAN = "网鱼网咖(武昌中南店)";
    private static final String GUANGGU = "极速电竞馆(光谷店)";
    private static final String JIEDAOKOU = "极速电竞馆(街道口店)";


    private static String text(Device d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /** The bar names the list with this id shows, row by row. */
    private static List<String> names(Device d, String listId) {
        // Taken as an AdapterView so the same helper reads any adapter-backed list. Rows are built
        // with a null convertView, so rows off screen are read too.
        AdapterView<?> list = (AdapterView<?>) d.find(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, (ViewGroup) list);
            out.add(((TextView) row.findViewById(R.id.name)).getText().toString());
        }
        return out;
    }

    /** GET on the backend stand-in (through the JVM proxy), for the server's state. */
    private static String server(String pathAndQuery) throws IOException {
        // Reads the server's own view of the data, separate from anything the app cached, so
        // follow and sign-up results can be checked where they are stored.
        Request req = new Request.Builder().url("http://api.example/api/" + pathAndQuery).build();
        return new OkHttpClient().newCall(req).execute().body().string();
    }

    private static UserBean user(Device d) {
        return MApplication.getInstance().getUser(d.app());
    }

    /** From the 发现 tab to the nearby bar list. */
    private static Device nearby(boolean signedIn) {
        Device d = Device.start(signedIn);
        d.tap("main_tab_two").tap("layout_near_coffenet");
        assertEquals(CoffenetListActivity.class, d.top().getClass());
        return d;
    }

    /** Nearby list → the detail of the bar in row n. */
    private static Device detail(boolean signedIn, int n) {
        Device d = nearby(signedIn);
        d.item("list", n);
        assertEquals(CoffenetDetailActivityV3.class, d.top().getClass());
        return d;
    }

    /** Match tab → 大乱斗助攻王 (open for sign-up) → 去报名 → the bars that take sign-ups for it. */
    private static Device matchBars() {
        return matchBars(Device.start(true));
    }

    private static Device matchBars(Device d) {
        // The current page is the child whose left edge equals the pager's scroll offset, which
        // holds only while the pager rests exactly on a page.
        ViewPager pager = (ViewPager) d.find("view_pager");
        ListView matches = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                matches = (ListView) pager.getChildAt(i).findViewById(R.id.lv_match_list);
            }
        }
        for (int i = 0; i < matches.getAdapter().getCount(); i++) {
            View row = matches.getAdapter().getView(i, null, matches);
            TextView name = (TextView) row.findViewById(R.id.tv_match_name);
            // Rows without a match-name view are skipped, and contentEquals compares against the
            // CharSequence without building a String.
            if (name != null && "大乱斗助攻王".contentEquals(name.getText())) {
                // The click goes through performItemClick with the row index and id, so the list's
                // item listener runs as if the row had been tapped.
                matches.performItemClick(row, i, matches.getAdapter().getItemId(i));
                d.settle();
                break;
            }
        }
        assertEquals(MatchDetailActivity.class, d.top().getClass());
        d.tap("btn_apply");
        assertEquals(CoffenetListActivity.class, d.top().getClass());
        return d;
    }

    private static boolean broadcastSent(Device d, String action) {
        // Robolectric keeps every intent the app broadcast, so any earlier broadcast with this
        // action counts.
        for (Intent i : shadowOf(d.app()).getBroadcastIntents()) {
            if (action.equals(i.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void nearbyBarsFilterSortPageAndOpenDetail() {
        Device d = nearby(false);
        assertEquals("附近网吧", text(d, "title_bar_text"));
        // Nearest first is the order for the default position, which the route test clears through
        // the coffenet.lat and coffenet.lng properties.
        assertEquals("nearest first", Arrays.asList(JIANGHAN, HANKOU, ZHONGNAN, JIEDAOKOU, GUANGGU), names(d, "list"));

        d.tap("智能筛选");
        d.tap("消费最低");
        assertEquals(Arrays.asList(HANKOU, JIANGHAN, JIEDAOKOU, ZHONGNAN, GUANGGU), names(d, "list"));
        // Tapping 消费最低 again reopens the sort menu, and 好评优先 replaces the cheapest-first order.
        d.tap("消费最低");
        d.tap("好评优先");
        assertEquals(Arrays.asList(GUANGGU, ZHONGNAN, JIANGHAN, JIEDAOKOU, HANKOU), names(d, "list"));

        d.tap("全部网吧");
        d.tap("洪山区");
        // Choosing 洪山区 and then its 全部 entry selects the whole area. The rating order stays in
        // force, so the two bars in the area still come in rating order.
        d.tap("全部");
        assertEquals("the area tab shows the pick", "洪山区", ((TextView) d.find("洪山区")).getText().toString());
        assertEquals("area and sort both hold", Arrays.asList(GUANGGU, JIEDAOKOU), names(d, "list"));

        // The up pull asks for the next page, and the down pull reloads the first. Both must keep
        // the area and sort, and the empty next page must add no rows.
        d.swipe("swipyrefreshlayout", "up").waitSeconds(1);
        assertEquals("the next page adds nothing and keeps the rows", Arrays.asList(GUANGGU, JIEDAOKOU), names(d, "list"));
        d.swipe("swipyrefreshlayout", "down").waitSeconds(1);
        assertEquals(Arrays.asList(GUANGGU, JIEDAOKOU), names(d, "list"));

        d.item("list", 1);
        assertEquals(CoffenetDetailActivityV3.class, d.top().getClass());
        assertEquals(JIEDAOKOU, text(d, "iv_coffenet_name"));
        assertEquals(View.VISIBLE, d.find("layout_right").getVisibility());
    }

    @Test
    public void searchChecksKeywordShowsResultsAndKeepsHistory() {
        Device d = nearby(true);
        d.tap("title_bar_right");
        assertEquals(CoffenetSerchActivity.class, d.top().getClass());

        // With the keyword box empty, the search button toasts instead of searching.
        d.tap("搜索");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        // Typing alone updates the results in list2. Only the 搜索 taps after it store the word in
        // history, which is why the never-submitted keyword must be missing below.
        d.type("title_bar_text", "光谷");
        assertEquals(Arrays.asList(GUANGGU), names(d, "list2"));
        d.tap("搜索");
        d.type("title_bar_text", "汉口");
        assertEquals(Arrays.asList(HANKOU), names(d, "list2"));
        d.tap("搜索");

        d.type("title_bar_text", "不存在的网吧");
        assertEquals("暂无数据", text(d, "tv_error"));

        // Clearing the box switches to the history list. Its items are the stored words
        // themselves, read through getItem.
        d.type("title_bar_text", "");
        ListView history = (ListView) d.find("list");
        List<String> words = new ArrayList<>();
        for (int i = 0; i < history.getAdapter().getCount(); i++) {
            words.add(String.valueOf(history.getAdapter().getItem(i)));
        }
        assertTrue(words.toString(), words.contains("光谷") && words.contains("汉口") && !words.contains("不存在的网吧"));

        // Tapping a history word puts it back in the box and searches it again.
        d.item("list", words.indexOf("光谷"));
        assertEquals("光谷", text(d, "title_bar_text"));
        assertEquals(Arrays.asList(GUANGGU), names(d, "list2"));
        d.item("list2", 0);
        assertEquals(CoffenetDetailActivityV3.class, d.top().getClass());
        assertEquals(GUANGGU, text(d, "iv_coffenet_name"));
    }

    @Test
    public void barDetailShowsInfoFollowsAndOpensMatch() throws IOException {
        Device d = detail(true, 0);
        assertEquals(JIANGHAN, text(d, "iv_coffenet_name"));
        assertEquals("湖北省武汉市江汉区江汉路步行街128号", text(d, "tv_coffenet_addr"));
        assertEquals("160台", text(d, "tv_computers"));
        assertEquals("Intel i7-7700", text(d, "tv_CPU"));
        assertEquals("GTX1060 6G", text(d, "tv_displaycard"));
        assertEquals("24寸 144Hz", text(d, "tv_screen"));
        assertEquals("16GB", text(d, "tv_keymouse"));
        assertEquals(View.GONE, d.top().findViewById(R.id.btn_left).getVisibility());

        // The follow is checked three ways: the toast, the icon's drawable resource, and the
        // isFollow flag the server returns for this uid. The refresh broadcast lets other screens
        // reload their lists.
        String uid = user(d).getUser().getUid();
        d.tap("iv_attention");
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_collection_pressed,
                shadowOf(d.find("iv_attention").getBackground()).getCreatedFromResId());
        assertTrue(server("bar/detail?barUid=3001&barGid=1&uid=" + uid).contains("\"isFollow\":true"));
        assertTrue(broadcastSent(d, "action_refresh_netbar"));

        d.tap("iv_attention");
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_collection,
                shadowOf(d.find("iv_attention").getBackground()).getCreatedFromResId());
        assertTrue(server("bar/detail?barUid=3001&barGid=1&uid=" + uid).contains("\"isFollow\":false"));

        // Row 1 of the bar's match list is the sign-up match, which is why its name is found on
        // the detail screen.
        d.item("layout_match", 1);
        assertEquals(MatchDetailActivity.class, d.top().getClass());
        assertNotNull(d.find("大乱斗助攻王"));
    }

    @Test
    public void barDetailOpensChatEventsRankingPhotoCallShareAndRoute() {
        Device d = detail(true, 0);
        d.tap("btn_bar_chatroom");
        assertEquals(ChatActivity.class, d.top().getClass());
        // The room id is built from the same uid 3001 and gid 1 that the detail query above uses
        // for this bar.
        assertEquals("the bar's room", "room3001_1", d.top().getIntent().getStringExtra("userId"));
        d.back();
        d.tap("btn_bar_activity");
        assertEquals(NetbarRewardActivity.class, d.top().getClass());
        d.back();
        d.tap("btn_bar_ranking");
        assertEquals(CoffenetRankActivity.class, d.top().getClass());
        d.back();
        d.tap("iv_coffenet_img");
        assertEquals(PictureDetailActivity.class, d.top().getClass());
        assertTrue(d.top().getIntent().getStringArrayListExtra("DataList").get(0).endsWith("bar/b1_p1.jpg"));
        d.back();
        assertEquals(CoffenetDetailActivityV3.class, d.top().getClass());

        d.tap("layout_call");
        assertEquals("027-85551001", text(d, "tv_dialog_info"));
        // Confirming starts the dial intent, yet the dialog must stay open until it is closed,
        // which is why back is pressed afterwards.
        d.find("确定").performClick();
        Intent dial = shadowOf(d.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:027-85551001", dial.getDataString());
        d.settle();
        assertEquals("the call dialog stays up until closed", "027-85551001", text(d, "tv_dialog_info"));
        d.back();

        d.find("iv_share").performClick();
        Intent share = shadowOf(d.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share goes through a chooser, and the intent to share is carried inside it as
        // EXTRA_INTENT.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(JIANGHAN));
        d.settle();

        d.tap("layout_location");
        assertEquals(BaiduMapActivity.class, d.top().getClass());
        assertEquals(JIANGHAN, text(d, "title_bar_text"));
        MapView map = (MapView) d.find("bmapView");
        // One overlay is the bar's marker, so more than one means a walking route was drawn from
        // the current position.
        assertTrue("a walking route is drawn", map.getMap().getOverlays().size() > 1);
    }

    @Test
    public void routeWithoutPositionShowsOnlyTheBar() {
        // With both position properties cleared there is no start point. The map can show only the
        // marker, and even after three seconds it must not try the route again.
        System.clearProperty("coffenet.lat");
        System.clearProperty("coffenet.lng");
        Device d = detail(true, 0);
        d.tap("layout_location");
        assertEquals(BaiduMapActivity.class, d.top().getClass());
        MapView map = (MapView) d.find("bmapView");
        assertEquals("just the bar's marker", 1, map.getMap().getOverlays().size());
        d.waitSeconds(3);
        assertEquals("no retry without a start", 1, map.getMap().getOverlays().size());
    }

    @Test
    public void guestSeesBarDetailAndIsSentToLogin() {
        Device d = detail(false, 0);
        assertEquals(JIANGHAN, text(d, "iv_coffenet_name"));
        assertEquals("[赛事] 网鱼周末胜场挑战", ((TextView) d.find("layout_match").findViewById(R.id.tv_match_name)).getText().toString());
        d.tap("iv_attention");
        assertEquals(LoginActivity.class, d.top().getClass());
        d.back();
        d.tap("btn_bar_chatroom");
        assertEquals(LoginActivity.class, d.top().getClass());
    }

    /** The (name, score) rows of the leaderboard. */
    private static List<String> ranks(Device d) {
        // The duan column shows whatever the chosen metric is: a tier name for 段位, or a count for
        // kills and assists.
        ListView list = (ListView) d.find("list");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.add(((TextView) row.findViewById(R.id.name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.duan)).getText());
        }
        return out;
    }

    @Test
    public void barRankFiltersPagesAndOpensRole() {
        Device d = detail(true, 0);
        d.tap("btn_bar_ranking");
        assertEquals(CoffenetRankActivity.class, d.top().getClass());
        assertEquals(Arrays.asList("江汉打野王 钻石Ⅲ", "武汉第一亚索 黄金Ⅱ"), ranks(d));

        // The metric and period filters combine. Switching the metric keeps 今日, and the assists
        // order puts the other player first, so the order is set by the metric, not kept from the
        // previous list.
        d.tap("段位").tap("杀敌数");
        assertEquals(Arrays.asList("江汉打野王 450", "武汉第一亚索 320"), ranks(d));
        d.tap("本月").tap("今日");
        assertEquals(Arrays.asList("江汉打野王 22", "武汉第一亚索 14"), ranks(d));
        d.tap("杀敌数").tap("助攻数");
        assertEquals("the period holds", Arrays.asList("武汉第一亚索 19", "江汉打野王 12"), ranks(d));
        d.tap("今日").tap("本周");
        assertEquals(Arrays.asList("武汉第一亚索 102", "江汉打野王 80"), ranks(d));

        // The wait lets the next-page request return empty and the spinner stop before the rows
        // are compared.
        d.swipe("swipyrefreshlayout", "up").waitSeconds(1.5);
        assertEquals("an empty next page keeps the rows", Arrays.asList("武汉第一亚索 102", "江汉打野王 80"), ranks(d));

        d.item("list", 0);
        assertEquals(GameRoleDetailActivity.class, d.top().getClass());
        assertEquals("武汉第一亚索", ((GameRoleBean) d.top().getIntent().getSerializableExtra("GameRoleBean")).getName());
    }

    @Test
    public void barRankWithoutPlayersSaysNoData() {
        // Row 3 in nearest-first order is the 街道口 bar, and its empty leaderboard must show the
        // no-data tip.
        Device d = detail(false, 3);
        assertEquals(JIEDAOKOU, text(d, "iv_coffenet_name"));
        d.tap("btn_bar_ranking");
        assertEquals(0, ((ListView) d.top().findViewById(R.id.list)).getAdapter().getCount());
        assertEquals("暂无数据", text(d, "error_tip"));
    }

    /** The button with this text in the topmost showing dialog that has one. */
    private static View button(Device d, String text) {
        // Dialogs are searched from the most recently shown, so a button in a stacked dialog wins
        // over one with the same text underneath.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                View b = findButton(shown.get(i).getWindow().getDecorView(), text);
                if (b != null) {
                    return b;
                }
            }
        }
        throw new AssertionError("no button '" + text + "' in a dialog on " + d.screen());
    }

    private static View findButton(View v, String text) {
        // Only buttons that are showing count, so a hidden button with the same text in a dialog
        // layout is never clicked.
        if (v.isShown() && v instanceof Button && text.contentEquals(((Button) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findButton(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static Device press(Device d, String text) {
        button(d, text).performClick();
        return d.settle();
    }

    private static String auth(Device d) {
        UserBean u = user(d);
        // Builds the uid and token query part that the server's user-scoped endpoints read.
        return "uid=" + u.getUser().getUid() + "&token=" + u.getToken().getAccess_token();
    }

    @Test
    public void signUpFromMatchBarList() throws IOException {
        Device d = matchBars();
        assertEquals("可报名网吧", text(d, "title_bar_text"));
        // When the list is opened for a match, the search button is hidden, and only the bars that
        // take sign-ups for match 103 are listed.
        assertEquals(View.GONE, d.top().findViewById(R.id.title_bar_right).getVisibility());
        assertEquals(Arrays.asList(JIANGHAN, HANKOU, ZHONGNAN), names(d, "list"));

        d.tap("apply");
        assertEquals("报名确认", text(d, "tv_dialog_title"));
        assertEquals(JIANGHAN, text(d, "tv_bar_name"));
        // This confirm dialog joins server and role with a slash, while the dialog on bar detail
        // uses " | ".
        assertEquals("艾欧尼亚/武汉第一亚索", text(d, "tv_role_name"));
        assertEquals("027-85551001", text(d, "tv_call_number"));
        d.tap("iv_call");
        button(d, "拨打电话").performClick();
        Intent dial = shadowOf(d.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:027-85551001", dial.getDataString());
        d.settle();

        press(d, "确认");
        assertEquals("报名成功", text(d, "tv_dialog_info"));
        assertTrue(broadcastSent(d, "match_refresh"));
        // gid 1 is the barGid of the first bar, the one tapped, so the sign-up was stored against
        // it.
        assertTrue(server("match/sign_info?matchId=103&" + auth(d)).contains("\"gid\":1"));
        press(d, "确定");
        assertEquals("back at the match", MatchDetailActivity.class, d.top().getClass());
    }

    @Test
    public void signUpFromBarDetail() throws IOException {
        Device d = matchBars();
        d.item("list", 1);
        assertEquals(CoffenetDetailActivityV3.class, d.top().getClass());
        assertEquals(HANKOU, text(d, "iv_coffenet_name"));
        assertEquals(View.GONE, d.top().findViewById(R.id.layout_right).getVisibility());

        d.tap("btn_left");
        assertEquals("艾欧尼亚 | 武汉第一亚索", text(d, "tv_role_name"));
        assertEquals(HANKOU, text(d, "tv_bar_name"));
        press(d, "确认");
        assertEquals("报名成功", text(d, "tv_dialog_info"));
        // Here the second bar was chosen, so the stored sign-up carries gid 2.
        assertTrue(server("match/sign_info?matchId=103&" + auth(d)).contains("\"gid\":2"));
        press(d, "确定");
        assertTrue(broadcastSent(d, "match_refresh"));
        assertEquals("the detail and the list close", MatchDetailActivity.class, d.top().getClass());
    }

    @Test
    public void signUpTwiceShowsTheServerMessage() throws IOException {
        Device d = matchBars();
        // Signing up directly on the server first makes the app's attempts the second sign-up, so
        // its refusal message is the toast.
        server("match/sign?matchId=103&barId=3001&barGid=3&" + auth(d));

        d.tap("apply");
        press(d, "确认");
        assertEquals("您已报名该比赛", ShadowToast.getTextOfLatestToast());
        assertEquals(CoffenetListActivity.class, d.top().getClass());

        d.item("list", 0);
        d.tap("btn_left");
        press(d, "确认");
        assertEquals("您已报名该比赛", ShadowToast.getTextOfLatestToast());
        assertEquals(CoffenetDetailActivityV3.class, d.top().getClass());
        // Both refusals leave the first sign-up untouched, still at gid 3.
        assertTrue(server("match/sign_info?matchId=103&" + auth(d)).contains("\"gid\":3"));
    }

    @Test
    public void signUpWithoutGameRoleExplainsAndSendsNothing() throws IOException {
        Device d = Device.start(true);
        // Removing the account's game role first means neither sign-up path has a role to send.
        server("game/remove?" + auth(d));
        matchBars(d);

        d.tap("apply");
        assertEquals(str(R.string.apply_match_faild_detail), text(d, "tv_dialog_info"));
        press(d, "确定");
        assertEquals(CoffenetListActivity.class, d.top().getClass());

        d.item("list", 0);
        d.tap("btn_left");
        assertEquals(str(R.string.apply_match_faild_detail), text(d, "tv_dialog_info"));
        press(d, "去绑定");
        assertEquals(CoffenetDetailActivityV3.class, d.top().getClass());
        // A null data field shows that no sign-up reached the server.
        assertTrue(server("match/sign_info?matchId=103&" + auth(d)).contains("\"data\":null"));
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}

