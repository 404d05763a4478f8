// Stand-in for xlog (com.elvishew.xlog.LogConfiguration): level, stack-trace depth and border of XLog.
package com.elvishew.xlog;

public class LogConfiguration {
    final int logLevel;
    final int stackTraceDepth;
    final boolean borderEnabled;

    LogConfiguration(Builder builder) {
        logLevel = builder.logLevel;
        stackTraceDepth = builder.stackTraceDepth;
        borderEnabled = builder.borderEnabled;
    }

    public static class Builder {
        private int logLevel = Integer.MIN_VALUE;
        private int stackTraceDepth;
        private boolean borderEnabled;

        public Builder logLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder st(int depth) {
            this.stackTraceDepth = depth;
            return this;
        }

        public Builder b() {
            this.borderEnabled = true;
            return this;
        }

        public LogConfiguration build() {
            return new LogConfiguration(this);
        }
    }
}
