package com.jh.live.demon.inter;

public interface IDemonInterface {
}
