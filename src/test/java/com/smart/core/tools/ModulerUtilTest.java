/*
 * Robolectric tests for ModulerUtil's routing from module descriptions to screens. Each case
 * parses a compact JSON module with Gson, hands it to the router from a bare host activity and
 * inspects the next started intent, which is null when nothing starts. The cases cover the extras
 * of a circle module, type and style branches before and after login, integer parsing, web
 * entries, and special modules that fetch live lists before starting a screen.
 */
package com.smart.core.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.smart.core.cmsdata.model.v1_1.ColInfoList;
import com.smart.core.cmsdata.model.v1_1.LiveList;
import com.smart.core.cmsdata.model.v1_1.LmInforList;
import com.smart.core.cmsdata.model.v1_1.WapOpinion;
import com.smart.core.creditshop.CreditActivity;
import com.smart.jinyang.AppTestBase;
import com.smart.jinyang.activity.LiveActivity;
import com.smart.jinyang.activity.RadioPlayActivity;
import com.smart.jinyang.activity.TypeinforActivity;
import com.smart.jinyang.activity.UploadAllActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

public class ModulerUtilTest extends AppTestBase {

    private Activity home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Intent go(String module) {
        // Gson's fromJson reads leniently, so the unquoted keys and single-quoted strings in these
        // test inputs parse.
        ModulerUtil.GoModuler(new Gson().fromJson(module, ColInfoList.ColInfo.class), home);
        return nextStarted();
    }

