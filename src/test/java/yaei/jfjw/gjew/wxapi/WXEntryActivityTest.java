/*
 * Checks under Robolectric that WXEntryActivity, when reached through the WeChat SDK's own send
 * path, finishes after any response and posts a WechatRespEvent only for a SendAuth login
 * response.
 */
package yaei.jfjw.gjew.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zendetor.job.bean.event.WechatRespEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /** Sends resp through WeChat's own channel; starts the screen it lands on. */
    private WXEntryActivity answer(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = new Bundle();
        // The response is written into the bundle so that the activity can rebuild it from the
        // launch intent.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, args);
        // The intent comes from what MMessageActV2.send actually started, so the SDK's own routing
        // to the activity is what gets tested.
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        // The activity must be exported because it is launched from outside the app.
        assertTrue(app.getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }

    @Test
    public void onlyLoginResponsePostsItsCodeAndEveryResponseFinishes() {
        List<WechatRespEvent> events = new ArrayList<>();
        // The observer is added before any response is sent, and the stub bus delivers
        // synchronously, so events can be checked right after each answer.
        LiveEventBus.get(WechatRespEvent.class).observeForever(events::add);
        assertTrue(answer(new SendMessageToWX.Resp()).isFinishing());
        assertTrue(events.isEmpty());

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        assertTrue(answer(resp).isFinishing());
        // Exactly one event is expected, which shows that the share response above added nothing.
        assertEquals(1, events.size());
        assertEquals("auth-code", events.get(0).getCode());
    }
}
