package com.altebex.main.activity.selectaddress.model;

/**
 * Entries of the single-wheel choice popup (ChooseCusizeWheel): a name and its numeric value.
 */
public class CusizeDtailsEntity {

    public static class ProvinceEntity {

        public String Description;
        public int DictionaryValue;
    }
}
