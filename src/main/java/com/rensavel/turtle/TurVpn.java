/*
 * Public entry point of the SDK: a lazily created singleton whose abstract methods configure,
 * start and stop the proxy and read its status. The implementation created here is TurVpnImpl. It
 * builds its configuration in init, so init has to run before the setters and startProxy write
 * into it. Connection results arrive asynchronously through the listener given to setProxyListener
 * rather than as return values.
 */
package com.rensavel.turtle;

import android.app.PendingIntent;
import android.content.Context;

import com.rensavel.turtle.core.TurVpnImpl;

public abstract class TurVpn {

    /**
     * volatile makes a fully constructed instance visible to threads that skip the synchronized
     * block.
     */
    private static volatile TurVpn instance;

    public static TurVpn getInstance() {
        // Double-checked locking: the outer test avoids locking once the instance exists, and the
        // test inside the lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (TurVpn.class) {
                if (instance == null) instance = new TurVpnImpl();
            }
        }
        return instance;
    }

    /**
     * 开启代理
     */
    public abstract void enableProxy();

    /**
     * 加密
     */
    public abstract String getKey(String deviceUuid, String fingerprint);

    /**
     * 下载速度
     */
    public abstract int getLoadspeed();

    /**
     * 显示IP
     */
    public abstract String getProxyIP();

    /**
     * 上传速度
     */
    public abstract int getUpspeed();

    /**
     * 核心版本号
     *
     * @return int
     */
    public int getVersionCode() {
        // Fixed core version, 1 and "1.0", unless a subclass overrides these methods.
        return 1;
    }

    /**
     * 核心版本号
     *
     * @return String
     */
    public String getVersionName() {
        return "1.0";
    }


    /**
     * 初始化代理
     */
    public abstract void init(final Context context);

    /**
     * 允许代理 package
     */
    public abstract void setAllowedPackages(String allowedPackages);

    /**
     * 代理模式
     */
    public abstract void setConnectMode(TurConnectMode mode);

    /**
     * DNS
     */
    public abstract void setDNS(String dns);

    /**
     * 设备SN
     */
    public abstract void setDeviceSn(String deviceSn);

    /**
     * 设备类型
     */
    public abstract void setDeviceType(String deviceType);

    /**
     * 禁用代理 package
     */
    public abstract void setDisAllowedPackages(String disAllowedPackages);

    /**
     * 全局代理
     */
    public abstract void setGlobal(boolean global);

    /**
     * 设备Imei
     */
    public abstract void setImei(String imei);

    /**
     * 日志开关
     */
    public abstract void setLogEnable(Boolean enable);

    /**
     * 设备 Mac
     */
    public abstract void setMac(String mac);

    /**
     * OEM
     */
    public abstract void setOem(String oem);

    /**
     * 密码
     */
    public abstract void setPassword(String password);

    /**
     * setPendingIntent 来源
     */
    public abstract void setPendingIntent(PendingIntent pendingIntent);


    /**
     * 状态监听
     */
    public abstract void setProxyListener(TurListener listener);

    /**
     * sessionId
     */
    public abstract void setSessionID(String sessionId);

    /**
     * 限速
     */
    public abstract void setSpeedLimit(int speedLimit);

    /**
     * 设置用户ID
     */
    public abstract void setUid(String uid);

    /**
     * 用户名
     */
    public abstract void setUsername(String username);

    /**
     * version
     */
    public abstract void setVersion(String version);

    /**
     * vip 到期时间
     */
    public abstract void setVipTime(Long vipTime);

    /**
     * 开启代理
     */
    public abstract void startProxy(String address);

    /**
     * 开启代理并设置用户名和密码
     */
    public abstract void startProxy(String address, String username, String password);


    /**
     * 停止代理
     */
    public abstract void stopProxy();
}
