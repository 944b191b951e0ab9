package com.pelnebex.android.lehobbit_sons;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
