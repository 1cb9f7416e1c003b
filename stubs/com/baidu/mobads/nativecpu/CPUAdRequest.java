/*
 * Stand-in for CPUAdRequest of the content feed SDK (com.baidu.mobads.nativecpu), which no
 * registry serves: the request parameters built with its Builder (the download confirm policy
 * matters only for app ads, which the content stand-in does not serve).
 */
package com.baidu.mobads.nativecpu;

public class CPUAdRequest {

    private final int downloadAppConfirmPolicy;

    private CPUAdRequest(Builder builder) {
        this.downloadAppConfirmPolicy = builder.downloadAppConfirmPolicy;
    }

    public static class Builder {

        private int downloadAppConfirmPolicy;

        public Builder setDownloadAppConfirmPolicy(int policy) {
            this.downloadAppConfirmPolicy = policy;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
