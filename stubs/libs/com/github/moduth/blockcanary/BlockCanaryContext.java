// Stand-in for BlockCanary (com.github.moduth.blockcanary.BlockCanaryContext): the settings an app overrides.
package com.github.moduth.blockcanary;

public class BlockCanaryContext {
    public int getConfigBlockThreshold() {
        return 1000;
    }

    public String getLogPath() {
        return "/blockcanary/";
    }

    public boolean isNeedDisplay() {
        return true;
    }
}
