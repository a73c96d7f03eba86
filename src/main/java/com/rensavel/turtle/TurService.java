/*
 * Android VPN service that passes its lifecycle calls to a ServiceController and gives that
 * controller a way to make VpnService.Builder objects. System VPN binds go to the platform.
 * In-process binds receive the controller's binder, through which the SDK starts and stops the
 * tunnel.
 */
package com.rensavel.turtle;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.os.IBinder;

import com.rensavel.turtle.core.ServiceController;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class TurService extends VpnService {

    private ServiceController controller = new ServiceController(this);

    /**
     * Builder is an inner class of VpnService, so it can only be made from a service instance;
     * VpnTunnel obtains it here.
     */
    public VpnService.Builder createBuilder() {
        return new Builder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        String action = intent.getAction();
        //系统VPN绑定请求交给父类处理
        if (action != null && action.equals(VpnService.SERVICE_INTERFACE)) {
            return super.onBind(intent);
        } else {
            return controller.getBinder(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        controller.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller.onDestroy();
    }

    @Override
    public void onRevoke() {
        super.onRevoke();
        controller.onRevoke();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return controller.onStartCommand(intent, flags, startId);
    }

}
