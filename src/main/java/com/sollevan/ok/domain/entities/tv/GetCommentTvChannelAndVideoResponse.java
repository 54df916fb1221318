/*
 * Models a server response, built on BaseServerResponse, whose Data is a list of comments. The
 * layers run from the response to one DataBean per comment to a ProfileImageBean for the
 * commenter's picture. All three levels are mutable holders with no logic: a reader walks
 * getData(), then calls each entry's getProfileImage() to reach the picture Url.
 */
package com.sollevan.ok.domain.entities.tv;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

public class GetCommentTvChannelAndVideoResponse extends BaseServerResponse {


    /**
     * Stays null until set, and nothing here replaces a missing list with an empty one, so callers
     * must check it before iterating.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {


        private String Comment;
        /**
         * Kept as a raw String with no parsing here, so its format is whatever the source
         * supplies.
         */
        private String CommentDate;
        private String ContactName;
        private String ContactId;
        /**
         * May be null, in which case getProfileImage returns null and no picture Url is available
         * for that comment.
         */
        private ProfileImageBean ProfileImage;

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public String getCommentDate() {
            return CommentDate;
        }

        public void setCommentDate(String CommentDate) {
            this.CommentDate = CommentDate;
        }

        public String getContactName() {
            return ContactName;
        }

        public void setContactName(String ContactName) {
            this.ContactName = ContactName;
        }

        public String getContactId() {
            return ContactId;
        }

        public void setContactId(String ContactId) {
            this.ContactId = ContactId;
        }

        public ProfileImageBean getProfileImage() {
            return ProfileImage;
        }

        public void setProfileImage(ProfileImageBean ProfileImage) {
            this.ProfileImage = ProfileImage;
        }

        public static class ProfileImageBean {

            /**
             * Type, Id and InternalMessage are declared as Object, so their runtime type depends
             * on how the instance was filled, and callers must check or cast before using them.
             */
            private Object Type;
            private String Url;
            private Object Id;
            private int FileSource;
            private int Status;
            private Object InternalMessage;
            private boolean ShowMessage;

            public Object getType() {
                return Type;
            }

            public void setType(Object Type) {
                this.Type = Type;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public Object getId() {
                return Id;
            }

            public void setId(Object Id) {
                this.Id = Id;
            }

            public int getFileSource() {
                return FileSource;
            }

            public void setFileSource(int FileSource) {
                this.FileSource = FileSource;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public Object getInternalMessage() {
                return InternalMessage;
            }

            public void setInternalMessage(Object InternalMessage) {
                this.InternalMessage = InternalMessage;
            }

            public boolean isShowMessage() {
                return ShowMessage;
            }

            public void setShowMessage(boolean ShowMessage) {
                this.ShowMessage = ShowMessage;
            }
        }
    }
}
