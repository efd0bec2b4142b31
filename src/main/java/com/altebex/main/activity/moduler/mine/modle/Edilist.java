package com.altebex.main.activity.moduler.mine.modle;

/**
 * Declares no fields or methods, so an instance carries no state.
 */
public class Edilist {
}
