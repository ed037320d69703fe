package com.rallavia.elmaquinillo;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
