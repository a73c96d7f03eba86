package com.obneria.amanvpn.module.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obneria.amanvpn.AppHost;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.base.BaseResponseBean;
import com.obneria.amanvpn.bean.CityBean;
import com.obneria.amanvpn.bean.CouponBean;
import com.obneria.amanvpn.bean.DynamicLineBean;
import com.obneria.amanvpn.bean.LoginBean;
import com.obneria.amanvpn.bean.OrderBean;
import com.obneria.amanvpn.bean.OrderListBean;
import com.obneria.amanvpn.bean.PackageBean;
import com.obneria.amanvpn.module.http.api.LinesApi;
import com.obneria.amanvpn.module.http.api.LoginApi;
import com.obneria.amanvpn.module.http.api.OrderApi;
import com.obneria.amanvpn.module.http.api.PromoApi;
import com.obneria.amanvpn.module.http.api.ServerLineApi;
import com.obneria.amanvpn.module.http.api.UpLogApi;
import com.obneria.amanvpn.module.http.api.UserApi;
import com.obneria.amanvpn.module.http.observer.BaseObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import standin.api.ApiServer;

/** Each group of endpoints through the app's Retrofit interfaces, RetrofitMgr and RxTransformers. */
@RunWith(RobolectricTestRunner.class)
public class ApiStandInTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    /** The caller's end of a request: the data, or the ApiException it ended with. */
    private static <T> Object call(h.a.l<BaseResponseBean<T>> request) throws InterruptedException {
        Object[] out = new Object[1];
        CountDownLatch done = new CountDownLatch(1);
        request.compose(RxTransformers.applyTransformer()).subscribe(new Observer<T>() {
            public void onSubscribe(Disposable d) {
            }

            public void onNext(T t) {
                out[0] = t;
            }

            public void onError(Throwable e) {
                out[0] = e;
                done.countDown();
            }

            public void onComplete() {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return out[0];
    }

    private static void login(String email, String pass) throws InterruptedException {
        LoginBean bean = (LoginBean) call(LoginApi.Factory.create().emailLogin(email, pass, "1"));
        AppPrefs.getInstance().setSession(bean.getSession());
    }

    @Test
    public void loginsAndSessionErrors() throws Exception {
        login("user@example.com", "user123456");
        LoginBean me = (LoginBean) call(UserApi.Factory.create().getUserInfo());
        assertEquals("user@example.com", me.getUser().getEmail());

        ApiException wrong = (ApiException) call(LoginApi.Factory.create().emailLogin("user@example.com", "nope", "1"));
        assertEquals(400, wrong.getCode());
        ApiException disabled = (ApiException) call(LoginApi.Factory.create().emailLogin("blocked@example.com", "blocked123", "1"));
        assertEquals(ApiServer.DISABLED, disabled.getCode());

        assertEquals(null, call(UserApi.Factory.create().logout()));
        ApiException stale = (ApiException) call(UserApi.Factory.create().getUserInfo());
        assertEquals(ApiServer.RELOGIN, stale.getCode());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void ordersAreCreatedAndListedPerUser() throws Exception {
        login("user@example.com", "user123456");
        List<PackageBean> packages = (List<PackageBean>) call(OrderApi.Factory.create().getPackages());
        assertEquals(3, packages.size());
        OrderBean order = (OrderBean) call(OrderApi.Factory.create().createOrder(packages.get(0).getSn(), "google"));
        assertNotNull(order.getOrder());
        List<OrderListBean> list = (List<OrderListBean>) call(OrderApi.Factory.create().getOrderList());
        assertEquals(1, list.size());
        assertEquals("1 Month", list.get(0).getPakName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void couponsAreListedByTypeAndRedeemedOnce() throws Exception {
        login("user@example.com", "user123456");
        assertEquals("USER30", ((List<CouponBean>) call(PromoApi.Factory.create().getCouponList("1"))).get(0).getCode());
        assertEquals("OLD3", ((List<CouponBean>) call(PromoApi.Factory.create().getCouponList("3"))).get(0).getCode());
        assertEquals(null, call(PromoApi.Factory.create().exchangeCoupon("USER30")));
        assertEquals("USER30", ((List<CouponBean>) call(PromoApi.Factory.create().getCouponList("2"))).get(0).getCode());
        assertTrue(call(PromoApi.Factory.create().exchangeCoupon("USER30")) instanceof ApiException);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void linesAndTheVipLineGate() throws Exception {
        LoginBean visitor = (LoginBean) call(LoginApi.Factory.create().visitorLogin("1"));
        AppPrefs.getInstance().setSession(visitor.getSession());
        DynamicLineBean files = (DynamicLineBean) call(LinesApi.Factory.create().getLines());
        assertEquals(2, files.getLines().getVersion());
        List<CityBean> cities = (List<CityBean>) call(ServerLineApi.Factory.create().getCity("1"));
        assertEquals("New York", cities.get(1).getCity());
        assertFalse(call(ServerLineApi.Factory.create().getLine("1", "11")) instanceof ApiException);
        ApiException vip = (ApiException) call(ServerLineApi.Factory.create().getLine("1", "12"));
        assertEquals(ApiServer.VIP_ONLY, vip.getCode());
    }

    @Test
    public void voidLogReachesOnSuccessAndIsRecorded() throws Exception {
        boolean[] success = new boolean[1];
        CountDownLatch done = new CountDownLatch(1);
        UpLogApi.Factory.create().reportUpBasic("start_speed", "1", "198.51.100.11", "10000")
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        success[0] = true;
                        done.countDown();
                    }
                });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(success[0]);
        assertEquals("198.51.100.11", server.requests("v1/log/up").get(0).get("line_ip"));
    }
}
