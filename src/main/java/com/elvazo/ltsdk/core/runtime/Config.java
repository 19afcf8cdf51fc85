package com.elvazo.ltsdk.core.runtime;

/** The request runtime's settings. */
public final class Config {
    private Config() {
    }

    public static final class Defaults {
        /** 0: no request logging. */
        public static int logLevel;

        private Defaults() {
        }
    }
}
