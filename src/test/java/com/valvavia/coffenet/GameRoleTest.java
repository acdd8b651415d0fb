/*
 * Robolectric tests that drive the app through the `Device` helper to bind a game role, verify it
 * through QQ's login page in a `WebView`, browse role and battle details, and remove a role. Each
 * test first sets the server state through `ApiRequests` calls made as the seeded account, so it
 * starts from a known binding. Calls to QQ's role page are answered by an interceptor on the
 * shared `OkHttpUtils` client, which is installed before the `Device` starts. Assertions check
 * which activity is on top, the text of views found by id or label, and the latest toast.
 */
package com.valvavia.coffenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.valvavia.coffenet.base.widget.pickview.WheelView;
import com.valvavia.coffenet.gamedata.BattleDetailActivity;
import com.valvavia.coffenet.gamedata.GameRoleDetailActivity;
import com.valvavia.coffenet.main.activity.MainActivity;
import com.valvavia.coffenet.user.activity.AuthRoleActivity;
import com.valvavia.coffenet.user.activity.AuthRoleResultActivity;
import com.valvavia.coffenet.user.activity.BindGameRoleActivity;
import com.valvavia.coffenet.user.activity.LoginActivity;
import com.valvavia.coffenet.user.bean.UserBean;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Bind and verify a game role; role detail with battles, battle detail, remove a role. */
@RunWith(RobolectricTestRunner.class)
public class GameRoleTest {


    // ------------------------------------------------------------------ set-up and outside pages

    /** The seeded account's login, taken through the server's own login call. */
    private static UserBean login() throws Exception {
        // Logs in again on every call and parses the body into a `UserBean`, so each set-up step
        // uses a fresh token instead of one kept between tests.
        return BaseResponse.parse(ApiRequests.userPassportLogin(Device.PHONE, Device.PASSWORD).execute().body().string())
                .parseData(UserBean.class);
    }

    /** Set-up: the seeded account drops its verified role, so that it has none. */
    private static void unbindSeededRole() throws Exception {
        UserBean u = login();
        // The response is only closed and its result is not checked, so set-up goes on the same
        // way whether or not the account had a role bound.
        ApiRequests.gameRemove(u.getUser().getUid(), u.getToken().getAccess_token()).execute().close();
    }

    /** Set-up: the seeded account has the role asked for but not yet verified (the server's first bind step). */
    private static void holdUnverifiedRole(String sid, String name) throws Exception {
        // Clearing the binding first means the bind below starts from an account with no role; the
        // second `login` supplies the token for that call.
        unbindSeededRole();
        UserBean u = login();
        ApiRequests.gamePlayer(u.getUser().getUid(), u.getToken().getAccess_token(), 1, sid, name).execute().close();
    }

