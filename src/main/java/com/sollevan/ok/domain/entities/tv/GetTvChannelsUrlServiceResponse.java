/*
 * Models a response whose Data is a list of DataBean entries, one per TV channel. Each entry
 * carries the channel type and name, stream type and URL, images, title and caption, the like,
 * dislike and comment counts, the caller's like state and a comment length value. The outer class
 * is a plain holder on BaseServerResponse, while DataBean implements Parcelable so a single entry
 * can be handed between Android components. DataBean's Parcel constructor and writeToParcel cover
 * all thirteen fields in one fixed order and must be kept in step.
 */
package com.sollevan.ok.domain.entities.tv;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

public class GetTvChannelsUrlServiceResponse extends BaseServerResponse {


    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Parcelable {


        /**
         * CREATOR is declared before the fields, but it only builds DataBean instances when the
         * framework calls it, so its position has no effect on reading.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        private int TvChannelType;
        private String TvChannelName;
        private String StreamType;
        private String Url;
        private String Icon;
        private String Thumbnail;
        private String TvTitle;
        private String TvChannelCaption;
        private int LikeCount;
        private int DisLikeCount;
        private int CommentCount;
        /**
         * An int code that stays 0 when not set; this class attaches no meaning to its values.
         */
        private int YourLikeState;
        /**
         * Stored and parcelled only; nothing in this class applies the limit to any comment text.
         */
        private int NumberAllowedCommentedCharacter;

        /**
         * Reads one int, seven strings and then five ints, matching writeToParcel. If a field were
         * written between Url and Icon without a matching read here, Icon would receive the new
         * value and every later field would shift by one.
         */
        protected DataBean(Parcel in) {
            TvChannelType = in.readInt();
            TvChannelName = in.readString();
            StreamType = in.readString();
            Url = in.readString();
            Icon = in.readString();
            Thumbnail = in.readString();
            TvTitle = in.readString();
            TvChannelCaption = in.readString();
            LikeCount = in.readInt();
            DisLikeCount = in.readInt();
            CommentCount = in.readInt();
            YourLikeState = in.readInt();
            NumberAllowedCommentedCharacter = in.readInt();
        }

        public int getTvChannelType() {
            return TvChannelType;
        }

        public void setTvChannelType(int TvChannelType) {
            this.TvChannelType = TvChannelType;
        }

        public String getTvChannelName() {
            return TvChannelName;
        }

        public void setTvChannelName(String TvChannelName) {
            this.TvChannelName = TvChannelName;
        }

        public String getStreamType() {
            return StreamType;
        }

        public void setStreamType(String StreamType) {
            this.StreamType = StreamType;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public String getThumbnail() {
            return Thumbnail;
        }

        public void setThumbnail(String Thumbnail) {
            this.Thumbnail = Thumbnail;
        }

        public int getLikeCount() {
            return LikeCount;
        }

        public void setLikeCount(int LikeCount) {
            this.LikeCount = LikeCount;
        }

        public int getDisLikeCount() {
            return DisLikeCount;
        }

        public void setDisLikeCount(int DisLikeCount) {
            this.DisLikeCount = DisLikeCount;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int CommentCount) {
            this.CommentCount = CommentCount;
        }

        public int getYourLikeState() {
            return YourLikeState;
        }

        public void setYourLikeState(int YourLikeState) {
            this.YourLikeState = YourLikeState;
        }

        public String getTvTitle() {
            return TvTitle;
        }

        public void setTvTitle(String TvTitle) {
            this.TvTitle = TvTitle;
        }

        public String getTvChannelCaption() {
            return TvChannelCaption;
        }

        public void setTvChannelCaption(String TvChannelCaption) {
            this.TvChannelCaption = TvChannelCaption;
        }

        public int getNumberAllowedCommentedCharacter() {
            return NumberAllowedCommentedCharacter;
        }

        public void setNumberAllowedCommentedCharacter(int NumberAllowedCommentedCharacter) {
            this.NumberAllowedCommentedCharacter = NumberAllowedCommentedCharacter;
        }

        @Override
        public int describeContents() {
            // 0 declares that the parcel holds no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(TvChannelType);
            dest.writeString(TvChannelName);
            dest.writeString(StreamType);
            dest.writeString(Url);
            dest.writeString(Icon);
            dest.writeString(Thumbnail);
            dest.writeString(TvTitle);
            dest.writeString(TvChannelCaption);
            dest.writeInt(LikeCount);
            dest.writeInt(DisLikeCount);
            dest.writeInt(CommentCount);
            dest.writeInt(YourLikeState);
            dest.writeInt(NumberAllowedCommentedCharacter);
        }
    }
}
