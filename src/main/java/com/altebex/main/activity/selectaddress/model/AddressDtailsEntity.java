package com.altebex.main.activity.selectaddress.model;

import java.util.List;

/**
 * Province / city / area tree of the city dictionary. Each level's children are in Dictionarys;
 * only an area carries its code (DictionaryValueChar).
 */
public class AddressDtailsEntity {

    public List<ProvinceEntity> result;

    public static class ProvinceEntity {

        public String Description;
        public List<CityEntity> Dictionarys;

        public static class CityEntity {

            public String Description;
            public List<AreaEntity> Dictionarys;
        }

        public static class AreaEntity {

            public String Description;
            public String DictionaryValueChar;
        }
    }
}
