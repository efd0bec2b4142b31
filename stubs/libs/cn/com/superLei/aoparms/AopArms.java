// Stand-in for AopArms (cn.com.superLei.aoparms.AopArms): keeps the Application for the aspects' cache.
package cn.com.superLei.aoparms;

import android.app.Application;
import android.content.Context;

public class AopArms {
    private static Context context;

    public static void init(Application application) {
        context = application;
    }

    public static Context getContext() {
        return context;
    }
}
