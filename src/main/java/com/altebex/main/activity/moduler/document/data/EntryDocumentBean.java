/*
 * Describes one task as a three-level tree: the outer bean wraps a single ResultBean, its
 * taskItems list holds TaskItemsBean entries, and their itemChildren lists hold ItemChildrenBean
 * entries. Each level is a plain holder with getters and setters and no logic. Nothing checks
 * ranges, links parents to children or fills defaults beyond Java's 0, false and null. Typed
 * nesting ends at ItemChildrenBean, whose own children are an untyped List<?>, so code walking
 * deeper must cast each element.
 */
package com.altebex.main.activity.moduler.document.data;

import java.util.List;

/**
 * Root wrapper that holds one ResultBean rather than a list, unlike DynamicStateBean in the same
 * package.
 */
public class EntryDocumentBean {
    /**
     * Null until setResult runs, so callers must check it before reading any task field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Task-level record. Counts, flags and times sit side by side, and no relationship between
     * them is enforced or derived.
     */
    public static class ResultBean {
        private int taId;
        private int taDaynum;
        private int taCoid;
        private String taName;
        /**
         * Begin and end times are longs with no unit fixed here, and nothing checks that taBtime
         * is not after taEtime.
         */
        private long taBtime;
        private long taEtime;
        private long taCreatedon;
        private int taCreatedby;
        /**
         * Set independently of the int taCreatedby, so the two values are not kept in step by this
         * class.
         */
        private String taCreatedbys;
        private int taType;
        private int taTimetype;
        private int taGrade;
        private int speaker;
        /**
         * workTotal and submitWorkTotal are independent ints; nothing keeps submitWorkTotal at or
         * below workTotal.
         */
        private int workTotal;
        private int submitWorkTotal;
        /**
         * Stored as an int rather than a boolean, so any int value can be held and callers compare
         * it with the codes the data uses.
         */
        private int isHaveWork;
        /**
         * Stored, not computed: with workTotal 4 and submitWorkTotal 3 this field still reads 0
         * unless a value is set, and no range is enforced.
         */
        private int finishTaskPercentage;
        /**
         * A String, unlike the int taDaynum, so callers parse it themselves if they need a number.
         */
        private String residueDays;
        /**
         * Defaults to false, so a task whose flag was never set reads as not deleted.
         */
        private boolean taIsdelete;
        /**
         * Declared as Object, so its runtime type depends on what is assigned; callers need an
         * instanceof check before casting.
         */
        private Object status;
        /**
         * Also an untyped Object; the same instanceof check applies before use.
         */
        private Object keywords;
        /**
         * myTaskState and taskState are separate ints; neither is derived from the other here.
         */
        private int myTaskState;
        /**
         * A boolean field named isrelook, so under the is-prefix rule for boolean getters its
         * getter becomes isIsrelook; isstart follows the same pattern.
         */
        private boolean isrelook;
        /**
         * Stored independently of isrelook; nothing ties the URL to the flag being true.
         */
        private String reLookUrl;
        private String speakerName;
        private int taskState;
        private int taskType;
        /**
         * isBegin and isRead are ints while isstart is a boolean; each is set on its own.
         */
        private int isBegin;
        private int isRead;
        private boolean isstart;
        /**
         * Null until set; the setter keeps the caller's list reference without copying it.
         */
        private List<TaskItemsBean> taskItems;

        public int getTaId() {
            return taId;
        }

        public void setTaId(int taId) {
            this.taId = taId;
        }

        public int getTaDaynum() {
            return taDaynum;
        }

        public void setTaDaynum(int taDaynum) {
            this.taDaynum = taDaynum;
        }

        public int getTaCoid() {
            return taCoid;
        }

        public void setTaCoid(int taCoid) {
            this.taCoid = taCoid;
        }

        public String getTaName() {
            return taName;
        }

        public void setTaName(String taName) {
            this.taName = taName;
        }

        public long getTaBtime() {
            return taBtime;
        }

        public void setTaBtime(long taBtime) {
            this.taBtime = taBtime;
        }

        public long getTaEtime() {
            return taEtime;
        }

        public void setTaEtime(long taEtime) {
            this.taEtime = taEtime;
        }

        public long getTaCreatedon() {
            return taCreatedon;
        }

        public void setTaCreatedon(long taCreatedon) {
            this.taCreatedon = taCreatedon;
        }

        public int getTaCreatedby() {
            return taCreatedby;
        }

        public void setTaCreatedby(int taCreatedby) {
            this.taCreatedby = taCreatedby;
        }

        public String getTaCreatedbys() {
            return taCreatedbys;
        }

