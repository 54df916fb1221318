/*
 * Models a server response for intro content. DataBean holds an Interval and a list of IntroBean
 * items, each with an id, title, description, int Order and image string. Both nested types are
 * Parcelable. DataBean writes Interval and then the list, delegating each item to IntroBean's
 * writeToParcel, and reads items back through IntroBean.CREATOR. The item format and the list
 * format must therefore change together.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

public class GetIntroResponse extends BaseServerResponse {

    private DataBean Data;


    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Only this object and its items round-trip through a Parcel; the outer response class is not
     * Parcelable.
     */
    public static class DataBean implements Parcelable {
        /**
         * Primitive int, so it reads as 0 when never set and needs no presence byte in the parcel.
         */
        private int Interval;

        private List<IntroBean> Intro;


        public int getInterval() {
            return Interval;
        }

        public void setInterval(int Interval) {
            this.Interval = Interval;
        }

        public List<IntroBean> getIntro() {
            return Intro;
        }

        public void setIntro(List<IntroBean> Intro) {
            this.Intro = Intro;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeInt(this.Interval);
            // writeTypedList records the list size first, using -1 for a null list.
            // createTypedArrayList then returns null rather than an empty list when Intro was
            // null.
            dest.writeTypedList(this.Intro);

        }
        /**
         * Reads back Interval and the Intro list, matching what writeToParcel writes.
         */
        protected DataBean(Parcel in) {
            this.Interval = in.readInt();
            // Each element is rebuilt by IntroBean.CREATOR, which must read exactly what
            // IntroBean.writeToParcel wrote for that item.
            this.Intro = in.createTypedArrayList(IntroBean.CREATOR);


        }
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Each item carries its own Order value; nothing in this class sorts the list by it.
         */
        public static class IntroBean implements Parcelable {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // These five writes must stay in step with the five reads in IntroBean(Parcel).
                // Order is a primitive int and cannot be null, so it is written without a presence
                // byte.
                dest.writeString(this.IntroId);
                dest.writeString(this.Title);
                dest.writeString(this.Description);
                dest.writeInt(this.Order);
                dest.writeString(this.Image);
            }
            protected IntroBean(Parcel in) {
                this.IntroId = in.readString();
                this.Title = in.readString();
                this.Description = in.readString();
                this.Order = in.readInt();
                this.Image = in.readString();
            }
            /**
             * Used by DataBean's createTypedArrayList as well as by Android directly, so its name
             * and modifiers must stay as they are.
             */
            public static final Creator<IntroBean> CREATOR = new Creator<IntroBean>() {
                @Override
                public IntroBean createFromParcel(Parcel source) {
                    return new IntroBean(source);
                }

                @Override
                public IntroBean[] newArray(int size) {
                    return new IntroBean[size];
                }
            };


            private String IntroId;
            private String Title;
            private String Description;
            private int Order;
            private String Image;

            public String getIntroId() {
                return IntroId;
            }

            public void setIntroId(String IntroId) {
                this.IntroId = IntroId;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public int getOrder() {
                return Order;
            }

            public void setOrder(int Order) {
                this.Order = Order;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }
        }
    }
}
