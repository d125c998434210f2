/*
 * Serializable car-brand catalogue with two lists. hot_brand is a flat list of brands. all_brand
 * is grouped: each group has a char_name and its own list of CharsBean entries. HotBrandBean and
 * CharsBean have the same four string fields but are separate types, so one cannot be assigned to
 * the other without copying. The list adapter bean in this package wraps a single CharsBean. All
 * setters return this.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;
import java.util.List;

public class CarBrandResp implements Serializable {
    /**
     * Holds null until it is set, so callers iterating it must check for null.
     */
    private List<AllBrandBean> all_brand;
    private List<HotBrandBean> hot_brand;

    public List<AllBrandBean> getAll_brand() {
        return all_brand;
    }

    public CarBrandResp setAll_brand(List<AllBrandBean> all_brand) {
        this.all_brand = all_brand;
        return this;
    }

    public List<HotBrandBean> getHot_brand() {
        return hot_brand;
    }

    public CarBrandResp setHot_brand(List<HotBrandBean> hot_brand) {
        this.hot_brand = hot_brand;
        return this;
    }

    /**
     * Static nested so it can be built without an outer instance; it implements Serializable
     * because the outer list holds it and the whole tree is serialized.
     */
    public static class HotBrandBean implements Serializable{
        /**
         * id	品牌id
         * name	名称
         * logo	logo
         * spinyin	简拼
         */
        private String id;

        public String getId() {
            return id;
        }

        public HotBrandBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getName() {
            return name;
        }

        public HotBrandBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getLogo() {
            return logo;
        }

        public HotBrandBean setLogo(String logo) {
            this.logo = logo;
            return this;
        }

        public String getSpinyin() {
            return spinyin;
        }

        public HotBrandBean setSpinyin(String spinyin) {
            this.spinyin = spinyin;
            return this;
        }

        private String  name;
        private String logo;
        private String spinyin;
    }


    /**
     * One group: char_name labels it and chars holds the brands under that label.
     */
    public static class AllBrandBean implements Serializable{
        private String char_name;
        private List<CharsBean> chars;

        public String getChar_name() {
            return char_name;
        }

        public AllBrandBean setChar_name(String char_name) {
            this.char_name = char_name;
            return this;
        }

        public List<CharsBean> getChars() {
            return chars;
        }

        public AllBrandBean setChars(List<CharsBean> chars) {
            this.chars = chars;
            return this;
        }

        /**
         * Same shape as HotBrandBean but a distinct class; code handling both needs two paths or a
         * copy.
         */
        public static class CharsBean implements Serializable{
            /**
             * id	品牌id
             * name	名称
             * logo	logo
             * spinyin	简拼
             */
            private String id;

            public String getId() {
                return id;
            }

            public CharsBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getName() {
                return name;
            }

            public CharsBean setName(String name) {
                this.name = name;
                return this;
            }

            public String getLogo() {
                return logo;
            }

            public CharsBean setLogo(String logo) {
                this.logo = logo;
                return this;
            }

            public String getSpinyin() {
                return spinyin;
            }

            public CharsBean setSpinyin(String spinyin) {
                this.spinyin = spinyin;
                return this;
            }

            /**
             * The id is a String here, unlike the int ids in other beans, so comparing it to one
             * needs a conversion.
             */
            private String  name;
            private String logo;
            private String spinyin;
        }
    }
}
