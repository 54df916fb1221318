/*
 * Describes a response listing TV channels: Data holds a DataBean whose TvChannels list has one
 * TvChannelsBean per channel. Each TvChannelsBean carries a name, icon and thumbnail, the like,
 * dislike and comment counts, and a list of ChannelUrlsBean stream entries. TvChannelsBean
 * implements Parcelable, and its writeToParcel and Parcel constructor mirror each other over six
 * fields: three strings, then three ints. The classes otherwise hold values only and have no
 * logic.
 */
package com.sollevan.ok.domain.entities.tv;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

public class GetTvChannelsResponse extends BaseServerResponse implements Parcelable {


    private DataBean Data;

    protected GetTvChannelsResponse(Parcel in) {
    }

    public static final Creator<GetTvChannelsResponse> CREATOR = new Creator<GetTvChannelsResponse>() {
        @Override
        public GetTvChannelsResponse createFromParcel(Parcel in) {
            return new GetTvChannelsResponse(in);
        }

        @Override
        public GetTvChannelsResponse[] newArray(int size) {
            return new GetTvChannelsResponse[size];
        }
    };

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * DataBean is not Parcelable itself; it is a plain holder for the channel list, which stays
     * null until set.
     */
    public static class DataBean {
        private List<TvChannelsBean> TvChannels;


        public List<TvChannelsBean> getTvChannels() {
            return TvChannels;
        }

        public void setTvChannels(List<TvChannelsBean> TvChannels) {
            this.TvChannels = TvChannels;
        }

        public static class TvChannelsBean implements Parcelable {


            private String ChannelName;
            private String Icon;
            private String Thumbnail;
            private List<ChannelUrlsBean> ChannelUrls;
            private int LikeCount;
            private int DisLikeCount;
            private int CommentCount;

            /**
             * Reads ChannelName, Icon, Thumbnail, then LikeCount, DisLikeCount and CommentCount,
             * the exact order writeToParcel uses. Reordering only one side would, for example,
             * read the Thumbnail string's bytes as LikeCount and corrupt every read after it.
             */
            protected TvChannelsBean(Parcel in) {
                ChannelName = in.readString();
                Icon = in.readString();
                Thumbnail = in.readString();
                LikeCount = in.readInt();
                DisLikeCount = in.readInt();
                CommentCount = in.readInt();
            }

            /**
             * Static CREATOR that Android uses to rebuild a TvChannelsBean from a Parcel and to
             * allocate arrays of nulls for the framework to fill.
             */
            public static final Creator<TvChannelsBean> CREATOR = new Creator<TvChannelsBean>() {
                @Override
                public TvChannelsBean createFromParcel(Parcel in) {
                    return new TvChannelsBean(in);
                }

                @Override
                public TvChannelsBean[] newArray(int size) {
                    return new TvChannelsBean[size];
                }
            };

            public String getChannelName() {
                return ChannelName;
            }

            public void setChannelName(String ChannelName) {
                this.ChannelName = ChannelName;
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

            public List<ChannelUrlsBean> getChannelUrls() {
                return ChannelUrls;
            }

            public void setChannelUrls(List<ChannelUrlsBean> ChannelUrls) {
                this.ChannelUrls = ChannelUrls;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Strings first, then counts; this order is the contract with the Parcel
                // constructor above and must change only together with it.
                dest.writeString(ChannelName);
                dest.writeString(Icon);
                dest.writeString(Thumbnail);
                dest.writeInt(LikeCount);
                dest.writeInt(DisLikeCount);
                dest.writeInt(CommentCount);
            }

            /**
             * Holds one stream address and its type label as strings; it has no parceling methods
             * of its own.
             */
            public static class ChannelUrlsBean {

                private String Url;
                private String StreemType;

                public String getUrl() {
                    return Url;
                }

                public void setUrl(String Url) {
                    this.Url = Url;
                }

                public String getStreemType() {
                    return StreemType;
                }

                public void setStreemType(String StreemType) {
                    this.StreemType = StreemType;
                }


            }
        }
    }
}
