/*
 * Holds one company's details as a mutable tree: a single ResultBean with the company fields and a
 * List of BannerPicsBean entries. Unlike AllOrderListBean and CompBean there is no code, message
 * or body level, so result sits directly on the outer object. Each accessor only reads or writes
 * its own field, with no validation or copying, so unset fields stay null, 0 or false.
 */
package com.altebex.main.activity.moduler.mine.modle;

import java.util.List;

public class CompanyBean {

    /**
     * Null until setResult is called; callers must check before reading any company field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Third class named ResultBean among these beans; refer to it as CompanyBean.ResultBean when
     * others are imported.
     */
    public static class ResultBean {

        /**
         * Set independently of isAdministrator; nothing keeps the two consistent.
         */
        private int administratorId;
        private String administratorName;
        private String administratorPhone;
        private String coAddress;
        private String coCity;
        private String coCode;
        private int coContactsid;
        private String coCorporationbackphoto;
        private String coCorporationcode;
        private String coCorporationfrontphoto;
        private String coCorporationname;
        private String coCorporationphoto;
        /**
         * A long, so values past the int range are kept without overflow.
         */
        private long coCreatedon;
        private String coDistrict;
        private int coId;
        /**
         * Defaults to false when never set; its getter is isCoIsdelete, following the boolean
         * is-prefix form.
         */
        private boolean coIsdelete;
        private String coLicence;
        private String coLogo;
        private String coName;
        private int coNumberofpeople;
        private String coOneindustry;
        private String coPhone;
        private String coProvince;
        /**
         * Independent of coUseDate; the bean neither sums nor checks them against each other.
         */
        private int coResidueDate;
        private int coSize;
        private String coSname;
        /**
         * A long like coCreatedon; 0 when unset.
         */
        private long coStopdate;
        private String coTwoindustry;
        private int coUseDate;
        /**
         * Stored apart from versionName; nothing derives the name from this number or the reverse.
         */
        private int coVersion;
        private String coWebUrl;
        /**
         * An int rather than a boolean, unlike coIsdelete, so any int is accepted and callers
         * decide how to read it.
         */
        private int isAdministrator;
        /**
         * Also an int flag-like field with no range check.
         */
        private int isMainCoid;
        private String versionName;
        /**
         * Null until set, distinct from an empty list, so callers iterating it must test for null.
         */
        private List<BannerPicsBean> bannerPics;

        public int getAdministratorId() {
            return administratorId;
        }

        public void setAdministratorId(int administratorId) {
            this.administratorId = administratorId;
        }

        public String getAdministratorName() {
            return administratorName;
        }

        public void setAdministratorName(String administratorName) {
            this.administratorName = administratorName;
        }

        public String getAdministratorPhone() {
            return administratorPhone;
        }

        public void setAdministratorPhone(String administratorPhone) {
            this.administratorPhone = administratorPhone;
        }

        public String getCoAddress() {
            return coAddress;
        }

        public void setCoAddress(String coAddress) {
            this.coAddress = coAddress;
        }

        public String getCoCity() {
            return coCity;
        }

        public void setCoCity(String coCity) {
            this.coCity = coCity;
        }

        public String getCoCode() {
            return coCode;
        }

        public void setCoCode(String coCode) {
            this.coCode = coCode;
        }

        public int getCoContactsid() {
            return coContactsid;
        }

        public void setCoContactsid(int coContactsid) {
            this.coContactsid = coContactsid;
        }

        public String getCoCorporationbackphoto() {
            return coCorporationbackphoto;
        }

        public void setCoCorporationbackphoto(String coCorporationbackphoto) {
            this.coCorporationbackphoto = coCorporationbackphoto;
        }

        public String getCoCorporationcode() {
            return coCorporationcode;
        }

        public void setCoCorporationcode(String coCorporationcode) {
            this.coCorporationcode = coCorporationcode;
        }

        public String getCoCorporationfrontphoto() {
            return coCorporationfrontphoto;
        }

        public void setCoCorporationfrontphoto(String coCorporationfrontphoto) {
            this.coCorporationfrontphoto = coCorporationfrontphoto;
        }

        public String getCoCorporationname() {
            return coCorporationname;
        }

        public void setCoCorporationname(String coCorporationname) {
            this.coCorporationname = coCorporationname;
        }

        public String getCoCorporationphoto() {
            return coCorporationphoto;
        }

        public void setCoCorporationphoto(String coCorporationphoto) {
            this.coCorporationphoto = coCorporationphoto;
        }

        public long getCoCreatedon() {
            return coCreatedon;
        }