        public void setTaCreatedbys(String taCreatedbys) {
            this.taCreatedbys = taCreatedbys;
        }

        public int getTaType() {
            return taType;
        }

        public void setTaType(int taType) {
            this.taType = taType;
        }

        public int getTaTimetype() {
            return taTimetype;
        }

        public void setTaTimetype(int taTimetype) {
            this.taTimetype = taTimetype;
        }

        public int getTaGrade() {
            return taGrade;
        }

        public void setTaGrade(int taGrade) {
            this.taGrade = taGrade;
        }

        public int getSpeaker() {
            return speaker;
        }

        public void setSpeaker(int speaker) {
            this.speaker = speaker;
        }

        public int getWorkTotal() {
            return workTotal;
        }

        public void setWorkTotal(int workTotal) {
            this.workTotal = workTotal;
        }

        public int getSubmitWorkTotal() {
            return submitWorkTotal;
        }

        public void setSubmitWorkTotal(int submitWorkTotal) {
            this.submitWorkTotal = submitWorkTotal;
        }

        public int getIsHaveWork() {
            return isHaveWork;
        }

        public void setIsHaveWork(int isHaveWork) {
            this.isHaveWork = isHaveWork;
        }

        public int getFinishTaskPercentage() {
            return finishTaskPercentage;
        }

        public void setFinishTaskPercentage(int finishTaskPercentage) {
            this.finishTaskPercentage = finishTaskPercentage;
        }

        public String getResidueDays() {
            return residueDays;
        }

        public void setResidueDays(String residueDays) {
            this.residueDays = residueDays;
        }

        public boolean isTaIsdelete() {
            return taIsdelete;
        }

