/* Stand-in for the Baidu ad SDK: content feed request settings. */
package com.baidu.mobads.sdk.api;

/**
 * Every builder setter is ignored and returns the builder, so the request carries no settings.
 */
public class CPUAdRequest {
    CPUAdRequest() {
    }

    public static class Builder {
        public Builder setLpFontSize(CpuLpFontSize size) {
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            return this;
        }

        public Builder setDownloadAppConfirmPolicy(int policy) {
            return this;
        }

        public Builder setCustomUserId(String userId) {
            return this;
        }

        public Builder setListScene(int scene) {
            return this;
        }

        public Builder setKeyWords(String keyWords) {
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest();
        }
    }
}
