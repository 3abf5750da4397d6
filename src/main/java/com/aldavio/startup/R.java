package com.aldavio.startup;

public final class R {

    private R() {
        // no instance
    }
}
