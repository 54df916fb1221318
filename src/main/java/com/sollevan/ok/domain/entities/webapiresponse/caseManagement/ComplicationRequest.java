/*
 * Holds one issue record exchanged with the server. Gson fills it through @SerializedName keys,
 * and it passes between Android components as a Parcel. Both paths use the same fields: Gson reads
 * and writes them by key, while the Parcelable code writes them as a positional sequence that the
 * Parcel constructor reads back in the same order. FileList is the only collection and travels in
 * the parcel as a list of ImagePath values.
 */
package com.sollevan.ok.domain.entities.webapiresponse.caseManagement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ComplicationRequest implements Parcelable {

    @SerializedName("IssueGuid")
    private String IssueGuid;

    /**
     * The JSON key is spelled IssueTittle. Renaming the Java field has no effect on JSON, but
     * changing the key string changes what Gson matches.
     */
    @SerializedName("IssueTittle")
    private String title;

    @SerializedName("IssueCode")
    private String IssuCode;

    @SerializedName("IssueStatuesCode")
    private int IssueStatuesCode;

    @SerializedName("IssueStatuesName")
    private String IssueStatuesName;

    @SerializedName("IssueDate")
    private String IssueDate;

    @SerializedName("IssueCaseTypeCode")
    private int IssueCaseTypeCode;

    @SerializedName("IssueCaseTypeName")
    private String IssueCaseTypeName;

    private boolean haveAttachment;

    @SerializedName("IssueDescription")
    private String description;

    @SerializedName("File")
    private String File;

    @SerializedName("ParentGuid")
    private String ParentGuid;

    @SerializedName("IsssueReply")
    private String IsssueReply;

    @SerializedName("IsssueReplyDate")
    private String IsssueReplyDate;

    @SerializedName("FullName")
    private String FullName;

    @SerializedName("ContactId")
    private String ContactId;

    @SerializedName("type")
    private int type;

    @SerializedName("status")
    private int status;

    private String WelriTiaName;

    /**
     * Initialised here so any construction starts with an empty list. The Parcel constructor
     * relies on this, because readList adds into an existing list and would fail on null.
     */
    private List<ImagePath> FileList = new ArrayList<>();
    private String FileByte;
    private String FileName;

    private int subType;

    /**
     * Gson calls this constructor when one exists, which lets the FileList initializer run.
     * Without it, Gson could create the object without running initializers and leave FileList
     * null.
     */
    public ComplicationRequest() {

    }

    /**
     * Sets six fields for a locally built request. Every other String stays null and every other
     * int 0 until set.
     */
    public ComplicationRequest(String title, boolean haveAttachment, String description, int status, int type, String IssuCode) {
        this.title = title;
        this.haveAttachment = haveAttachment;
        this.description = description;
        this.status = status;
        this.type = type;
        this.IssuCode = IssuCode;
    }

    /**
     * Reads 23 values in the exact order writeToParcel writes them. haveAttachment is stored as a
     * single byte, where any non-zero value means true.
     */
    protected ComplicationRequest(Parcel in) {
        IssueGuid = in.readString();
        title = in.readString();
        IssuCode = in.readString();
        IssueStatuesCode = in.readInt();
        IssueStatuesName = in.readString();
        IssueDate = in.readString();
        IssueCaseTypeCode = in.readInt();
        IssueCaseTypeName = in.readString();
        haveAttachment = in.readByte() != 0;
        description = in.readString();
        File = in.readString();
        ParentGuid = in.readString();
        IsssueReply = in.readString();
        IsssueReplyDate = in.readString();
        FullName = in.readString();
        ContactId = in.readString();
        type = in.readInt();
        status = in.readInt();
        WelriTiaName = in.readString();
        FileByte = in.readString();
        FileName = in.readString();
        // Adds the elements into the list made by the field initializer. Each ImagePath is
        // restored from the class name that writeList recorded, resolved with ImagePath's class
        // loader.
        in.readList(FileList, ImagePath.class.getClassLoader());
        subType = in.readInt();
    }

    public static final Creator<ComplicationRequest> CREATOR = new Creator<ComplicationRequest>() {
        @Override
        public ComplicationRequest createFromParcel(Parcel in) {
            return new ComplicationRequest(in);
        }

        @Override
        public ComplicationRequest[] newArray(int size) {
            return new ComplicationRequest[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHaveAttachment(boolean haveAttachment) {
        this.haveAttachment = haveAttachment;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIssueDate() {
        return IssueDate;
    }

    public String getIssueCaseTypeName() {
        return IssueCaseTypeName;
    }

    public String getFile() {
        return File;
    }

    public void setFile(String File) {
        this.File = File;
    }

    public String getIsssueReply() {
        return IsssueReply;
    }

    public String getIsssueReplyDate() {
        return IsssueReplyDate;
    }

    public String getContactId() {
        return ContactId;
    }

    public void setContactId(String contactId) {
        ContactId = contactId;
    }

    public String getFileByte() {
        return FileByte;
    }

    public void setFileByte(String fileByte) {
        FileByte = fileByte;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    /**
     * Returns the live list, so items a caller adds are included in the next writeToParcel and in
     * later serialization.
     */
    public List<ImagePath> getFileList() {
        return FileList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IssueGuid);
        dest.writeString(title);
        dest.writeString(IssuCode);
        dest.writeInt(IssueStatuesCode);
        dest.writeString(IssueStatuesName);
        dest.writeString(IssueDate);
        dest.writeInt(IssueCaseTypeCode);
        dest.writeString(IssueCaseTypeName);
        // True becomes 1 and false becomes 0, which matches the non-zero test used when reading.
        dest.writeByte((byte) (haveAttachment ? 1 : 0));
        dest.writeString(description);
        dest.writeString(File);
        dest.writeString(ParentGuid);
        dest.writeString(IsssueReply);
        dest.writeString(IsssueReplyDate);
        dest.writeString(FullName);
        dest.writeString(ContactId);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeString(WelriTiaName);
        dest.writeString(FileByte);
        dest.writeString(FileName);
        // writeList records each element with its class, so every element must be a Parcelable the
        // reader can resolve; here they are ImagePath objects.
        dest.writeList(FileList);
        // subType is written last and read last. New fields must keep both methods in the same
        // order.
        dest.writeInt(subType);
    }

    /**
     * subType has no JSON key annotation and no getter here. Its value travels in the parcel as
     * the final int.
     */
    public void setSubType(int subType) {
        this.subType = subType;
    }
}
