package com.altebex.main.activity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.altebex.main.activity.manager.ConstantManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen WeChat calls back with the answer to a pay request. It tells the course player (by
 * EventBus) and the coin recharge (by the "com.finish.activity" broadcast), then closes. Whether
 * the order is paid is asked of the server by those screens.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ConstantManager.WECHAT);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 paid, -1 failed, -2 cancelled by the user
            if (resp.errCode == 0) {
                EventBus.getDefault().post("WXPAYSUCCESS");
            } else if (resp.errCode == -1) {
                EventBus.getDefault().post("WXPAYFAILONE");
            } else if (resp.errCode == -2) {
                EventBus.getDefault().post("WXPAYFAILTWO");
            }
            sendBroadcast(new Intent("com.finish.activity"));
        }
        finish();
    }
}
