/*
 * Drives the withdrawal screen and its record list under Robolectric against the test backend:
 * coins are paid to a signed-in user, screens are launched or followed from taps, and each check
 * polls with waitFor until the backend's answer has reached the views. A balance is coins divided
 * by 10000, shown cut to at most two decimals, and a withdrawal takes only whole cents, so the
 * rest stays as coins. Record pages hold ten rows each, and a failed or empty later page must not
 * disturb what is already shown.
 */
package com.example.walking_punch.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.walking_punch.R;
import com.example.walking_punch.backend.Backend;
import com.example.walking_punch.bean.WithDrawRecordBean;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.ui.me.MeLogin;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest extends MeLogin {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutAnAccountItAsksForOneThenWithdrawsAndTheRecordShows() {
        Backend.User user = login("d1");
        backend.pay(user, 12345, "步数奖励");
        WithDrawActivity withDraw = launch(WithDrawActivity.class, new Intent());
        // 12345 coins give a balance of 1.2345, shown as 1.23; the check polls because the text is
        // filled only once the balance has loaded.
        waitFor("balance", () -> text(withDraw, R.id.with_draw_balance_tv).equals("1.23"));
        assertEquals("未绑定支付宝", text(withDraw, R.id.with_draw_account_tv));

        // With no bound account the tap is refused with a toast asking for an account, and it also
        // starts the binding screen, which follow returns.
        click(withDraw.findViewById(R.id.with_draw_tv));
        assertEquals("请先绑定支付宝账号", lastToast());
        Activity alipay = follow(withDraw);
        ((EditText) alipay.findViewById(R.id.alipay_account_et)).setText("a@b.cn");
        // The real name is checked after the account, so a submit with only the account filled
        // gets the name toast.
        click(alipay.findViewById(R.id.submit_tv));
        assertEquals("请输入真实姓名", lastToast());
        ((EditText) alipay.findViewById(R.id.real_name_et)).setText("张三");
        click(alipay.findViewById(R.id.submit_tv));
        waitFor("bound", alipay::isFinishing);
        assertEquals("绑定成功", lastToast());

        // onResume is called directly so the screen reloads and shows the newly bound account, as
        // it would on coming back to it.
        withDraw.onResume();
        waitFor("account", () -> text(withDraw, R.id.with_draw_account_tv).equals("支付宝：a@b.cn"));
        click(withDraw.findViewById(R.id.with_draw_tv));
        // Withdrawing 1.23 costs 12300 coins: 12345 - 12300 leaves 45 coins, under one cent, so
        // the balance shows 0.0.
        waitFor("withdrawn", () -> text(withDraw, R.id.with_draw_balance_tv).equals("0.0"));
        assertEquals("提现成功", lastToast());
        assertEquals(45, user.coin);

        click(withDraw.findViewById(R.id.title_tv_right));
        Activity records = follow(withDraw);
        RecyclerView list = records.findViewById(R.id.with_draw_record_recycler);
        // The one withdrawal makes one row, so the empty layout stays hidden, and after a further
        // second the accumulated total equals the 1.23 withdrawn.
        waitFor("record", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, records.findViewById(R.id.no_data_layout).getVisibility());
        advance(1000);
        assertEquals("1.23", text(records, R.id.accumulated_withdrawal_amount));
    }

    @Test
    public void anEmptyLaterPageKeepsTheRecordsShown() {
        Backend.User user = login("d3");
        // Binding, a 100-coin payment and one 0.01 withdrawal leave exactly one record, so page 1
        // holds one row.
        call(HttpData.getInstance()::getBindAlipay, "alipayAccount", "a@b.cn", "realName", "张三");
        backend.pay(user, 100, "步数奖励");
        call(HttpData.getInstance()::getWithDraw, "money", 0.01);
        WithDrawRecordActivity records = launch(WithDrawRecordActivity.class, new Intent());
        waitFor("page 1", () -> records.mRecyclerView.getAdapter().getItemCount() == 1);

        // Page 2 as the backend answers it once the rows of page 1 are all there is.
        records.pageNo = 2;
        // An empty list fed straight into newDatas with pageNo at 2 must leave the refresh layout
        // visible, the empty layout hidden and the one row in place.
        records.newDatas(new Gson().fromJson("{\"withdrawRecordList\":[],\"isNextPage\":0,\"money\":0.01}", WithDrawRecordBean.class));
        assertEquals(View.VISIBLE, records.smartRefreshLayout.getVisibility());
        assertEquals(View.GONE, records.mNoData.getVisibility());
        assertEquals(1, records.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadMoreIsToldAndClosesTheFooterAndKeepsThePageToAskFor() {
        login("d4");
        backend.stop();
        WithDrawRecordActivity records = launch(WithDrawRecordActivity.class, new Intent());
        loadMoreFails(records.smartRefreshLayout);
        // pageNo stays 1 after the failed load-more, so the next one asks for the same page rather
        // than skipping it.
        assertEquals(1, records.pageNo);
    }

    @Test
    public void noRecordShowsTheEmptyLayoutAndRecordsComeInPagesOfTen() {
        Backend.User user = login("d2");
        WithDrawActivity withDraw = launch(WithDrawActivity.class, new Intent());
        // A new user with no payments has a balance of 0.0, and the record list shows the empty
        // layout with my_smart hidden.
        waitFor("balance", () -> text(withDraw, R.id.with_draw_balance_tv).equals("0.0"));
        click(withDraw.findViewById(R.id.title_tv_right));
        Activity empty = follow(withDraw);
        waitFor("empty", () -> empty.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.my_smart).getVisibility());

        HttpData http = HttpData.getInstance();
        call(http::getBindAlipay, "alipayAccount", "a@b.cn", "realName", "张三");
        // Eleven rounds of a 100-coin payment and a 0.01 withdrawal make eleven records: ten on
        // page 1 and one on page 2.
        for (int i = 1; i <= 11; i++) {
            backend.pay(user, 100, "步数奖励");
            call(http::getWithDraw, "money", 0.01);
        }
        WithDrawRecordActivity records = launch(WithDrawRecordActivity.class, new Intent());
        RecyclerView list = records.findViewById(R.id.with_draw_record_recycler);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);
        // autoLoadMore starts a load-more as a pull would, and the poll moves time on in 100 ms
        // steps so it can finish.
        records.smartRefreshLayout.autoLoadMore();
        waitFor("page 2", () -> {
            advance(100);
            return list.getAdapter().getItemCount() == 11;
        });
        advance(1000);
        // withdrawRecord calls count from 0: the empty screen's load, page 1 of the second screen,
        // then the load-more, which must ask for pageNo 2.
        assertEquals(2, backend.callsTo("me/withdrawRecord").get(2).getIntValue("pageNo"));
    }
}
