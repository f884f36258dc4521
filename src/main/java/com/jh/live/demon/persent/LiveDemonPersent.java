package com.jh.live.demon.persent;

public class LiveDemonPersent {
}
