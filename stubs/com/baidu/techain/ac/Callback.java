// Stand-in for the callback of Baidu's push service, which is not served.
package com.baidu.techain.ac;

public interface Callback {
  Object onEnd(Object... objects);

  Object onError(Object... objects);
}