    private static String screen(Intent intent) {
        // Keeps the simple class name: the greedy pattern removes everything up to the last dot,
        // so a.b.UserLoginActivity becomes UserLoginActivity.
        return intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void aHomeModuleOpensItsScreenWithItsExtras() {
        Intent intent = go("{id:3,name:'金阳圈子',type:15,content:'1',hasbanner:0}");
        assertEquals(TypeinforActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("FragmentCircle", intent.getStringExtra("send_fragmenttype"));
        // The -9 defaults tell a missing extra apart from a real 0 or 1.
        assertEquals(1, intent.getIntExtra("send_int", -9));
        assertEquals("金阳圈子", intent.getStringExtra("send_title"));
        assertEquals(0, intent.getIntExtra("send_int_string", -9));
    }

    @Test
    public void typeAndStyleBranches() {
        // While logged out, types 8 and 18 both route to the login screen, and the toast checked
        // next comes from the second of them.
        assertEquals("UserLoginActivity", screen(go("{type:8}")));
        assertEquals("UserLoginActivity", screen(go("{type:18,content:'2'}")));
        assertEquals("请登录后查看", ShadowToast.getTextOfLatestToast());
        assertEquals("LifeActivity", screen(go("{type:7,content:'4'}")));
        assertEquals("XWMHomeActivity", screen(go("{type:2,style:6}")));
        assertEquals("XWMCountryFragment", go("{type:2,style:7,content:'2'}").getStringExtra("send_fragmenttype"));
        assertEquals("HomeFragment", go("{type:2,style:42}").getStringExtra("send_fragmenttype"));
        assertEquals("LivingVideoFragment", go("{type:24,style:1}").getStringExtra("send_fragmenttype"));
        assertEquals("CircleFragment", go("{type:24,style:0}").getStringExtra("send_fragmenttype"));
        Intent subject = go("{type:25,style:2,name:'专题',content:'abc'}");
        assertEquals("TypeSubjectListFragment", subject.getStringExtra("send_fragmenttype"));
        // A non-numeric content such as abc gives send_int -1, and the title extra is empty rather
        // than the module name.
        assertEquals("", subject.getStringExtra("send_title"));
        assertEquals(-1, subject.getIntExtra("send_int", 0));
        // Type 9 starts nothing, so nextStarted yields null.
        assertNull(go("{type:9}"));

        // After login, the same type 8 and 18 modules reach their own screens.
        login("jinyang", "123456");
        assertEquals(CreditActivity.class.getName(), go("{type:8}").getComponent().getClassName());
        assertEquals("PeopleEntranceFragment", go("{type:18,content:'2'}").getStringExtra("send_fragmenttype"));
        assertEquals(UploadAllActivity.class.getName(), go("{type:6,content:'7'}").getComponent().getClassName());
    }

    @Test
    public void parseIntAndTheLmDataOverload() {
        assertEquals(12, ModulerUtil.parseInt("12"));
        // 99999999999 exceeds the int range, so parseInt returns -1 for it, as it does for null.
        assertEquals(-1, ModulerUtil.parseInt("99999999999"));
        assertEquals(-1, ModulerUtil.parseInt(null));
        ModulerUtil.GoLmsActivity(home, new Gson().fromJson("{style:6,name:'栏目',turnurl:'7'}", LmInforList.LmData.class));
        Intent intent = nextStarted();
        assertEquals("HomeFragment", intent.getStringExtra("send_fragmenttype"));
        assertEquals(7, intent.getIntExtra("send_int", 0));
        // Modules from this overload carry send_int_string 1, while the home-module case above
        // carries 0.
        assertEquals(1, intent.getIntExtra("send_int_string", 0));
    }

    @Test
    public void wapModulesCarryLoginAndIconRules() {
        WapOpinion open = (WapOpinion) go("{type:1,content:'http://a.example/',needreg:0,name:'官网'}").getSerializableExtra("send_object");
        assertEquals("http://a.example/", open.getUrl());
        assertEquals("", open.getIcon());
        assertEquals(false, open.isNeedreg());
        // needreg 0 maps to false and -1 maps to true.
        WapOpinion gated = (WapOpinion) go("{type:1,content:'x',needreg:-1,icon:'i.png'}").getSerializableExtra("send_object");
        assertTrue(gated.isNeedreg());
        assertEquals("i.png", gated.getIcon());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void specialModulesFetchTheLiveListOrShowTheRefusal() throws Exception {
        ModulerUtil.GoSpecialActivity(home, new Gson().fromJson("{content:'3'}", ColInfoList.ColInfo.class));
        // peekNextStartedActivity does not consume the intent, so nextStarted below still returns
        // it.
        waitFor(() -> shadowOf().peekNextStartedActivity() != null);
        Intent live = nextStarted();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        // Live lists travel as serializable extras, under send_object for the live screen and
        // under bean for the radio screen.
        assertEquals("金阳新闻直播", ((List<LiveList.Live>) live.getSerializableExtra("send_object")).get(0).getName());
        ModulerUtil.GoSpecialActivity(home, new Gson().fromJson("{content:'4'}", ColInfoList.ColInfo.class));
        waitFor(() -> shadowOf().peekNextStartedActivity() != null);
        Intent radio = nextStarted();
        assertEquals(RadioPlayActivity.class.getName(), radio.getComponent().getClassName());
        assertEquals("金阳之声广播", ((List<LiveList.Live>) radio.getSerializableExtra("bean")).get(0).getName());

        // Reflection overwrites MyApplication's private apitoken with a value that does not match,
        // so the fetch ends in the token error toast and no screen starts.
        Field token = app.getClass().getDeclaredField("apitoken");
        token.setAccessible(true);
        token.set(app, "stale-token");
        ModulerUtil.GoSpecialActivity(home, new Gson().fromJson("{content:'3'}", ColInfoList.ColInfo.class));
        waitForToast("apitoken错误");
        assertNull(nextStarted());
        // A content value that is a URI scheme rather than a live id shows an install prompt.
        ModulerUtil.GoSpecialActivity(home, new Gson().fromJson("{content:'snssdk1128://'}", ColInfoList.ColInfo.class));
        assertEquals("请下载安装抖音", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Application-level shadow, used to peek at started intents without removing them.
     */
    private ShadowApplication shadowOf() {
        return Shadows.shadowOf(app);
    }
}
