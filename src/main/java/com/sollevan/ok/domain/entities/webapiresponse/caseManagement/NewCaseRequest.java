/*
 * Collects the values a new case needs, on top of BaseServerRequest's fields. Callers fill it
 * through setters: contact details, a case type and sub-type code, the message text, a branch
 * name, and file and voice attachments held as CaseFileBean and CaseVoiceBean. Both attachment
 * beans carry the file content as a string alongside its extension.
 */
package com.sollevan.ok.domain.entities.webapiresponse.caseManagement;

import com.sollevan.ok.domain.entities.BaseServerRequest;

public class NewCaseRequest extends BaseServerRequest {

    private String MobileNumber;

    private String ContactId;
    private int CaseTypeCode;
    private int CaseSubTypeCode;
    private String MessageDescription;
    /**
     * Lower-case, unlike its neighbours, so a name-based serializer emits it as accountBranchName.
     * It is write-only here, with a setter and no getter.
     */
    private String accountBranchName;
    /**
     * Either attachment may be left null when the case has no file or voice note.
     */
    private CaseFileBean CaseFile;
    private CaseVoiceBean CaseVoice;
    /**
     * Stays false unless a caller sets it.
     */
    private boolean ByAdmin;

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getContactId() {
        return ContactId;
    }

    public void setContactId(String contactId) {
        ContactId = contactId;
    }

    public int getCaseTypeCode() {
        return CaseTypeCode;
    }

    public void setCaseTypeCode(int caseTypeCode) {
        CaseTypeCode = caseTypeCode;
    }

    public int getCaseSubTypeCode() {
        return CaseSubTypeCode;
    }

    public void setCaseSubTypeCode(int caseSubTypeCode) {
        CaseSubTypeCode = caseSubTypeCode;
    }

    public String getMessageDescription() {
        return MessageDescription;
    }

    public void setMessageDescription(String messageDescription) {
        MessageDescription = messageDescription;
    }

    public CaseFileBean getCaseFile() {
        return CaseFile;
    }

    public void setCaseFile(CaseFileBean caseFile) {
        CaseFile = caseFile;
    }

    public CaseVoiceBean getCaseVoice() {
        return CaseVoice;
    }

    public void setCaseVoice(CaseVoiceBean caseVoice) {
        CaseVoice = caseVoice;
    }

    public boolean isByAdmin() {
        return ByAdmin;
    }

    public void setByAdmin(boolean byAdmin) {
        ByAdmin = byAdmin;
    }

    /**
     * Has the same two fields as CaseFileBean but only the implicit no-argument constructor, so it
     * is filled through setters.
     */
    public static class CaseVoiceBean {
        /**
         * FileByte : string
         * FileExtention : string
         */

        private String FileByte;
        private String FileExtention;

        public String getFileByte() {
            return FileByte;
        }

        public void setFileByte(String FileByte) {
            this.FileByte = FileByte;
        }

        public String getFileExtention() {
            return FileExtention;
        }

        public void setFileExtention(String FileExtention) {
            this.FileExtention = FileExtention;
        }
    }

    public static class CaseFileBean {
        /**
         * FileByte : string
         * FileExtention : string
         */

        private String FileByte;
        private String FileExtention;

        /**
         * This is the only constructor, so a CaseFileBean must be created with both values and has
         * no no-argument form.
         */
        public CaseFileBean(String fileByte, String fileExtention) {
            FileByte = fileByte;
            FileExtention = fileExtention;
        }

        public String getFileByte() {
            return FileByte;
        }

        public void setFileByte(String FileByte) {
            this.FileByte = FileByte;
        }

        public String getFileExtention() {
            return FileExtention;
        }

        public void setFileExtention(String FileExtention) {
            this.FileExtention = FileExtention;
        }
    }

    public void setAccountBranchName(String accountBranchName) {
        this.accountBranchName = accountBranchName;
    }
}
