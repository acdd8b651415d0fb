/*
 * Robolectric tests that drive the app through Device, which starts it signed in or as a guest and
 * then taps, types, swipes and goes back by view id or visible text. After each step they check
 * the activity on top, view texts, toasts, list counts and the clipboard. The private helpers read
 * list rows: row scrolls a row into view before fetching its child view, rowText and tapInRow
 * build on row, and rows counts adapter items without ListView headers and footers. shop,
 * addresses and tasks each open a screen and assert its activity before a test goes on. Every test
 * assumes Device.start begins from the same seed: a signed-in balance of 3370 and one saved
 * address.
 */
package com.valvavia.coffenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvavia.coffenet.base.widget.magicprogress.MagicProgressCircle;
import com.valvavia.coffenet.jfshop.activity.AddrListActivity;
import com.valvavia.coffenet.jfshop.activity.EditAddrActivity;
import com.valvavia.coffenet.jfshop.activity.ExchangeDetailActivity;
import com.valvavia.coffenet.jfshop.activity.ExchangeRecordActivity;
import com.valvavia.coffenet.jfshop.activity.GoodsDetailActivity;
import com.valvavia.coffenet.jfshop.activity.JFShopMainActivity;
import com.valvavia.coffenet.jfshop.activity.ManageAddrListActivity;
import com.valvavia.coffenet.jfshop.activity.MyScoreActivity;
import com.valvavia.coffenet.jfshop.activity.NewAddrActivity;
import com.valvavia.coffenet.main.activity.MainActivity;
import com.valvavia.coffenet.task.activity.TaskMainActivity;
import com.valvavia.coffenet.user.activity.LoginActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Points shop, goods exchange, addresses, score and records, task centre, Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {


    /**
     * Looks a view up by its id name through Device.find and reads its text; a view that is not a
     * TextView fails here with a ClassCastException.
     */
    private static String text(Device d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /**
     * String.valueOf turns a missing latest toast into the text null, so the assertion fails with
     * a readable mismatch.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * AdapterView children are only the rows on screen, so a row outside the visible range is
     * first scrolled to with setSelection, and d is settled before the row is read.
     */
    private static View row(Device d, String listId, int n) {
        AdapterView<?> list = (AdapterView<?>) d.find(listId);
        if (n < list.getFirstVisiblePosition() || n > list.getLastVisiblePosition()) {
            list.setSelection(n);                                    // scrolls the row into view
            d.settle();
        }
        // Children are indexed from the first visible position: with rows 3 to 8 on screen, row 4
        // is child 1.
        return list.getChildAt(n - list.getFirstVisiblePosition());
    }

    private static String rowText(Device d, String listId, int n, int id) {
        return ((TextView) row(d, listId, n).findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view inside row n, such as an edit or delete button, then settles d so the caller
     * asserts on the result.
     */
    private static void tapInRow(Device d, String listId, int n, int id) {
        row(d, listId, n).findViewById(id).performClick();
        d.settle();
    }

    private static int rows(Device d, String listId) {
        // Resolves the id name to an R id in the app package and searches the top activity for it.
        int id = d.app().getResources().getIdentifier(listId, "id", d.app().getPackageName());
        AdapterView<?> list = (AdapterView<?>) d.top().findViewById(id);
        // A ListView counts its headers and footers in its adapter, so they are taken off here;
        // any other AdapterView, such as the goods grid, subtracts nothing, and callers take the
        // grid's two header cells off themselves.
        int extra = list instanceof ListView
                ? ((ListView) list).getHeaderViewsCount() + ((ListView) list).getFooterViewsCount() : 0;
        return list.getAdapter().getCount() - extra;
    }

    /** Opens the points shop from the 发现 tab. */
    private static Device shop(boolean signedIn) {
        Device d = Device.start(signedIn);
        d.tap("main_tab_two").tap("layout_more");
        assertEquals(JFShopMainActivity.class, d.top().getClass());
        return d;
    }

    /** Grid cell n of the signed-in shop (its spacer header takes the first row of two cells). */
    private static Device openGoods(Device d, int n) {
        // Adds the two header cells to the goods index: goods 3 is grid position 5.
        d.item("grid_goods_list", n + 2);
        assertEquals(GoodsDetailActivity.class, d.top().getClass());
        return d;
    }

    @Test
    public void goodsListSortsPagesAndShowsBalance() {
        Device d = shop(true);
        assertEquals("3370 战豆", text(d, "tv_surplus"));
        // Six goods are left once the two header cells are taken off the grid count.
        assertEquals(6, rows(d, "grid_goods_list") - 2);
        assertEquals("网吧2小时上网券", text(d, "tv_goods_name"));   // default: stock high to low

        // The title button opens the sort choices, and picking price high to low puts 电竞耳机 first.
        d.tap("title_bar_right");
        d.tap("价格从高到底");
        assertEquals("电竞耳机", text(d, "tv_goods_name"));

        d.swipe("swipyrefreshlayout", "up").waitSeconds(1.5);        // page 2 is empty: the rows stay
        assertEquals(6, rows(d, "grid_goods_list") - 2);
        // Pulling down reloads page 1, which replaces the rows rather than adding to them, so the
        // count stays 6.
        d.swipe("swipyrefreshlayout", "down").waitSeconds(1.5);
        assertEquals(6, rows(d, "grid_goods_list") - 2);

        // The balance header opens the score page.
        d.tap("layout_userinfo");
        assertEquals(MyScoreActivity.class, d.top().getClass());
        d.back();
        // After the price sort, cell 0 is the 5000-bean headset.
        openGoods(d, 0);
        assertEquals("电竞耳机", text(d, "tv_goods_name"));
        assertEquals("价格：5000 战豆", text(d, "tv_coast"));
        assertFalse("5000 is more than the 3370 the user has", d.find("btn_exchange").isEnabled());
    }

    @Test
    public void exchangeVirtualGoodsAtOnce() {
        Device d = openGoods(shop(true), 0);                         // 网吧2小时上网券, 200
        assertTrue(d.find("btn_exchange").isEnabled());
        // Virtual goods need no address, so confirming goes straight to the success dialog.
        d.tap("btn_exchange").tap("确认兑换");
        assertEquals("恭喜你~兑换成功", text(d, "tv_dialog_info"));
        d.tap("去兑换纪录");
        assertEquals(ExchangeRecordActivity.class, d.top().getClass());
        assertEquals("网吧2小时上网券", text(d, "tv_name"));
        // Backs out of the record list and the goods detail; 3370 less the 200 paid gives 3170.
        d.back().back();
        assertEquals("the score broadcast updates the shop", "3170 战豆", text(d, "tv_surplus"));
    }

    @Test
    public void exchangePhysicalGoodsThroughChosenAddress() {
        Device d = openGoods(shop(true), 3);                         // 罗技G102游戏鼠标, 3000
        assertEquals("罗技G102游戏鼠标", text(d, "tv_goods_name"));
        d.tap("btn_exchange").tap("确认兑换");
        // Physical goods go through the address list, which shows the seeded default address with
        // its [默认] prefix.
        assertEquals(AddrListActivity.class, d.top().getClass());
        assertEquals("[默认]湖北省武汉市江汉区江汉路步行街128号", text(d, "reciver_addr"));
        // Choosing row 0 and confirming completes the exchange, and the record detail then shows
        // that address's contact.
        d.item("lv_addr", 0).tap("btn_cofirm");
        assertEquals("恭喜你~兑换成功", text(d, "tv_dialog_info"));
        d.tap("去兑换纪录").item("lv_exchange_record", 0);
        assertEquals(ExchangeDetailActivity.class, d.top().getClass());
        assertEquals("张小飞", text(d, "tv_contact"));
    }

    @Test
    public void exchangeRulesAndServerRefusal() {
        Device d = shop(true);
        // Grid position 7 is goods 5 once the two header cells are counted; it is out of stock, so
        // it cannot be exchanged.
        d.item("grid_goods_list", 7);                               // 战吧定制T恤, stock 0
        assertEquals("战吧定制T恤", text(d, "tv_goods_name"));
        assertFalse(d.find("btn_exchange").isEnabled());
        d.back();
        openGoods(d, 1);                                             // Q币10元充值卡, limit 1
        // The first exchange of this limit-1 card succeeds, and 稍后再去 keeps the detail screen open,
        // so the second attempt gets the refusal toast without leaving it.
        d.tap("btn_exchange").tap("确认兑换").tap("稍后再去");
        d.tap("btn_exchange").tap("确认兑换");
        assertEquals("已达到兑换上限", toast());
        assertEquals(GoodsDetailActivity.class, d.top().getClass());
    }

    @Test
    public void guestSeesNoBalanceAndMustLogInToExchange() {
        Device d = shop(false);
        // The balance header is reached from the root of a known view and must not be shown to a
        // guest.
        assertFalse(d.find("swipyrefreshlayout").getRootView().findViewById(R.id.layout_userinfo).isShown());
        // Unlike openGoods, position 0 here is already the first goods, as the next line asserts.
        d.item("grid_goods_list", 0);
        assertEquals("网吧2小时上网券", text(d, "tv_goods_name"));
        d.tap("btn_exchange");
        assertEquals(LoginActivity.class, d.top().getClass());
    }

    @Test
    public void goodsListNetworkErrorThenRetry() {
        Device d = Device.start(true).tap("main_tab_two");
        Device.offline(true);
        // offline is set on Device itself, so the finally block restores it even when the
        // assertion fails, and the retry below runs online.
        try {
            d.tap("layout_more");
            assertEquals("网络连接失败，请检查网络后重试", text(d, "error_tip"));
        } finally {
            Device.offline(false);
        }
        // The retry loads the goods and hides the error view.
        d.tap("重新加载");
        assertEquals(6, rows(d, "grid_goods_list") - 2);
        assertFalse(d.find("swipyrefreshlayout").getRootView().findViewById(R.id.error_view).isShown());
    }

    /** Opens 地址管理 from the Mine tab. */
    private static Device addresses() {
        Device d = Device.start(true);
        d.tap("main_tab_four").tap("地址管理");
        assertEquals(ManageAddrListActivity.class, d.top().getClass());
        return d;
    }

    @Test
    public void addressesCreateSetDefaultEditDelete() {
        Device d = addresses();
        // The seed holds one address.
        assertEquals(1, rows(d, "lv_addr"));
        d.tap("添加");
        assertEquals(NewAddrActivity.class, d.top().getClass());
        assertEquals("创建地址", text(d, "title_bar_text"));
        d.type("addr_revice_value", "李四").type("addr_phone_value", "13900000001")
                .type("addr_input_detail", "光谷大道77号金融港");
        d.tap("selected_area");                                      // loads mall/dict_addr, then the wheels
        d.swipe("wv_province", "down").tap("btnSubmit");           // down to the first province
        // select_area holds the area picked on the wheels; the list row below shows it followed by
        // the typed detail.
        assertEquals("湖北省武汉市江汉区", text(d, "select_area"));
        d.tap("btn_ok");
        assertEquals(ManageAddrListActivity.class, d.top().getClass());
        assertEquals(2, rows(d, "lv_addr"));
        // The new address is row 1 and has no [默认] prefix yet.
        assertEquals("湖北省武汉市江汉区光谷大道77号金融港", rowText(d, "lv_addr", 1, R.id.reciver_addr));

        // Taps the second set_default view, which belongs to the new address; once it is the
        // default it moves to row 0 with the prefix.
        d.tap("set_default", 1);
        assertEquals("设置成功", toast());
        assertEquals("[默认]湖北省武汉市江汉区光谷大道77号金融港", rowText(d, "lv_addr", 0, R.id.reciver_addr));

        // Edits the now-default row 0, and the saved name shows in the list on return.
        tapInRow(d, "lv_addr", 0, R.id.edit);
        assertEquals(EditAddrActivity.class, d.top().getClass());
        d.type("addr_revice_value", "李小四").tap("保存");
        assertEquals("编辑成功", toast());
        assertEquals(ManageAddrListActivity.class, d.top().getClass());
        assertEquals("李小四", rowText(d, "lv_addr", 0, R.id.reciver_name));

        // Row 1 is now the seeded address, which is deleted after the 确定 confirmation.
        tapInRow(d, "lv_addr", 1, R.id.delete);
        d.tap("确定");
        assertEquals("删除成功", toast());
        assertEquals(1, rows(d, "lv_addr"));

        // The last address is deleted from its edit screen instead, which returns to an empty
        // list.
        tapInRow(d, "lv_addr", 0, R.id.edit);
        d.tap("delete_layout").tap("确定");
        assertEquals("删除成功", toast());
        assertEquals(ManageAddrListActivity.class, d.top().getClass());
        assertEquals(0, rows(d, "lv_addr"));
        assertTrue("the empty state shows", d.find("error_view").isShown());
    }

    @Test
    public void physicalGoodsWithoutAddressCheckedFormThenExchange() {
        Device d = addresses();
        // Removes the only seeded address, so the exchange below has none to offer.
        tapInRow(d, "lv_addr", 0, R.id.delete);
        d.tap("确定").back().tap("main_tab_two").tap("layout_more");
        openGoods(d, 3).tap("btn_exchange").tap("确认兑换");          // 罗技G102游戏鼠标, no address yet
        // With no address, the exchange opens the new-address form under the 确认收货地址 title instead
        // of the address list.
        assertEquals(NewAddrActivity.class, d.top().getClass());
        assertEquals("确认收货地址", text(d, "title_bar_text"));
        // Each tap of btn_ok reports the first missing field in turn: receiver, phone, province,
        // then detail.
        d.tap("btn_ok");
        assertEquals("请输入收货人", toast());
        d.type("addr_revice_value", "王五").tap("btn_ok");
        assertEquals("请输入收货人联系电话", toast());
        // 12345 passes the form, which only checks that a phone is entered; the server rejects it
        // later.
        d.type("addr_phone_value", "12345").tap("btn_ok");
        assertEquals("请选择省份", toast());
        d.tap("selected_area");
        // Submitting the picker without moving the wheels gives the 广东省深圳市南山区 area that the record
        // shows at the end.
        d.tap("btnSubmit").tap("btn_ok");
        assertEquals("请输入详细的收货地址", toast());
        d.type("addr_input_detail", "南山大道").tap("btn_ok");
        // 南山大道 is four characters, under the five the form needs; 南山大道1号 has six.
        assertEquals("收货地址小于5个字", toast());
        d.type("addr_input_detail", "南山大道1号").tap("btn_ok");
        assertEquals("the server's check", "手机号格式不正确", toast());
        d.type("addr_phone_value", "13900000002").tap("btn_ok");
        // A valid phone saves the address and completes the exchange in one step.
        assertEquals("恭喜你~兑换成功", text(d, "tv_dialog_info"));
        d.tap("去兑换纪录").item("lv_exchange_record", 0);
        assertEquals("王五", text(d, "tv_contact"));
        assertEquals("广东省深圳市南山区南山大道1号", text(d, "tv_address"));
    }

    @Test
    public void scoreHistoryExchangeRecordsAndCopyCard() {
        Device d = openGoods(shop(true), 1);                         // Q币10元充值卡, 1000
        // Exchanges the 1000-bean card, leaves the dialog and backs out to the main screen: 3370
        // less 1000 is 2370.
        d.tap("btn_exchange").tap("确认兑换").tap("稍后再去").back().back();
        d.tap("main_tab_four");
        assertEquals("2370", text(d, "tv_score"));
        d.tap("我的战豆");
        assertEquals(MyScoreActivity.class, d.top().getClass());
        assertEquals("2370", text(d, "tv_score"));
        // Six score rows, newest first: the -1000 exchange, then a +25 entry from the seed.
        assertEquals(6, rows(d, "lv_score_detail"));
        assertEquals("兑换：Q币10元充值卡", rowText(d, "lv_score_detail", 0, R.id.tv_name));
        assertEquals("-1000", rowText(d, "lv_score_detail", 0, R.id.tv_score));
        assertEquals("+25", rowText(d, "lv_score_detail", 1, R.id.tv_score));

        d.tap("btn_exchange_record");
        assertEquals(1, rows(d, "lv_exchange_record"));
        d.swipe("swipyrefreshlayout", "up").waitSeconds(1.5);        // page 2 is empty: the row stays
        assertEquals(1, rows(d, "lv_exchange_record"));
        d.item("lv_exchange_record", 0);
        assertEquals(ExchangeDetailActivity.class, d.top().getClass());
        String card = text(d, "tv_card_number");
        // The card number is 16 characters, and copying puts exactly that text on the system
        // clipboard.
        assertEquals(16, card.length());
        d.tap("tv_copy_card_number");
        assertEquals("已复制到剪切板", toast());
        ClipboardManager clip = (ClipboardManager) d.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(card, clip.getText().toString());
    }

    /** Opens the task centre from the 比赛 tab's title button. */
    private static Device tasks() {
        Device d = Device.start(true);
        d.tap("main_tab_index").tap("title_bar_right");
        assertEquals(TaskMainActivity.class, d.top().getClass());
        return d;
    }

    @Test
    public void dailySignInStreakRewardAndRecommendedGoods() {
        Device d = tasks();
        assertEquals("签到", text(d, "btn_sign"));
        d.tap("btn_sign");
        // The reward text and a 3-day streak; the balance becomes 3370 plus 30, which is 3400.
        assertEquals("获得奖励+30战豆", text(d, "tv_score"));
        assertEquals("已连续签到3天", text(d, "tv_sign_day"));
        d.waitSeconds(2.5);
        assertFalse("the reward dialog closes by itself", ShadowDialog.getLatestDialog().isShowing());
        // A 3-day streak fills 3 of the circle's 7 parts, about 0.43, checked to within 0.01.
        assertEquals(3 / 7f, ((MagicProgressCircle) d.find("demo_mpc")).getPercent(), 0.01f);
        assertEquals(2, rows(d, "gv_goods"));
        d.item("gv_goods", 1);
        assertEquals(GoodsDetailActivity.class, d.top().getClass());
        assertEquals("英雄联盟皮肤兑换码", text(d, "tv_goods_name"));
        assertTrue("the balance 3400 covers 800", d.find("btn_exchange").isEnabled());
        // Backs out past the task centre to the main screen and reopens it, which shows that
        // today's sign-in is kept and the button can no longer be tapped.
        d.back().back().tap("title_bar_right");
        assertEquals("signed today", "已连续签到3天", text(d, "tv_sign_day"));
        assertFalse(d.find("btn_sign").isClickable());
    }

    @Test
    public void myTasksClaimRewardAndGoDoTask() {
        Device d = tasks();
        d.tap("我的任务");
        assertEquals("绑定手机", rowText(d, "lv_task_list", 0, R.id.task_name));
        assertEquals("已完成", rowText(d, "lv_task_list", 1, R.id.text_finished));
        tapInRow(d, "lv_task_list", 0, R.id.btn_status);            // 可领取
        // Claiming gives 20 beans, and after the dialog's wait row 0 shows 已完成 in place of its
        // button.
        assertEquals("获得奖励+20战豆", text(d, "tv_score"));
        d.waitSeconds(2.5);
        assertEquals("已完成", rowText(d, "lv_task_list", 0, R.id.text_finished));
        // Row 4 may be off screen; row scrolls it into view first.
        assertEquals("关注一家网吧", rowText(d, "lv_task_list", 4, R.id.task_name));
        assertEquals("去完成", rowText(d, "lv_task_list", 4, R.id.btn_status));
        tapInRow(d, "lv_task_list", 4, R.id.btn_status);            // goes to the 发现 tab
        assertEquals(MainActivity.class, d.top().getClass());
        assertTrue(d.find("layout_more").isShown());
    }

    @Test
    public void guestTaskButtonAsksLogin() {
        Device d = Device.start(false);
        d.tap("main_tab_index").tap("title_bar_right");
        assertEquals(LoginActivity.class, d.top().getClass());
    }

    @Test
    public void mineTabHeaderScoreRoleAndRows() {
        Device d = Device.start(true);
        d.tap("main_tab_four");
        assertEquals("江城小飞侠", text(d, "tv_nickname"));
        assertEquals("3370", text(d, "tv_score"));
        assertEquals("武汉第一亚索", text(d, "nick_name_buned"));
        assertEquals("已认证", text(d, "has_certified"));
        // Each pair is a tap target, given as text or a view id, and the simple name of the
        // activity it must open; r[0] doubles as the failure message.
        String[][] rows = {{"我的赛事", "MyMatchListActivity"}, {"获奖记录", "RewardRecordActivity"},
                {"我的战豆", "MyScoreActivity"}, {"地址管理", "ManageAddrListActivity"},
                {"我的收藏", "MyAttentionActivity"}, {"设置", "SettingActivity"},
                {"layout_mine", "UserInfoActivity"}, {"buanded_role_layout", "GameRoleDetailActivity"},
                {"layout_love_bar", "LoveBarActivity"}};
        // Goes back after each row so every tap starts from the Mine tab.
        for (String[] r : rows) {
            d.tap(r[0]);
            assertEquals(r[0], r[1], d.top().getClass().getSimpleName());
            d.back();
        }
    }

    @Test
    public void guestMineTabAsksLoginExceptScoreAddressesSettings() {
        Device d = Device.start(false);
        d.tap("main_tab_four");
        assertEquals("点击登录", text(d, "tv_nickname"));
        // These entries send a guest to the login screen.
        for (String row : new String[]{"layout_mine", "绑定游戏角色", "我的赛事", "获奖记录", "我的收藏"}) {
            d.tap(row);
            assertEquals(row, LoginActivity.class, d.top().getClass());
            d.back();
        }
        // These open their own screens for a guest: neither login nor staying on the main screen.
        for (String row : new String[]{"我的战豆", "地址管理", "设置"}) {
            d.tap(row);
            assertFalse(row, d.top() instanceof LoginActivity || d.top() instanceof MainActivity);
            d.back();
        }
        d.tap("我的战豆");
        assertEquals("a guest's score page asks nothing", "0", text(d, "tv_score"));
        // A guest's score page shows 0 and has no rows.
        assertEquals(0, rows(d, "lv_score_detail"));
    }

}
