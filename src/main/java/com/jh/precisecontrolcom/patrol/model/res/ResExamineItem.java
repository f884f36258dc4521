/*
 * Holds the reply to the self-inspection query: a success flag, a message and a list of tasks,
 * each holding its check classes. The innermost class, TaskItemsBean, also implements the Android
 * Parcelable interface, so one class entry can be written to a Parcel and rebuilt from it. Its
 * write and read steps must list the same fields in the same order.
 */
package com.jh.precisecontrolcom.patrol.model.res;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A store's self-inspection tasks of today, each with its check classes and how far they are done.
 */
public class ResExamineItem {
    private boolean IsSuccess;
    private String Message;
    /**
     * Content is null until set, and the getter returns the stored list itself.
     */
    private List<ContentBean> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> content) {
        Content = content;
    }

    /**
     * A task entry pairs the task id and name with its class list. That list is stored and
     * returned as given, not copied.
     */
    public static class ContentBean {
        private String TaskId;
        private String TaskName;
        private List<TaskItemsBean> TaskItems;

        public String getTaskId() {
            return TaskId;
        }

        public void setTaskId(String taskId) {
            TaskId = taskId;
        }

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String taskName) {
            TaskName = taskName;
        }

        public List<TaskItemsBean> getTaskItems() {
            return TaskItems;
        }

        public void setTaskItems(List<TaskItemsBean> taskItems) {
            TaskItems = taskItems;
        }

        /**
         * A check class of the task: how many of its items are done, and whether the store was
         * already reminded of it (Examine).
         */
        public static class TaskItemsBean implements Parcelable {
            private String ClassificationId;
            private String ClassificationName;
            private int FinishCount;
            private int TotalCount;
            private boolean Examine;

            public TaskItemsBean() {
            }

            /**
             * Reads the fields back in exactly the order writeToParcel writes them: two strings,
             * two ints, then a byte. Changing the order in one place without the other shifts
             * every later value into the wrong field.
             */
            protected TaskItemsBean(Parcel in) {
                ClassificationId = in.readString();
                ClassificationName = in.readString();
                FinishCount = in.readInt();
                TotalCount = in.readInt();
                // Any non-zero byte becomes true. writeToParcel writes only 1 or 0, so a true
                // Examine goes out as 1 and comes back true.
                Examine = in.readByte() != 0;
            }

            /**
             * Android rebuilds objects from a Parcel through this public static CREATOR field.
             * createFromParcel hands the Parcel to the protected constructor, and newArray returns
             * an array of nulls of the requested size.
             */
            public static final Creator<TaskItemsBean> CREATOR = new Creator<TaskItemsBean>() {
                @Override
                public TaskItemsBean createFromParcel(Parcel in) {
                    return new TaskItemsBean(in);
                }

                @Override
                public TaskItemsBean[] newArray(int size) {
                    return new TaskItemsBean[size];
                }
            };

            /**
             * Writes the five fields in the same order the Parcel constructor reads them; the
             * flags argument is not consulted.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(ClassificationId);
                dest.writeString(ClassificationName);
                dest.writeInt(FinishCount);
                dest.writeInt(TotalCount);
                dest.writeByte((byte) (Examine ? 1 : 0));
            }

            /**
             * Returns 0 because no file descriptors are written to the parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            public String getClassificationId() {
                return ClassificationId;
            }

            public void setClassificationId(String classificationId) {
                ClassificationId = classificationId;
            }

            public String getClassificationName() {
                return ClassificationName;
            }

            public void setClassificationName(String classificationName) {
                ClassificationName = classificationName;
            }

            /**
             * FinishCount and TotalCount have getters only. Inside this class, only the Parcel
             * constructor assigns them, and otherwise both read 0.
             */
            public int getFinishCount() {
                return FinishCount;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public boolean isExamine() {
                return Examine;
            }

            public void setExamine(boolean examine) {
                Examine = examine;
            }
        }
    }
}
