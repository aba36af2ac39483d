// Stand-in for com.mylhyl:acp's AcpOptions, written for this project from the app's calls.
package com.mylhyl.acp;

public class AcpOptions {
    String[] permissions;
    String deniedMessage;
    String rationalMessage;

    public static class Builder {
        private final AcpOptions options = new AcpOptions();

        public Builder setPermissions(String... permissions) {
            options.permissions = permissions;
            return this;
        }

        // 拒绝后提示
        public Builder setDeniedMessage(String message) {
            options.deniedMessage = message;
            return this;
        }

        // 申请前说明 (系统要求解释时)
        public Builder setRationalMessage(String message) {
            options.rationalMessage = message;
            return this;
        }

        public AcpOptions build() {
            return options;
        }
    }
}
