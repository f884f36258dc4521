package com.jh.autoconfigcomponent.parse;

/**
 * A parser a template page may hand to its presenter and factory for its own section data. The
 * built-in pages pass none.
 */
public interface IParse {
}
