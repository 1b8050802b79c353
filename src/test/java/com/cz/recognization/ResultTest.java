/*
 * Tests result formatting. ResultActivity shows the formatted text and the shared photo, and
 * copies the text. Each kind code formats its JSON into a fixed set of lines, unrecognised values
 * print blank, and list-valued kinds print one block per entry.
 */
package com.cz.recognization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cz.recognization.business.result.presenter.ResultPresenter;
import com.cz.recognization.business.result.view.ResultActivity;
import com.cz.recognization.util.CommonUtil;
import com.rebwnf.ghsne.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    /**
     * The formatting methods are called without a view, so null is enough.
     */
    private final ResultPresenter presenter = new ResultPresenter(null);

    @Test
    public void resultScreenShowsFieldsAndPhotoAndCopiesThem() {
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The photo reaches ResultActivity through the static CommonUtil.bitmap, so it must be set
        // before the activity starts.
        CommonUtil.bitmap = photo;
        Intent intent = new Intent().putExtra("pic_type", 5)
                .putExtra("pic_result", "{\"success\":true,\"bank_name\":\"示例银行\",\"card_num\":\"6222\",\"valid_date\":\"12/30\",\"card_type\":\"借记卡\"}");
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();

        // Kind 5 prints four labelled lines in a fixed order; the success flag is not printed.
        String text = "名称：示例银行\n卡号：6222\n有效期：12/30\n卡类型：借记卡";
        assertEquals(text, ((TextView) activity.findViewById(R.id.tv_res_content)).getText().toString());
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            // The recognised values must not reach the log.
            assertFalse(log.msg, log.msg.contains("示例银行"));
        }
        // The very same Bitmap instance is displayed.
        assertSame(photo, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_res_pic)).getDrawable()).getBitmap());
        AppDriver.click(activity.findViewById(R.id.btn_res_copy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy places exactly the displayed text on the clipboard and confirms with a toast.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        AppDriver.click(activity.findViewById(R.id.iv_res_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachKindHasItsFormatter() {
        // Each row holds a kind code, the reply JSON, one expected line and the total line count.
        // Fields absent from the JSON still produce a labelled line, so kind 0 with only num gives
        // 6 lines.
        Object[][] kinds = {
                {0, "{\"num\":\"N\"}", "身份证号码：N", 6},
                {1, "{\"vehicle_type\":\"C1\"}", "驾驶证准驾车型：C1", 8},
                {2, "{\"register_date\":\"R\",\"issue_date\":\"I\"}", "发证日期：I", 11},
                {3, "{\"capital\":\"C\"}", "注册资本：C", 9},
                {5, "{\"card_num\":\"6222\"}", "卡号：6222", 4},
                {6, "{\"passport_no\":\"P\"}", "护照号码：P", 13},
                {7, "{\"relation\":\"户主\"}", "户主或与户主关系：户主", 8},
                {9, "{\"发票号码\":\"F\"}", "发票号码：F", 10},
                {10, "{\"origin\":\"O\"}", "出发地：O", 8},
                {12, "{\"vin\":\"V\"}", "vin：V", 1},
                {13, "{\"address\":\"A\"}", "住址：A", 6},
        };
        for (Object[] kind : kinds) {
            String text = presenter.operateResult((int) kind[0], (String) kind[1]);
            assertTrue(text, text.contains((String) kind[2]));
            assertEquals(text, (int) kind[3], text.split("\n").length);
        }
        // Malformed JSON and a kind code past 13 both give null rather than text.
        assertNull(presenter.operateResult(0, "not json"));
        assertNull(presenter.operateResult(14, "{}"));
    }

    @Test
    public void unrecognisedFieldsAreBlankAndTheEndlessDateReadsLongTerm() {
        // The value FailInRecognition prints as blank, and a valid_period of 29991231 prints as
        // 长期.
        assertEquals("注册号：\n公司名称：S\n公司类型：\n公司法人：\n公司注册日期：\n公司营业期限终止日期：长期\n公司地址：\n注册资本：\n经营范围：",
                presenter.optBusinessLicenseInfo("{\"reg_num\":\"FailInRecognition\",\"name\":\"S\",\"valid_period\":\"29991231\"}"));
        assertEquals("姓名：\n性别：女\n户主或与户主关系：\n出生地：\n民族：\n籍贯：\n出生日期：\n公民身份证件编号：",
                presenter.optHouseHoldInfo("{\"name\":\"FailInRecognition\",\"gender\":\"女\"}"));
    }

    @Test
    public void listKindsShowEachEntry() {
        // Kind 4 prints name as it is, and each list field as its JSON elements with quotes joined
        // by commas, so ["A","B"] becomes "A","B".
        assertEquals("姓名：Z\n公司：\"A\",\"B\"\n部门：\"D\"\n职位：\"T\"\n手机：\"1\"\n座机：\"2\"\n地址：\"X\"\n邮箱：\"e\"",
                presenter.operateResult(4, "{\"name\":\"Z\",\"company\":[\"A\",\"B\"],\"department\":[\"D\"],\"title\":[\"T\"],"
                        + "\"tel_cell\":[\"1\"],\"tel_work\":[\"2\"],\"addr\":[\"X\"],\"email\":[\"e\"]}"));
        // Without the list fields, kind 4 gives null.
        assertNull(presenter.operateResult(4, "{\"name\":\"Z\"}"));
        // Kind 8 starts each result entry with a newline and a heading. It then adds text.context
        // and each non-empty general_text content on a line of its own, and an empty entry still
        // adds its heading.
        assertEquals("\n印章文字内容：\n示例公司\n合同专用章\n印章文字内容：",
                presenter.operateResult(8, "{\"result\":[{\"text\":{\"context\":\"示例公司\"},\"general_text\":[{\"content\":\"合同专用章\"},{\"content\":\"\"}]},{}]}"));
        // Kind 11 prints two lines per plate, each ending in a newline; an empty plates array
        // gives an empty string.
        assertEquals("车牌类型：蓝牌\n车牌号：京A1\n车牌类型：黄牌\n车牌号：京B2\n",
                presenter.operateResult(11, "{\"plates\":[{\"cls_name\":\"蓝牌\",\"txt\":\"京A1\"},{\"cls_name\":\"黄牌\",\"txt\":\"京B2\"}]}"));
        assertEquals("", presenter.optVehiclePlateInfo("{\"plates\":[]}"));
    }
}
