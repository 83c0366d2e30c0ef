/*
 * Registers AlipayModule with React Native for the given context and adds no view managers, so the
 * package brings in native methods but no native views.
 */
package com.evravik.alipay;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public class AlipayPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // List.of gives an immutable list, so this package always yields exactly one module, built
    // around the context it is handed.
    return List.of(new AlipayModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return List.of();
  }
}
