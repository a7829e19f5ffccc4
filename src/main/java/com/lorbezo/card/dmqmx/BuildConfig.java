package com.lorbezo.card.dmqmx;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
