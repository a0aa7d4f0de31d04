/* Stand-in for the push service's SDK (a push service is not rebuilt): the registration callback. */
package com.tencent.android.tpush;

public interface XGIOperateCallback {

	void onSuccess(Object data, int flag);

	void onFail(Object data, int errCode, String msg);
}
