/*
 * Holds a nested result: the outer bean wraps one ResultBean, which carries two int size counters,
 * an int flag, a single NewStatusBean record and a list of FileListBean entries. Every class
 * stores private fields behind matching getters and setters, with no validation or derived values,
 * so callers must handle null references and default zeros themselves. The outer bean, ResultBean
 * and NewStatusBean implement Serializable. FileListBean instead implements Parcelable through a
 * hand-written Parcel read and write pair, and the field order those two methods share is what
 * keeps the data intact.
 */
package com.altebex.main.activity.moduler.document.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder whose result stays null until setResult is called or a deserializer fills it,
 * so getResult can return null.
 */
public class FolderDocumentOneBean implements Serializable {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Groups the totals with the file list; no field is checked against another, so useSize is not
     * kept at or below allSize, and fileList may be null as well as empty.
     */
    public static class ResultBean implements Serializable {

        /**
         * allSize and useSize are plain ints with no unit conversion here, and both read 0 when
         * never set.
         */
        private int allSize;
        private int useSize;
        /**
         * isHaveNews is an int, not a boolean, so any value, including ones other than 0 and 1, is
         * stored as given and callers decide which values count as set.
         */
        private int isHaveNews;
        /**
         * A single NewStatusBean rather than a list; it is null when not supplied.
         */
        private NewStatusBean newStatus;
        /**
         * getFileList returns the very list stored here, so changes made through it, such as
         * toggling isCheck on an entry, are seen by every holder of this ResultBean.
         */
        private List<FileListBean> fileList;

        public List<FileListBean> getFileList() {
            return fileList;
        }

        public void setFileList(List<FileListBean> fileList) {
            this.fileList = fileList;
        }

        public int getAllSize() {
            return allSize;
        }

        public void setAllSize(int allSize) {
            this.allSize = allSize;
        }

        public int getUseSize() {
            return useSize;
        }

        public void setUseSize(int useSize) {
            this.useSize = useSize;
        }

        public int getIsHaveNews() {
            return isHaveNews;
        }

        public void setIsHaveNews(int isHaveNews) {
            this.isHaveNews = isHaveNews;
        }

        public NewStatusBean getNewStatus() {
            return newStatus;
        }

        public void setNewStatus(NewStatusBean newStatus) {
            this.newStatus = newStatus;
        }

        /**
         * Flat record mixing fh-prefixed and fi-prefixed fields; unlike FileListBean it has no
         * Parcel methods, only the Serializable marker.
         */
        public static class NewStatusBean implements Serializable {

            private int fhId;
            /**
             * Spelled as its accessors spell it; a rename must change the field, getFhFlieid and
             * setFhFlieid together.
             */
            private int fhFlieid;
            /**
             * A long, unlike the int fields beside it, so it can hold values beyond the int limit
             * of 2147483647.
             */
            private long fhCreatedon;
            /**
             * Declared as Object, so it holds whatever value is assigned with no type; callers
             * must check the runtime type before casting.
             */
            private Object fhCreatedBy;
            private int fhType;
            private int fhCoid;
            private String fileName;
            private String fiUrl;
            private int fiType;
            private int fiFiletype;
            /**
             * An int here as in FileListBean, so the largest size it can hold is 2147483647.
             */
            private int fiSize;
            private String createdName;
            private String createdHeadPic;

            public int getFiSize() {
                return fiSize;
            }

            public void setFiSize(int fiSize) {
                this.fiSize = fiSize;
            }

            public String getCreatedName() {
                return createdName;
            }

            public void setCreatedName(String createdName) {
                this.createdName = createdName;
            }

            public String getCreatedHeadPic() {
                return createdHeadPic;
            }

            public void setCreatedHeadPic(String createdHeadPic) {
                this.createdHeadPic = createdHeadPic;
            }

            public int getFhId() {
                return fhId;
            }

            public void setFhId(int fhId) {
                this.fhId = fhId;
            }

            public int getFhFlieid() {
                return fhFlieid;
            }

            public void setFhFlieid(int fhFlieid) {
                this.fhFlieid = fhFlieid;
            }

            public long getFhCreatedon() {
                return fhCreatedon;
            }

            public void setFhCreatedon(long fhCreatedon) {
                this.fhCreatedon = fhCreatedon;
            }

            public Object getFhCreatedBy() {
                return fhCreatedBy;
            }

            public void setFhCreatedBy(Object fhCreatedBy) {
                this.fhCreatedBy = fhCreatedBy;
            }

            public int getFhType() {
                return fhType;
            }

            public void setFhType(int fhType) {
                this.fhType = fhType;
            }

            public int getFhCoid() {
                return fhCoid;
            }

            public void setFhCoid(int fhCoid) {
                this.fhCoid = fhCoid;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getFiUrl() {
                return fiUrl;
            }

            public void setFiUrl(String fiUrl) {
                this.fiUrl = fiUrl;
            }

            public int getFiType() {
                return fiType;
            }

            public void setFiType(int fiType) {
                this.fiType = fiType;
            }

            public int getFiFiletype() {
                return fiFiletype;
            }

            public void setFiFiletype(int fiFiletype) {
                this.fiFiletype = fiFiletype;
            }
        }


        /**
         * Implements Parcelable rather than Serializable, so an entry can be placed in a Bundle or
         * Intent through a Parcel; isCheck is written to the Parcel too, so a selection made on an
         * entry survives the round trip.
         */
        public static class FileListBean implements Parcelable {

