// Stand-in for Huawei Scan Kit's OnResultCallback (a device scanner not rebuilt here).
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