        public void setCoCreatedon(long coCreatedon) {
            this.coCreatedon = coCreatedon;
        }

        public String getCoDistrict() {
            return coDistrict;
        }

        public void setCoDistrict(String coDistrict) {
            this.coDistrict = coDistrict;
        }

        public int getCoId() {
            return coId;
        }

        public void setCoId(int coId) {
            this.coId = coId;
        }

        /**
         * Boolean getter in is-prefix form, so the matching bean property name is coIsdelete.
         */
        public boolean isCoIsdelete() {
            return coIsdelete;
        }

        public void setCoIsdelete(boolean coIsdelete) {
            this.coIsdelete = coIsdelete;
        }

        public String getCoLicence() {
            return coLicence;
        }

        public void setCoLicence(String coLicence) {
            this.coLicence = coLicence;
        }

        public String getCoLogo() {
            return coLogo;
        }

        public void setCoLogo(String coLogo) {
            this.coLogo = coLogo;
        }

        public String getCoName() {
            return coName;
        }

        public void setCoName(String coName) {
            this.coName = coName;
        }

        public int getCoNumberofpeople() {
            return coNumberofpeople;
        }

        public void setCoNumberofpeople(int coNumberofpeople) {
            this.coNumberofpeople = coNumberofpeople;
        }

        public String getCoOneindustry() {
            return coOneindustry;
        }

        public void setCoOneindustry(String coOneindustry) {
            this.coOneindustry = coOneindustry;
        }

        public String getCoPhone() {
            return coPhone;
        }

        public void setCoPhone(String coPhone) {
            this.coPhone = coPhone;
        }

        public String getCoProvince() {
            return coProvince;
        }

        public void setCoProvince(String coProvince) {
            this.coProvince = coProvince;
        }

        public int getCoResidueDate() {
            return coResidueDate;
        }

        public void setCoResidueDate(int coResidueDate) {
            this.coResidueDate = coResidueDate;
        }

        public int getCoSize() {
            return coSize;
        }

        public void setCoSize(int coSize) {
            this.coSize = coSize;
        }

        public String getCoSname() {
            return coSname;
        }

        public void setCoSname(String coSname) {
            this.coSname = coSname;
        }

        public long getCoStopdate() {
            return coStopdate;
        }

        public void setCoStopdate(long coStopdate) {
            this.coStopdate = coStopdate;
        }

        public String getCoTwoindustry() {
            return coTwoindustry;
        }

        public void setCoTwoindustry(String coTwoindustry) {
            this.coTwoindustry = coTwoindustry;
        }

        public int getCoUseDate() {
            return coUseDate;
        }

        public void setCoUseDate(int coUseDate) {
            this.coUseDate = coUseDate;
        }

        public int getCoVersion() {
            return coVersion;
        }

        public void setCoVersion(int coVersion) {
            this.coVersion = coVersion;
        }

        public String getCoWebUrl() {
            return coWebUrl;
        }

        public void setCoWebUrl(String coWebUrl) {
            this.coWebUrl = coWebUrl;
        }

        /**
         * Returns 0 when never set, the same value as an explicit 0.
         */
        public int getIsAdministrator() {
            return isAdministrator;
        }

        public void setIsAdministrator(int isAdministrator) {
            this.isAdministrator = isAdministrator;
        }

        public int getIsMainCoid() {
            return isMainCoid;
        }

        public void setIsMainCoid(int isMainCoid) {
            this.isMainCoid = isMainCoid;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        /**
         * Returns the stored list itself, so edits through it change this bean.
         */
        public List<BannerPicsBean> getBannerPics() {
            return bannerPics;
        }

        /**
         * Keeps the caller's list reference rather than a copy.
         */
        public void setBannerPics(List<BannerPicsBean> bannerPics) {
            this.bannerPics = bannerPics;
        }

        /**
         * Static nested, so an entry holds no reference to the enclosing ResultBean and can be
         * built alone.
         */
        public static class BannerPicsBean {

            /**
             * Filled only through setCbCoid; nothing copies it from the enclosing ResultBean's
             * coId.
             */
            private int cbCoid;
            private int cbId;
            /**
             * Stored as a plain String with no parsing or format check.
             */
            private String cbUrl;

            public int getCbCoid() {
                return cbCoid;
            }

            public void setCbCoid(int cbCoid) {
                this.cbCoid = cbCoid;
            }

            public int getCbId() {
                return cbId;
            }

            public void setCbId(int cbId) {
                this.cbId = cbId;
            }

            public String getCbUrl() {
                return cbUrl;
            }

            public void setCbUrl(String cbUrl) {
                this.cbUrl = cbUrl;
            }
        }
    }
}