            /**
             * The setter is setCheck and the getter isCheck, so tools that derive names from
             * accessors see a property called check, not isCheck.
             */
            private boolean isCheck;
            private int fiId;
            private String fiName;
            private String fiUrl;
            private int fiType;
            private int fiSize;
            private long fiCreatedon;
            private int fiCreatedby;
            private int fiCoid;
            private int fiParent;
            private int fiFiletype;
            /**
             * A boolean here, written to the Parcel as one byte like the other two booleans.
             */
            private boolean fiIsdelete;
            private int fiKind;
            private String createdName;
            private int readNum;
            private boolean fiShowType;
            private int role;

            /**
             * Reads 17 values in the exact order writeToParcel writes them: three booleans as
             * bytes, three strings, one long and ten ints. Reading in any other order would assign
             * later values to the wrong fields.
             */
            protected FileListBean(Parcel in) {
                // Any nonzero byte reads as true; writeToParcel writes only 1 or 0, so a true
                // value comes back true.
                isCheck = in.readByte() != 0;
                fiId = in.readInt();
                // readString gives back null where writeString wrote null, so fiName, fiUrl and
                // createdName can still be null after the round trip.
                fiName = in.readString();
                fiUrl = in.readString();
                fiType = in.readInt();
                fiSize = in.readInt();
                // The one long read, matching writeLong in seventh position; reading it with
                // readInt would shift every field after it.
                fiCreatedon = in.readLong();
                fiCreatedby = in.readInt();
                fiCoid = in.readInt();
                fiParent = in.readInt();
                fiFiletype = in.readInt();
                fiIsdelete = in.readByte() != 0;
                fiKind = in.readInt();
                createdName = in.readString();
                readNum = in.readInt();
                fiShowType = in.readByte() != 0;
                role = in.readInt();
            }

            /**
             * Android builds instances from a Parcel through this field, which must be public,
             * static and named CREATOR for the platform to find it.
             */
            public static final Creator<FileListBean> CREATOR = new Creator<FileListBean>() {
                @Override
                public FileListBean createFromParcel(Parcel in) {
                    return new FileListBean(in);
                }

                @Override
                public FileListBean[] newArray(int size) {
                    // Returns an array of the requested length whose slots are all null.
                    return new FileListBean[size];
                }
            };

            public int getRole() {
                return role;
            }

            public void setRole(int role) {
                this.role = role;
            }

            public boolean isFiShowType() {
                return fiShowType;
            }

            public void setFiShowType(boolean fiShowType) {
                this.fiShowType = fiShowType;
            }

            public boolean isCheck() {
                return isCheck;
            }

            /**
             * Changes this entry in place; since getFileList hands out the stored list, the new
             * state shows wherever that list is used.
             */
            public void setCheck(boolean check) {
                isCheck = check;
            }

            public int getFiId() {
                return fiId;
            }

            public void setFiId(int fiId) {
                this.fiId = fiId;
            }

            public String getFiName() {
                return fiName;
            }

            public void setFiName(String fiName) {
                this.fiName = fiName;
            }

            public String getFiUrl() {
                return fiUrl;
            }

            public void setFiUrl(String fiUrl) {
                this.fiUrl = fiUrl;
            }

            public int getFiType() {
                return fiType;
            }

            public void setFiType(int fiType) {
                this.fiType = fiType;
            }

            public int getFiSize() {
                return fiSize;
            }

            public void setFiSize(int fiSize) {
                this.fiSize = fiSize;
            }

            public long getFiCreatedon() {
                return fiCreatedon;
            }

            public void setFiCreatedon(long fiCreatedon) {
                this.fiCreatedon = fiCreatedon;
            }

            public int getFiCreatedby() {
                return fiCreatedby;
            }

            public void setFiCreatedby(int fiCreatedby) {
                this.fiCreatedby = fiCreatedby;
            }

            public int getFiCoid() {
                return fiCoid;
            }

            public void setFiCoid(int fiCoid) {
                this.fiCoid = fiCoid;
            }

            public int getFiParent() {
                return fiParent;
            }

            public void setFiParent(int fiParent) {
                this.fiParent = fiParent;
            }

            public int getFiFiletype() {
                return fiFiletype;
            }

            public void setFiFiletype(int fiFiletype) {
                this.fiFiletype = fiFiletype;
            }

            public boolean isFiIsdelete() {
                return fiIsdelete;
            }

            public void setFiIsdelete(boolean fiIsdelete) {
                this.fiIsdelete = fiIsdelete;
            }

            public int getFiKind() {
                return fiKind;
            }

            public void setFiKind(int fiKind) {
                this.fiKind = fiKind;
            }

            public String getCreatedName() {
                return createdName;
            }

            public void setCreatedName(String createdName) {
                this.createdName = createdName;
            }

            public int getReadNum() {
                return readNum;
            }

            public void setReadNum(int readNum) {
                this.readNum = readNum;
            }

            /**
             * Returning 0 declares that the written data holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            // Field order must match the Parcel constructor.
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Booleans go out as one byte, 1 or 0, matching the readByte() != 0 reads in the
                // constructor.
                dest.writeByte((byte) (isCheck ? 1 : 0));
                dest.writeInt(fiId);
                dest.writeString(fiName);
                dest.writeString(fiUrl);
                dest.writeInt(fiType);
                dest.writeInt(fiSize);
                // The single long value, seventh in both methods; moving it in only one of them
                // breaks every read after it.
                dest.writeLong(fiCreatedon);
                dest.writeInt(fiCreatedby);
                dest.writeInt(fiCoid);
                dest.writeInt(fiParent);
                dest.writeInt(fiFiletype);
                dest.writeByte((byte) (fiIsdelete ? 1 : 0));
                dest.writeInt(fiKind);
                dest.writeString(createdName);
                dest.writeInt(readNum);
                dest.writeByte((byte) (fiShowType ? 1 : 0));
                // role is last in both methods, so a new field must be added at the same position
                // in both, for example appended after role in each.
                dest.writeInt(role);
            }
        }


    }
}
