package com.evmedex.features.gamification.domain;

public final class R {

    private R() {
    }

}
