package com.altebex.main.activity.moduler.mine.modle;

/**
 * A person row of the add-person form.
 */
public class PeopleBean {
}
