// Stand-in for Huawei Scan Kit's HmsScanAnalyzerOptions (a device scanner not rebuilt here):
// the default options, all the callers ask for.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    public static class Creator {
        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
