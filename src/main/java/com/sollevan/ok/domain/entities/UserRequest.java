/*
 * Models one support issue or request record. Gson maps JSON keys onto the fields through
 * @SerializedName, the six-argument constructor builds a record from a title, description, codes
 * and an attachment flag, and Parcelable lets Android pass the whole record between components.
 * The Parcel constructor and writeToParcel are a pair that must handle the same fields in the same
 * order. That order differs from declaration order, so a new field has to go in at the same place
 * in both. The remaining members are plain accessors over the fields.
 */
package com.sollevan.ok.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserRequest implements Parcelable {

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray only allocates the array
     * and leaves every slot null.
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
    @SerializedName("IssueGuid")
    private String
            IssueGuid;
    /**
     * The JSON key IssueTittle differs from the field name title; only the key decides what Gson
     * reads, so it must match the incoming JSON exactly as written.
     */
    @SerializedName("IssueTittle")
    private String
            title;
    private boolean
            haveAttachment;
    @SerializedName("IssueDescription")
    private String
            description;
    @SerializedName("type")
    private int
            type;
    @SerializedName("status")
    private int
            status;
    @SerializedName("IssueCode")
    private String IssuCode;
    @SerializedName("IssueStatuesName")
    private String IssueStatuesName;
    @SerializedName("IssueDate")
    private String IssueDate;
    @SerializedName("IssueCaseTypeName")
    private String IssueCaseTypeName;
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
    @SerializedName("IssueCaseTypeCode")
    private int IssueCaseTypeCode;
    @SerializedName("IssueStatuesCode")
    private int IssueStatuesCode;

    private String WelriTiaName;
    private String FileByte;
    private String FileName;
    /**
     * Starts as an empty list for objects built by either constructor, so callers of getFileList
     * can add to it without a null check; the Parcel constructor replaces it with whatever was
     * written.
     */
    private List<ImagePath> FileList=new ArrayList<>();
    private int subtype;

    /**
     * Sets only these six fields and stores code into IssuCode; every other field stays null,
     * false or 0 until a setter runs.
     */
    public UserRequest(String title, boolean haveAttachment, String description, int status, int type, String code) {
        this.title = title;
        this.haveAttachment = haveAttachment;
        this.description = description;
        this.status = status;
        this.type = type;
        IssuCode = code;

    }

    public UserRequest() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a Parcel holds no field names,
     * so one misplaced read shifts every later value, e.g. reading IssueStatuesName before
     * IssueStatuesCode would consume the int slot as a string.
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
        // The boolean travels as a single byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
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
        // Yields null when the writer stored a null list, because writeTypedList marks a null list
        // with -1 and this call returns null for that marker.
        FileList = in.createTypedArrayList(ImagePath.CREATOR);
        subtype = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are flattened into this parcel.
        return 0;
    }

    /**
     * The write order here is the contract the Parcel constructor reads back, so add new fields at
     * the end of both methods.
     */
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
        // Each ImagePath is flattened through its own writeToParcel after a size count, so the
        // reader needs ImagePath.CREATOR to rebuild the list.
        dest.writeTypedList(FileList);
        dest.writeInt(subtype);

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
     * Returns the live list, not a copy, so changes made by the caller alter this request and what
     * is later parcelled.
     */
    public List<ImagePath> getFileList() {
        return FileList;
    }

    /**
     * Within this class the subtype value is read only by writeToParcel.
     */
    public void setSubType(int subType) {
        this.subtype = subType;
    }


}
