package com.jh.live.demon.inter;

/**
 * The demonstration-store screens and their presenter; the data reaches the screens as a sticky event.
 */
public interface IDemonInterface {
    interface IView {
    }

    interface IPersent {
    }
}
