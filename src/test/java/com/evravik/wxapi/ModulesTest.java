/*
 * Runs the three React modules under Robolectric against the stubbed vendor SDKs. Each test
 * fetches a module from its package and checks the module's name. It then drives the module
 * through `call`, which turns a promise into a blocking result. Shared statics (MyReceiver.Param,
 * WxpayModule.APP_ID and its promise) carry state between module calls and the activities or
 * receivers that finish them.
 */
package com.evravik.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import com.evravik.MyReceiver;
import com.evravik.alipay.*;
import com.evravik.bdpush.*;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.*;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.concurrent.*;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModulesTest.ShadowArguments.class)
public class ModulesTest {
  // Arguments.createMap's native map runs only on a device.
  @Implements(Arguments.class)
  public static class ShadowArguments {
    @Implementation
    protected static WritableMap createMap() {
      // JavaOnlyMap keeps its entries in Java, so the tests can cast results to it and read them
      // back.
      return new JavaOnlyMap();
    }
  }

  private final ReactApplicationContext context =
      new ReactApplicationContext(RuntimeEnvironment.getApplication());

  private <T extends NativeModule> T module(ReactPackage reactPackage, String name) {
    // Takes only the first module, so each package is expected to supply its module at index 0.
    NativeModule module = reactPackage.createNativeModules(context).get(0);
    assertEquals(name, module.getName());
    return (T) module;
  }

  /**
   * Resolve completes with the first argument, while reject completes with the whole argument
   * array, so a rejection shows up as an Object[] that fails the cast or the assertion. get throws
   * TimeoutException if nothing settles the promise within 5 seconds.
   */
  private static <T> T call(Consumer<Promise> method) throws Exception {
    CompletableFuture<Object> result = new CompletableFuture<>();
    method.accept(new PromiseImpl(args -> result.complete(args[0]), args -> result.complete(args)));
    return (T) result.get(5, TimeUnit.SECONDS);
  }

  @Test
  public void alipay() throws Exception {
    AlipayModule alipay = module(new AlipayPackage(), "Alipay");
    // With no activity answering an alipays VIEW intent, the module is expected to report false;
    // registering one below flips the answer to true.
    assertEquals(false, call(alipay::isSupported));
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataScheme("alipays");
    ComponentName app = new ComponentName("alipay", "Main");
    shadowOf(context.getPackageManager()).addActivityIfNotPresent(app);
    shadowOf(context.getPackageManager()).addIntentFilterForActivity(app, filter);
    assertEquals(true, call(alipay::isSupported));

    // Pay and auth run against a current activity, which onHostResume provides.
    context.onHostResume(Robolectric.setupActivity(Activity.class));
    // 6001 is the status the PayTask and AuthTask stubs always return.
    assertEquals("6001", ((JavaOnlyMap) call(p -> alipay.pay("order", p))).getString("resultStatus"));
    assertEquals("6001", ((JavaOnlyMap) call(p -> alipay.auth("auth", p))).getString("resultStatus"));
  }

  @Test
  public void baidupush() throws Exception {
    BaidupushModule push = module(new BaidupushPackage(), "Baidupush");
    String uid = call(push::getPushUid);
    assertNotNull(uid);
    // Both calls give the same uid because TH caches the first one it generates.
    assertEquals(uid, call(push::getPushUid));

    assertNull(call(push::getParam));
    context.sendBroadcast(new Intent(context, MyReceiver.class).putExtra("param", "news/7"));
    // Idling the main looper delivers the broadcast, so MyReceiver has stored "news/7" before
    // getParam reads it.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("news/7", call(push::getParam));

    call(push::checkUpgrade);
    // The Beta stub logs its arguments, which shows the module asks for a non-manual, non-silent
    // check.
    assertTrue(ShadowLog.getLogsForTag("Beta").get(0).msg.contains("manual=false silent=false"));
  }

  @Test
  public void wxpay() throws Exception {
    WxpayModule wxpay = module(new WxpayPackage(), "Wxpay");
    assertEquals(false, call(wxpay::isSupported));
    SendAuth.Resp auth = new SendAuth.Resp();
    auth.code = "code-1";
    // auth runs first so the promise is stored before WXEntryActivity's onResp resolves it.
    JavaOnlyMap authMap = call(p -> {
      wxpay.auth(p);
      Robolectric.setupActivity(WXEntryActivity.class).onResp(auth);
    });
    assertEquals("code-1", authMap.getString("code"));

    wxpay.registerApp("wx-app-2");
    // registerApp overwrites the static APP_ID that the entry activities pass to WXAPIFactory.
    assertEquals("wx-app-2", WxpayModule.APP_ID);
    PayResp pay = new PayResp();
    pay.errCode = -2;
    JavaOnlyMap order = JavaOnlyMap.of("appId", "wx-app-2", "partnerId", "p", "prepayId", "pp",
        "package", "Sign=WXPay", "nonceStr", "n", "timeStamp", "1", "sign", "s");
    JavaOnlyMap payMap = call(p -> {
      wxpay.pay(order, p);
      // The pay activity reuses onResp, so errCode -2 reaches the map unchanged.
      Robolectric.setupActivity(WXPayEntryActivity.class).onResp(pay);
    });
    assertEquals(-2, payMap.getInt("errCode"));
  }
}
