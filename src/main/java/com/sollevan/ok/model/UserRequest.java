/*
 * Carries one support issue, or a reply to one, in two forms: Gson maps fields to the server's
 * JSON keys, and the Parcelable methods pass the object between Android components. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them, because a Parcel
 * has no field names. FileList is not part of the parcel, so a restored copy always has an empty
 * list.
 */
package com.sollevan.ok.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Creating one for sending uses the six-argument constructor, while Gson and the parcel
 * constructor restore the rest.
 */
public class UserRequest implements Parcelable{

    @SerializedName(value = "IssueGuid")
    private String IssueGuid;
    /**
     * The JSON key is "IssueTittle", spelled as the server sends it, and the Java field is title.
     */
    @SerializedName(value = "IssueTittle")
    private String title;
    /**
     * The field IssuCode maps to the key "IssueCode".
     */
    @SerializedName(value = "IssueCode")
    private String IssuCode;
    /**
     * Primitive ints such as this one stay 0 when the key is missing.
     */
    @SerializedName(value = "IssueStatuesCode")
    private int IssueStatuesCode;
    @SerializedName(value = "IssueStatuesName")
    private String IssueStatuesName;
    @SerializedName(value = "IssueDate")
    private String IssueDate;
    @SerializedName(value = "IssueCaseTypeCode")
    private int IssueCaseTypeCode;
    @SerializedName(value = "IssueCaseTypeName")
    private String IssueCaseTypeName;
    /**
     * Has no SerializedName annotation. It is set only through the constructor, setHaveAttachment or parcel
     * restore.
     */
    private boolean haveAttachment;
    /**
     * The key "IssueDescription" fills description.
     */
    @SerializedName(value = "IssueDescription")
    private String description;
    @SerializedName(value = "File")
    private String File;
    @SerializedName(value = "ParentGuid")
    private String ParentGuid;
    @SerializedName(value = "IsssueReply")
    private String IsssueReply;
    @SerializedName(value = "IsssueReplyDate")
    private String IsssueReplyDate;
    @SerializedName(value = "FullName")
    private String FullName;
    @SerializedName(value = "ContactId")
    private String ContactId;
    /**
     * The lowercase keys "type" and "status" map to these two ints.
     */
    @SerializedName(value = "type")
    private int type;
    @SerializedName(value = "status")
    private int status;
    /**
     * No SerializedName, so Gson uses the key "WelriTiaName" as spelled; it is parcelled.
     */
    private String WelriTiaName;
    /**
     * Gson fills this from a "FileList" key; it has no setter, and writeToParcel leaves it out.
     */
    private List<ImagePath> FileList = new ArrayList<ImagePath>();
    /**
     * FileByte and FileName have no SerializedName annotation, but they are carried through the parcel.
     */
    private String FileByte;
    private String FileName;


    /**
     * Gson and code that fills fields one by one through setters use this constructor.
     */
    public UserRequest(){}

    /**
     * Sets only title, haveAttachment, description, status, type and IssuCode; IssueGuid and the
     * other strings stay null, and the ints stay 0.
     */
    public UserRequest(String title, boolean haveAttachment, String description, int status, int type, String issuCode) {
        this.title = title;
        this.haveAttachment = haveAttachment;
        this.description = description;
        this.status = status;
        this.type = type;
        this.IssuCode = issuCode;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHaveAttachment() {
        return haveAttachment;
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

    public String getIssuCode() {
        return IssuCode;
    }

    public void setIssuCode(String issuCode) {
        IssuCode = issuCode;
    }

    public String getIssueGuid() {
        return IssueGuid;
    }

    public void setIssueGuid(String issueGuid) {
        IssueGuid = issueGuid;
    }

    public String getIssueStatuesName() {
        return IssueStatuesName;
    }

    public void setIssueStatuesName(String issueStatuesName) {
        IssueStatuesName = issueStatuesName;
    }

    public String getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(String issueDate) {
        IssueDate = issueDate;
    }

    public String getIssueCaseTypeName() {
        return IssueCaseTypeName;
    }

    public void setIssueCaseTypeName(String issueCaseTypeName) {
        IssueCaseTypeName = issueCaseTypeName;
    }

    public String getFile() {
        return File;
    }

    public void setFile(String file) {
        File = file;
    }

    public String getParentGuid() {
        return ParentGuid;
    }

    public void setParentGuid(String parentGuid) {
        ParentGuid = parentGuid;
    }

    public String getIsssueReply() {
        return IsssueReply;
    }

    public void setIsssueReply(String isssueReply) {
        IsssueReply = isssueReply;
    }

    public String getIsssueReplyDate() {
        return IsssueReplyDate;
    }

    public void setIsssueReplyDate(String isssueReplyDate) {
        IsssueReplyDate = isssueReplyDate;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getContactId() {
        return ContactId;
    }

    public void setContactId(String contactId) {
        ContactId = contactId;
    }

    public int getIssueCaseTypeCode() {
        return IssueCaseTypeCode;
    }

    public void setIssueCaseTypeCode(int issueCaseTypeCode) {
        IssueCaseTypeCode = issueCaseTypeCode;
    }

    public int getIssueStatuesCode() {
        return IssueStatuesCode;
    }

    public void setIssueStatuesCode(int issueStatuesCode) {
        IssueStatuesCode = issueStatuesCode;
    }


    public String getWelriTiaName() {
        return WelriTiaName;
    }

    public void setWelriTiaName(String welriTiaName) {
        WelriTiaName = welriTiaName;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances; createFromParcel
     * hands the parcel to the protected constructor.
     */
    public static final Creator<UserRequest> CREATOR = new Creator<UserRequest>() {
        @Override
        public UserRequest createFromParcel(Parcel in) {
            return new UserRequest(in);
        }

        @Override
        public UserRequest[] newArray(int size) {
            return new UserRequest[size];
        }
    };

    /**
     * Each read must match the type and position of the same write in writeToParcel; one out of
     * order shifts every later field. Null strings come back as null, since Parcel.writeString
     * accepts null.
     */
    protected UserRequest(Parcel in) {
        IssueGuid = in.readString();
        title = in.readString();
        IssuCode = in.readString();
        IssueStatuesCode = in.readInt();
        IssueStatuesName = in.readString();
        IssueDate = in.readString();
        IssueCaseTypeCode = in.readInt();
        IssueCaseTypeName = in.readString();
        // The boolean travels as one byte: any nonzero value reads back as true.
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
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(IssueGuid);
        parcel.writeString(title);
        parcel.writeString(IssuCode);
        parcel.writeInt(IssueStatuesCode);
        parcel.writeString(IssueStatuesName);
        parcel.writeString(IssueDate);
        parcel.writeInt(IssueCaseTypeCode);
        parcel.writeString(IssueCaseTypeName);
        parcel.writeByte((byte) (haveAttachment ? 1 : 0));
        parcel.writeString(description);
        parcel.writeString(File);
        parcel.writeString(ParentGuid);
        parcel.writeString(IsssueReply);
        parcel.writeString(IsssueReplyDate);
        parcel.writeString(FullName);
        parcel.writeString(ContactId);
        parcel.writeInt(type);
        parcel.writeInt(status);
        parcel.writeString(WelriTiaName);
        parcel.writeString(FileByte);
        parcel.writeString(FileName);
    }


    public void setFileByte(String fileByte) {
        FileByte = fileByte;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFileByte() {
        return FileByte;
    }

    public String getFileName() {
        return FileName;
    }

    /**
     * Returns the live list, so callers add attachments to it directly.
     */
    public List<ImagePath> getFileList() {
        return FileList;
    }
}
