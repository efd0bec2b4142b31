package com.altebex.main.activity.moduler.mine.modle;

/**
 * A name entry of the add-person form.
 */
public class NameBean {
}