        public void setTaIsdelete(boolean taIsdelete) {
            this.taIsdelete = taIsdelete;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getKeywords() {
            return keywords;
        }

        public void setKeywords(Object keywords) {
            this.keywords = keywords;
        }

        public int getMyTaskState() {
            return myTaskState;
        }

        public void setMyTaskState(int myTaskState) {
            this.myTaskState = myTaskState;
        }

        public boolean isIsrelook() {
            return isrelook;
        }

        public void setIsrelook(boolean isrelook) {
            this.isrelook = isrelook;
        }

        public String getReLookUrl() {
            return reLookUrl;
        }

        public void setReLookUrl(String reLookUrl) {
            this.reLookUrl = reLookUrl;
        }

        public String getSpeakerName() {
            return speakerName;
        }

        public void setSpeakerName(String speakerName) {
            this.speakerName = speakerName;
        }

        public int getTaskState() {
            return taskState;
        }

        public void setTaskState(int taskState) {
            this.taskState = taskState;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getIsBegin() {
            return isBegin;
        }

        public void setIsBegin(int isBegin) {
            this.isBegin = isBegin;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public boolean isIsstart() {
            return isstart;
        }

        public void setIsstart(boolean isstart) {
            this.isstart = isstart;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this bean's state.
         */
        public List<TaskItemsBean> getTaskItems() {
            return taskItems;
        }

        public void setTaskItems(List<TaskItemsBean> taskItems) {
            this.taskItems = taskItems;
        }

        /**
         * One item under a task and the second level of the tree. Its children list is typed as
         * ItemChildrenBean, and it keeps a parent id rather than an object reference to its
         * parent.
         */
        public static class TaskItemsBean {
            //对应item/video/文件的id
            private int tiItemid;
            //所属任务或项目的ID
            private int tiTaskid;
            //任务类别
            private int tiType;
            //排序
            private int tiOrder;
            //对应的课程或文件的名称
            private String tiName;
            //父级ID
            private int tiParentid;
            //是否删除
            private boolean tiIsdelete;
            //文件类型
            private int fileType;
            //文件类型说明
            private String fileTypeMessage;
            //项目下的文件名
            private String itemName;
            //文件封面图片
            private String itemUrl;
            //开始时间
            private long itemBTime;
            //结束时间
            private long itemETime;

            //ID
            private int tiId;
            //项目进度
            private int itemPlan;
            //项目状态
            private int itemState;
            //项目类型说明
            private String itemTypeMessage;

            //描述
            private Object tiDesc;
            //子项集合
            private List<ItemChildrenBean> itemChildren;

            //地址
            private String itemAddress;

            //创建人ID
            private int tiCreatedby;
            //创建时间
            private long tiCreatedon;

            /**
             * Creator id and creation time are held per item, with no link to the task-level
             * taCreatedby or taCreatedon.
             */
            public int getTiCreatedby() {
                return tiCreatedby;
            }

            public void setTiCreatedby(int tiCreatedby) {
                this.tiCreatedby = tiCreatedby;
            }

            public long getTiCreatedon() {
                return tiCreatedon;
            }

            public void setTiCreatedon(long tiCreatedon) {
                this.tiCreatedon = tiCreatedon;
            }

            public int getTiId() {
                return tiId;
            }

            public void setTiId(int tiId) {
                this.tiId = tiId;
            }

            /**
             * A raw int; no range is checked.
             */
            public int getItemPlan() {
                return itemPlan;
            }

            public void setItemPlan(int itemPlan) {
                this.itemPlan = itemPlan;
            }

            public int getItemState() {
                return itemState;
            }

            public void setItemState(int itemState) {
                this.itemState = itemState;
            }

            public String getItemTypeMessage() {
                return itemTypeMessage;
            }

            public void setItemTypeMessage(String itemTypeMessage) {
                this.itemTypeMessage = itemTypeMessage;
            }

            public String getItemAddress() {
                return itemAddress;
            }

            public void setItemAddress(String itemAddress) {
                this.itemAddress = itemAddress;
            }

            public int getTiTaskid() {
                return tiTaskid;
            }

            public void setTiTaskid(int tiTaskid) {
                this.tiTaskid = tiTaskid;
            }

            /**
             * The matching setter, setTiType, sits further down after setFileTypeMessage; both
             * read and write the same field.
             */
            public int getTiType() {
                return tiType;
            }

            public int getFileType() {
                return fileType;
            }

            public void setFileType(int fileType) {
                this.fileType = fileType;
            }

            /**
             * Only stored; taskItems is not sorted by it here, so callers sort if order matters.
             */
            public int getTiOrder() {
                return tiOrder;
            }

            public void setTiOrder(int tiOrder) {
                this.tiOrder = tiOrder;
            }

            public String getTiName() {
                return tiName;
            }

            public void setTiName(String tiName) {
                this.tiName = tiName;
            }

            /**
             * Holds a parent id only; resolving it to an item is left to the caller.
             */
            public int getTiParentid() {
                return tiParentid;
            }

            public void setTiParentid(int tiParentid) {
                this.tiParentid = tiParentid;
            }

            /**
             * Defaults to false when unset, and this bean does not filter items on it.
             */
            public boolean isTiIsdelete() {
                return tiIsdelete;
            }

            public void setTiIsdelete(boolean tiIsdelete) {
                this.tiIsdelete = tiIsdelete;
            }

            public String getFileTypeMessage() {
                return fileTypeMessage;
            }

            public void setFileTypeMessage(String fileTypeMessage) {
                this.fileTypeMessage = fileTypeMessage;
            }

            /**
             * Pairs with getTiType above.
             */
            public void setTiType(int tiType) {
                this.tiType = tiType;
            }

            public int getTiItemid() {
                return tiItemid;
            }

            public void setTiItemid(int tiItemid) {
                this.tiItemid = tiItemid;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getItemUrl() {
                return itemUrl;
            }

            public void setItemUrl(String itemUrl) {
                this.itemUrl = itemUrl;
            }

            /**
             * Item start and end times are longs; nothing checks their order or their relation to
             * taBtime and taEtime.
             */
            public long getItemBTime() {
                return itemBTime;
            }

            public void setItemBTime(long itemBTime) {
                this.itemBTime = itemBTime;
            }

            public long getItemETime() {
                return itemETime;
            }

            public void setItemETime(long itemETime) {
                this.itemETime = itemETime;
            }

            public Object getTiDesc() {
                return tiDesc;
            }

            public void setTiDesc(Object tiDesc) {
                this.tiDesc = tiDesc;
            }

            /**
             * Null when no children were set. Null and an empty list are different states, so
             * callers check for both before iterating.
             */
            public List<ItemChildrenBean> getItemChildren() {
                return itemChildren;
            }

            public void setItemChildren(List<ItemChildrenBean> itemChildren) {
                this.itemChildren = itemChildren;
            }

            /**
             * Deepest typed level. It repeats every TaskItemsBean field, but its itemChildren is
             * List<?>, so any deeper level arrives as untyped elements. It shares no supertype
             * with TaskItemsBean, so code handling both levels treats them as separate types.
             */
            public static class ItemChildrenBean {

                //对应item/video/文件的id
                private int tiItemid;
                //所属任务或项目的ID
                private int tiTaskid;
                //任务类别
                private int tiType;
                //排序
                private int tiOrder;
                //对应的课程或文件的名称
                private String tiName;
                //父级ID
                private int tiParentid;
                //是否删除
                private boolean tiIsdelete;
                //文件类型
                private int fileType;
                //文件类型说明
                private String fileTypeMessage;
                //项目下的文件名
                private String itemName;
                //文件封面图片
                private String itemUrl;
                //开始时间
                private long itemBTime;
                //结束时间
                private long itemETime;
                //项目进度
                private int itemPlan;
                //项目状态
                private int itemState;
                //项目类型说明
                private String itemTypeMessage;


                //地址
                private String itemAddress;
                //子项集合
                private List<?> itemChildren;


                /**
                 * These accessors use fields declared a few lines below. Java lets a method refer
                 * to a field declared later in the class body, so that order has no effect.
                 */
                public int getTiCreatedby() {
                    return tiCreatedby;
                }

                public void setTiCreatedby(int tiCreatedby) {
                    this.tiCreatedby = tiCreatedby;
                }

                public long getTiCreatedon() {
                    return tiCreatedon;
                }

                public void setTiCreatedon(long tiCreatedon) {
                    this.tiCreatedon = tiCreatedon;
                }

                //创建人ID
                private int tiCreatedby;
                //创建时间
                private long tiCreatedon;

                //描述
                private Object tiDesc;

                /**
                 * As above, tiId is declared after its accessors.
                 */
                public int getTiId() {
                    return tiId;
                }

                public void setTiId(int tiId) {
                    this.tiId = tiId;
                }

                //ID
                private int tiId;


                public int getTiItemid() {
                    return tiItemid;
                }

                public void setTiItemid(int tiItemid) {
                    this.tiItemid = tiItemid;
                }

                public int getTiTaskid() {
                    return tiTaskid;
                }

                public void setTiTaskid(int tiTaskid) {
                    this.tiTaskid = tiTaskid;
                }

                public int getTiType() {
                    return tiType;
                }

                public void setTiType(int tiType) {
                    this.tiType = tiType;
                }

                public int getTiOrder() {
                    return tiOrder;
                }

                public void setTiOrder(int tiOrder) {
                    this.tiOrder = tiOrder;
                }

                public String getTiName() {
                    return tiName;
                }

                public void setTiName(String tiName) {
                    this.tiName = tiName;
                }

                public int getTiParentid() {
                    return tiParentid;
                }

                public void setTiParentid(int tiParentid) {
                    this.tiParentid = tiParentid;
                }

                public boolean isTiIsdelete() {
                    return tiIsdelete;
                }

                public void setTiIsdelete(boolean tiIsdelete) {
                    this.tiIsdelete = tiIsdelete;
                }

                public int getFileType() {
                    return fileType;
                }

                public void setFileType(int fileType) {
                    this.fileType = fileType;
                }

                public String getFileTypeMessage() {
                    return fileTypeMessage;
                }

                public void setFileTypeMessage(String fileTypeMessage) {
                    this.fileTypeMessage = fileTypeMessage;
                }

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public String getItemUrl() {
                    return itemUrl;
                }

                public void setItemUrl(String itemUrl) {
                    this.itemUrl = itemUrl;
                }

                public String getItemAddress() {
                    return itemAddress;
                }

                public void setItemAddress(String itemAddress) {
                    this.itemAddress = itemAddress;
                }

                public long getItemBTime() {
                    return itemBTime;
                }

                public void setItemBTime(long itemBTime) {
                    this.itemBTime = itemBTime;
                }

                public long getItemETime() {
                    return itemETime;
                }

                public void setItemETime(long itemETime) {
                    this.itemETime = itemETime;
                }

                public int getItemPlan() {
                    return itemPlan;
                }

                public void setItemPlan(int itemPlan) {
                    this.itemPlan = itemPlan;
                }

                public int getItemState() {
                    return itemState;
                }

                public void setItemState(int itemState) {
                    this.itemState = itemState;
                }

                public String getItemTypeMessage() {
                    return itemTypeMessage;
                }

                public void setItemTypeMessage(String itemTypeMessage) {
                    this.itemTypeMessage = itemTypeMessage;
                }

                /**
                 * Returns List<?>, so elements come back as Object and the caller must check and
                 * cast them; nothing here says what type they hold.
                 */
                public List<?> getItemChildren() {
                    return itemChildren;
                }

                /**
                 * Accepts a list of any element type, so no type check happens when nested items
                 * are stored.
                 */
                public void setItemChildren(List<?> itemChildren) {
                    this.itemChildren = itemChildren;
                }

                /**
                 * tiDesc is an untyped Object at both item levels; callers check its runtime type
                 * before use.
                 */
                public Object getTiDesc() {
                    return tiDesc;
                }

                public void setTiDesc(Object tiDesc) {
                    this.tiDesc = tiDesc;
                }
            }
        }
    }
}
