/*
 * Receives WeChat SDK callback intents, hands each one to the SDK, and turns an authorization
 * response into a WechatRespEvent posted on LiveEventBus, closing itself once any response
 * arrives.
 */
package yaei.jfjw.gjew.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zendetor.job.bean.event.WechatRespEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");

        // The SDK reads the launching intent and calls back onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }
    @Override
    public void onResp(BaseResp resp) {
        // Only authorization responses are forwarded; the code string goes out as is.
        if(resp instanceof SendAuth.Resp){
            String code =((SendAuth.Resp)resp).code;
            WechatRespEvent event = new WechatRespEvent();
            event.setLoginSuccess(code);
            LiveEventBus.get(WechatRespEvent.class).post(event);

        }
        // Runs for every response type, so the activity never lingers.
        if(!isFinishing()){
            finish();
        }

    }

    /**
     * Incoming requests from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }
}