    /**
     * QQ's role page (apps.game.qq.com userinfo.php, https) is outside and can't be had here: this test double answers
     * it in QQ's JSONP form with the URL-encoded name of the role id p1, for requests carrying a cookie.
     */
    private static void serveQqRolePages(final Map<String, String> namesById) {
        // Builds on the existing client's builder, so its other settings are kept. Requests to any
        // host other than `apps.game.qq.com` pass through unchanged.
        OkHttpUtils.initClient(OkHttpUtils.getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (!"apps.game.qq.com".equals(chain.request().url().host())) {
                return chain.proceed(chain.request());
            }
            // With no cookie header, or with a `p1` missing from the map, the name is null and the
            // body carries an empty name. For example, with a cookie and `p1=2950005`, the map
            // lookup gives 汉口小法王, which goes into the body percent-encoded as UTF-8.
            String name = chain.request().header("cookie") == null ? null
                    : namesById.get(chain.request().url().queryParameter("p1"));
            String body = "var retBaseinfo={\"msg\":{\"name\":\"" + (name == null ? "" : URLEncoder.encode(name, "utf-8")) + "\"}};";
            // The 200 response is built here, so these requests never reach the network.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/javascript"), body)).build();
        }).build());
    }

    /** The person logs in to QQ in the page; QQ then sends the browser on to lol.qq.com with the session cookie. */
    private static void qqLogin(Device d, String qq) {
        // The session cookie is set in `CookieManager` for `lol.qq.com` before the redirect, with
        // `uin` as `o0` plus the QQ number and `skey` as `@k` plus the same number.
        WebView web = (WebView) d.find("web_view");
        CookieManager.getInstance().setCookie("http://lol.qq.com/", "uin=o0" + qq + "; skey=@k" + qq);
        // Fires the page-load callbacks and then hands the `lol.qq.com` URL to the page's
        // `WebViewClient`, playing out QQ's redirect after a login.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://lol.qq.com/");
        // The role names are checked on a thread of the app's own; wait until it hands over the result.
        for (int i = 0; i < 50 && d.top() instanceof AuthRoleActivity; i++) {
            d.waitSeconds(0.2);
        }
    }

    /**
     * Opens the server picker, turns the wheel to `index` and confirms it. The tests show index 0
     * giving 艾欧尼亚 and index 1 giving 比尔吉沃特.
     */
    private static void pickServer(Device d, int index) {
        d.tap("select_server_value");
        ((WheelView) d.find("wv_option")).setCurrentItem(index);
        d.tap("btnSubmit");
    }

    /**
     * Fails with a `ClassCastException` if the view found is not a `TextView`.
     */
    private static String text(Device d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /** The battle rows of the list, without its header and footer. */
    private static int rows(ListView list) {
        // The cast holds only while the list wraps its adapter for a header or footer. The wrapped
        // count leaves those two rows out.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /**
     * A lookup that throws `IllegalArgumentException` counts as not shown; any other exception
     * still fails the test.
     */
    private static boolean shown(Device d, String key) {
        try {
            d.find(key);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Test
    public void g1BindRoleAndVerifyItThroughQq() throws Exception {
        // Starts with no role bound, and the QQ role page knows role id 2950005 by the name typed
        // below.
        unbindSeededRole();
        serveQqRolePages(Collections.singletonMap("2950005", "汉口小法王"));
        Device d = Device.start(true);
        d.tap("我的").tap("绑定游戏角色");
        assertEquals(BindGameRoleActivity.class, d.top().getClass());
        pickServer(d, 0);
        assertEquals("艾欧尼亚", text(d, "select_server_value"));
        d.type("input_role_value", "汉口小法王").tap("下一步");

        assertEquals(AuthRoleActivity.class, d.top().getClass());
        // The verify screen opens QQ's login page, `ui.ptlogin2.qq.com`, before anything is
        // checked.
        assertTrue(shadowOf((WebView) d.find("web_view")).getLastLoadedUrl().startsWith("https://ui.ptlogin2.qq.com/"));
        qqLogin(d, "100010005");

        assertEquals(AuthRoleResultActivity.class, d.top().getClass());
        assertTrue(text(d, "result_lable").startsWith("恭喜你，游戏角色已绑定成功!"));
        d.tap("完成");
        assertEquals(MainActivity.class, d.top().getClass());
        // Back on the main screen, the "mine" panel shows the bound role's name, its server and
        // the verified label.
        assertEquals("汉口小法王", text(d, "nick_name_buned"));
        assertEquals("艾欧尼亚", text(d, "role_name_buned"));
        assertEquals("已认证", text(d, "has_certified"));
    }

    @Test
    public void g1BindChecksAndAFailedVerification() throws Exception {
        unbindSeededRole();
        Device d = Device.start(true);
        d.tap("我的").tap("绑定游戏角色");
        // Tapping next with no server picked is refused with a toast; after a server is picked, an
        // empty name is refused in the same way.
        d.tap("下一步");
        assertEquals("请选择游戏区服信息", ShadowToast.getTextOfLatestToast());
        pickServer(d, 1);
        assertEquals("比尔吉沃特", text(d, "select_server_value"));
        d.tap("下一步");
        assertEquals("请输入角色名", ShadowToast.getTextOfLatestToast());
        d.type("input_role_value", "刀妹");
        // Tapping the two character keys appends their characters to the typed name, as the next
        // assertion shows.
        d.tap("character_four").tap("character_one");
        assertEquals("刀妹丶丿", text(d, "input_role_value"));
        d.tap("下一步");
        // The server does not know this name on this server, so the toast appears and the bind
        // screen stays on top.
        assertEquals("未找到该角色，请检查区服和角色名", ShadowToast.getTextOfLatestToast());
        assertEquals(BindGameRoleActivity.class, d.top().getClass());

        d.type("input_role_value", "楚河汉界").tap("下一步");
        assertEquals(AuthRoleActivity.class, d.top().getClass());
        d.tap("开始校验");
        assertEquals("nothing is checked before the QQ login", AuthRoleActivity.class, d.top().getClass());
        // The verification fails for this QQ number, and the result screen also shows `auth_tip`.
        qqLogin(d, "100010099");
        assertEquals(AuthRoleResultActivity.class, d.top().getClass());
        assertTrue(text(d, "result_lable").startsWith("很抱歉，游戏角色校验失败!"));
        assertTrue(shown(d, "auth_tip"));

        d.tap("重新校验");
        assertEquals(AuthRoleActivity.class, d.top().getClass());
        assertTrue(shadowOf((WebView) d.find("web_view")).getLastLoadedUrl().startsWith("https://ui.ptlogin2.qq.com/"));
        // Leaving verification returns straight to the main screen. The role stays bound but
        // unverified.
        d.tap("title_bar_left");
        assertEquals("back from verification closes the bind screen too", MainActivity.class, d.top().getClass());
        assertEquals("楚河汉界", text(d, "nick_name_buned"));
        assertEquals("未认证", text(d, "has_certified"));
    }

    @Test
    public void g1GuestIsSentToSignInFirst() {
        Device d = Device.start(false);
        d.tap("我的").tap("绑定游戏角色");
        assertEquals(LoginActivity.class, d.top().getClass());
    }

    @Test
    public void g2RoleDetailBattlesAndBattleDetail() {
        Device d = Device.start(true);
        d.tap("我的").tap("buanded_role_layout");
        assertEquals(GameRoleDetailActivity.class, d.top().getClass());
        assertEquals("武汉第一亚索", text(d, "tv_role_name"));
        assertEquals("艾欧尼亚", text(d, "tv_server_name"));
        assertEquals("5230", text(d, "tv_fighting_capacity"));
        assertEquals("52%", text(d, "tv_match_victory"));
        assertEquals("221", text(d, "tv_match_wins"));
        assertEquals("54%", text(d, "tv_rank_victory"));
        assertEquals("141", text(d, "tv_rank_wins"));
        assertEquals("黄金Ⅱ", text(d, "tv_rank"));
        assertFalse("a verified role shows neither verify nor remove", shown(d, "auth_role") || shown(d, "title_bar_right"));
        ListView battles = (ListView) d.find("lv_recent_battle");
        assertEquals(3, rows(battles));

        GameRoleDetailActivity detail = (GameRoleDetailActivity) d.top();
        // `onRefresh` is called directly instead of through a swipe. Each load gets 1.5 s before
        // rows are counted, and the count stays at 3 after both directions.
        detail.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        d.waitSeconds(1.5);
        assertEquals("the next page is added to the rows", 3, rows(battles));
        detail.onRefresh(SwipyRefreshLayoutDirection.TOP);
        d.waitSeconds(1.5);
        assertEquals("a pull down loads page 0 again in place", 3, rows(battles));

        // Tapping the first battle row opens that battle's detail.
        d.item("lv_recent_battle", 0);
        assertEquals(BattleDetailActivity.class, d.top().getClass());
        assertEquals("排位赛", text(d, "tv_modle"));
        assertEquals("32分钟", text(d, "tv_duration"));
        ViewGroup win = (ViewGroup) d.find("layout_win");
        ViewGroup lose = (ViewGroup) d.find("layout_failed");
        // Each side lists five players, and the seeded role is the first winner.
        assertEquals(5, win.getChildCount());
        assertEquals(5, lose.getChildCount());
        assertEquals("武汉第一亚索", ((TextView) win.getChildAt(0).findViewById(R.id.tv_mode)).getText().toString());
        View winTotals = d.find("view_kill_win");
        assertEquals("35", ((TextView) winTotals.findViewById(R.id.tv_kill)).getText().toString().trim());
        assertEquals("18", ((TextView) winTotals.findViewById(R.id.tv_dead)).getText().toString().trim());
        assertEquals("56", ((TextView) winTotals.findViewById(R.id.tv_assists)).getText().toString().trim());
        View loseTotals = d.find("view_kill_failed");
        assertEquals("14", ((TextView) loseTotals.findViewById(R.id.tv_kill)).getText().toString().trim());
        assertEquals("31", ((TextView) loseTotals.findViewById(R.id.tv_dead)).getText().toString().trim());

        // Tapping another player's name opens that player's role detail in place of the battle.
        d.tap("光谷软辅");
        assertEquals(GameRoleDetailActivity.class, d.top().getClass());
        assertEquals("光谷软辅", text(d, "tv_role_name"));
        assertEquals("6120", text(d, "tv_fighting_capacity"));
    }

    @Test
    public void g2UnverifiedRoleIsVerifiedFromItsDetail() throws Exception {
        // Holds the role as bound but unverified, so the detail screen offers both verify and
        // remove.
        holdUnverifiedRole("1", "汉口小法王");
        serveQqRolePages(Collections.singletonMap("2950005", "汉口小法王"));
        Device d = Device.start(true);
        d.tap("我的");
        assertEquals("未认证", text(d, "has_certified"));
        d.tap("buanded_role_layout");
        assertEquals("汉口小法王", text(d, "tv_role_name"));
        assertTrue(shown(d, "title_bar_right"));
        d.tap("auth_role");
        assertEquals(AuthRoleActivity.class, d.top().getClass());
        qqLogin(d, "100010005");
        assertTrue(text(d, "result_lable").startsWith("恭喜你，游戏角色已绑定成功!"));
        d.tap("完成");
        // Finishing returns to the role detail, not to the main screen. Going back then shows the
        // main screen with the verified label.
        assertEquals(GameRoleDetailActivity.class, d.top().getClass());
        d.back();
        assertEquals("已认证", text(d, "has_certified"));
    }

    @Test
    public void g2RemoveAnUnverifiedRole() throws Exception {
        holdUnverifiedRole("1", "汉口小法王");
        Device d = Device.start(true);
        d.tap("我的").tap("buanded_role_layout");
        assertTrue(shown(d, "auth_role"));
        // The remove button in the title bar unbinds the role, returns to the main screen, and the
        // bind entry shows again.
        d.tap("title_bar_right");
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, d.top().getClass());
        assertTrue(shown(d, "绑定游戏角色"));
    }

    @Test
    public void g2UnknownPlayerAndAFailedRemove() throws Exception {
        holdUnverifiedRole("1", "汉口小法王");
        Device d = Device.start(true);
        d.tap("我的").tap("buanded_role_layout");
        d.item("lv_recent_battle", 0);
        // 积玉桥 is a player the server does not know, so the detail screen shows a toast, closes its
        // loading dialog and lists no battles.
        d.tap("积玉桥");
        assertEquals(GameRoleDetailActivity.class, d.top().getClass());
        assertEquals("未找到该角色", ShadowToast.getTextOfLatestToast());
        assertFalse("the loading spinner is gone", ShadowDialog.getLatestDialog().isShowing());
        ListView battles = (ListView) d.find("lv_recent_battle");
        assertEquals(0, rows(battles));
        assertFalse(shown(d, "title_bar_right"));
        // Two steps back lead from the unknown player through the battle detail to the account's
        // own role detail. The role is then removed on the server, so the remove tapped next fails
        // with a toast and the screen stays.
        d.back().back();

        unbindSeededRole();
        d.tap("title_bar_right");
        assertEquals("未绑定游戏角色", ShadowToast.getTextOfLatestToast());
        assertEquals(GameRoleDetailActivity.class, d.top().getClass());
    }
}
