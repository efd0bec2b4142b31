package com.altebex.main.activity.moduler.live.stream;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

/**
 * Turns connectivity broadcasts into one code for Iswifi: 1 for wifi, 2 for mobile, 3 for a
 * lost connection or no network info.
 */
public class NetworkConnectChangedReceivertwo extends BroadcastReceiver {
    private Iswifi iswifi;
    /**
     * The callback is used without a null check, so it must be non-null.
     */
    public NetworkConnectChangedReceivertwo(Iswifi iswifi) {
        this.iswifi = iswifi;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        //只要是网络状态发生变化就会回调这里的onReceive

        //网络状态是否发生变化的三个action:
        //wifi状态改变的广播  android.net.wifi.WIFI_STATE_CHANGED
        //网络连接状态改变的广播  android.net.wifi.STATE_CHANGE
        //网络连接发生变化的广播  android.net.conn.CONNECTIVITY_CHANGE

        if(WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())){//wifi打开与否
            int wifistate = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
        }

        if(WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())){
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                boolean isConnected = state == NetworkInfo.State.CONNECTED;//当然，这边可以更精确的确定状态
            }
        }

        //当然，这边可以更精确的确定状态
        if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){
            // Only CONNECTIVITY_ACTION ever reaches the callback.
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if(info!=null){
                // Both connected and available are required for 1 or 2. A disconnected network, like
                // a missing info extra, gives code 3. Any other state, or a type other than wifi or
                // mobile, produces no callback at all.
                if(NetworkInfo.State.CONNECTED==info.getState() && info.isAvailable()){
                    if( info.getType()== ConnectivityManager.TYPE_WIFI){//wifi
                        String connection = getConnectionType(info.getType()) + "连上（wifi）";
                        iswifi.isduankai(1);

                    }else if(info.getType()==ConnectivityManager.TYPE_MOBILE){//4g
                        iswifi.isduankai(2);
                        String connection = getConnectionType(info.getType()) + "连上（4g）";
                    }
                }else if(NetworkInfo.State.DISCONNECTED==info.getState()){
                    iswifi.isduankai(3);
                }
            }else{
                // 没有网络信息，视为断开
                iswifi.isduankai(3);
            }
        }
    }

    /**
     * Any type other than mobile or wifi gives an empty string.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "4G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }

    /**
     * Receives the code from onReceive, at most once per connectivity broadcast.
     */
    public interface Iswifi
    {
        void isduankai(int i);
    }

}
