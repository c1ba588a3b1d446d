/*
 * Sets up shared services when the process starts: multidex is installed first, then onCreate
 * creates the SQLite helper, initializes the DAO factory, stores the application context,
 * configures the map SDK and registers with WeChat. Static getters give other code the context,
 * the helper and a DaoSession. The static fields stay null until onCreate has run, so callers must
 * not use them earlier.
 */
package com.pelretor.yun;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.multidex.MultiDex;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.pelretor.yun.database.DAOFactory;
import com.pelretor.yun.database.DaoManager;
import com.pelretor.yun.database.DaoSession;
import com.pelretor.yun.database.MySQLiteHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class App extends Application {

    private static Context mContext;

    private static SQLiteOpenHelper mSQLiteOpenHelper;

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String app_ID_tencent = "YOUR_TENCENT_APP_ID";

    /**
     * Null until regToWx runs in onCreate; the broadcast receiver below reuses this same instance.
     */
    public static IWXAPI wxApi;
    // IWXAPI 是第三方app和微信通信的openapi接口

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so secondary dex files are loaded before onCreate touches
        // classes that may live in them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化数据库帮助类
        mSQLiteOpenHelper = new MySQLiteHelper(this);
        //初始化DAO加工厂
        DAOFactory.init(getApplicationContext());
        //保存上下文
        mContext = getApplicationContext();
        //初始化地图
        SDKInitializer.initialize(this);
        // Coordinates exchanged with the map SDK are treated as BD09 latitude/longitude from here
        // on.
        SDKInitializer.setCoordType(CoordType.BD09LL);

        //注册微信
        regToWx();

        //X5相关
        setX5Setting();

    }

    //注册微信
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID, true);

        // 将应用的APP_ID注册到微信
        wxApi.registerApp(APP_ID);


        //动态监听微信启动广播进行注册到微信
        registerReceiver(new BroadcastReceiver() {

            // Registers again each time WeChat sends its refresh broadcast.
            @Override
            public void onReceive(Context context, Intent intent) {

                // 将该app注册到微信

                wxApi.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

    }

    // 目前不做任何X5设置
    private void setX5Setting() {
    }

    //得到上下文
    public static Context getAppContext(){
        return mContext;
    }

    //得到GreenDAO的DaoSession (yunmeng.db, opened on first use)
    public static DaoSession c() {
        // Looks up the DaoManager singleton using the stored context, so it depends on onCreate
        // having set mContext.
        return DaoManager.getInstance(mContext).getDaoSession();
    }

    //得到SQLiteOpenHelper
    public static SQLiteOpenHelper getSQLiteOpenHelper(){
        return mSQLiteOpenHelper;
    }

}
