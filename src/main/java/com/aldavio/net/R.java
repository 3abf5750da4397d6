package com.aldavio.net;

public final class R {

    private R() {
        // no instance
    }
}
