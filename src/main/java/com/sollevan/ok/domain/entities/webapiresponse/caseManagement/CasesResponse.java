/*
 * Carries a paged list of cases from the server and lets it cross Android component boundaries as
 * a Parcel. There are three levels: CasesResponse holds one DataBean, DataBean holds the page
 * counters and a list of ItemsBean, and each ItemsBean holds one case with a list of CaseFilesBean
 * attachments. Writing runs top down. CasesResponse.writeToParcel reaches DataBean through
 * writeParcelable, DataBean writes each ItemsBean through writeTypedList, and reading mirrors this
 * through the CREATOR fields. At every level the reading constructor must take values in exactly
 * the order writeToParcel produced them.
 */
package com.sollevan.ok.domain.entities.webapiresponse.caseManagement;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

public class CasesResponse extends BaseServerResponse implements Parcelable {

    /**
     * This is the payload of the reply and may be null. In that case writeParcelable writes a null
     * marker and readParcelable gives null back.
     */
    private DataBean Data;

    /**
     * Reads only the payload. DataBean's class loader is passed so the Parcel can resolve DataBean
     * and its CREATOR from the class name that writeParcelable stored.
     */
    protected CasesResponse(Parcel in) {
        Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * The Parcelable contract requires a public static CREATOR field. Android finds it by
     * reflection when it rebuilds a CasesResponse, for instance from an Intent extra or a Bundle.
     */
    public static final Creator<CasesResponse> CREATOR = new Creator<CasesResponse>() {
        @Override
        public CasesResponse createFromParcel(Parcel in) {
            return new CasesResponse(in);
        }

        @Override
        public CasesResponse[] newArray(int size) {
            return new CasesResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(Data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * Page block of the reply: the current page number, its size and the overall record count,
     * plus the cases on this page.
     */
    public static class DataBean implements Parcelable {
        private int CurrentPageNumber;
        private int PageSize;
        private int TotalRecords;
        private List<ItemsBean> Items;

        /**
         * Reads the three counters and then the list, in write order. For example, a DataBean with
         * page 2, size 10 and 35 records writes the ints 2, 10 and 35. If PageSize and
         * TotalRecords were read in swapped order, PageSize would come back as 35 and TotalRecords
         * as 10.
         */
        protected DataBean(Parcel in) {
            CurrentPageNumber = in.readInt();
            PageSize = in.readInt();
            TotalRecords = in.readInt();
            // createTypedArrayList first reads the list length. A list written as null (length -1)
            // comes back null; otherwise each element is rebuilt through ItemsBean.CREATOR.
            Items = in.createTypedArrayList(ItemsBean.CREATOR);
        }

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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(CurrentPageNumber);
            dest.writeInt(PageSize);
            dest.writeInt(TotalRecords);
            // writeTypedList stores no class name per element, so the reader must name
            // ItemsBean.CREATOR itself rather than discover the type.
            dest.writeTypedList(Items);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getCurrentPageNumber() {
            return CurrentPageNumber;
        }

        public void setCurrentPageNumber(int CurrentPageNumber) {
            this.CurrentPageNumber = CurrentPageNumber;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotalRecords() {
            return TotalRecords;
        }

        public void setTotalRecords(int TotalRecords) {
            this.TotalRecords = TotalRecords;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        /**
         * One case record. Codes and names arrive as separate fields, timestamps stay as the
         * server's strings, and several name fields are typed Object, so their runtime type
         * depends on how the JSON value was parsed.
         */
        public static class ItemsBean implements Parcelable {
            private String TrackingCode;
            private String RequestDateTime;
            private String CompanyName;
            private Object BranchName;
            private int CaseTypeCode;
            private String CaseTypeCaption;
            /**
             * Held as a String here, while CaseSubTypesListResponse.DataBean holds the category
             * code as an int, so matching a case to a sub-type needs a conversion on one side.
             */
            private String RequestCategoryCode;
            private String RequestCategoryName;
            private String CompliantReasonCode;
            private Object CompliantReasonName;
            private String SuggestionReasonCode;
            private Object SuggestionReasonName;
            private String SecondRequestTypeCode;
            private Object SecondRequestTypeName;
            /**
             * Numeric status; StatusName carries the readable text for the same status.
             */
            private int StatusCode;
            private String StatusName;
            private String Response;
            private String Description;
            private String ResponseDateTime;
            /**
             * Attachment list. CaseFilesBean is a plain bean and does not implement Parcelable.
             */
            private List<CaseFilesBean> CaseFiles;

            /**
             * Reads fifteen values, thirteen strings and two ints, in the exact order of
             * writeToParcel below. The ints sit at the fourth and eleventh positions, so a new
             * field must be inserted at the same place in both methods.
             */
            protected ItemsBean(Parcel in) {
                TrackingCode = in.readString();
                RequestDateTime = in.readString();
                CompanyName = in.readString();
                // Reading an int where a string was written, or the reverse, shifts every later
                // value, so this readInt must keep the same position as writeInt(CaseTypeCode).
                CaseTypeCode = in.readInt();
                CaseTypeCaption = in.readString();
                RequestCategoryCode = in.readString();
                RequestCategoryName = in.readString();
                CompliantReasonCode = in.readString();
                SuggestionReasonCode = in.readString();
                SecondRequestTypeCode = in.readString();
                StatusCode = in.readInt();
                StatusName = in.readString();
                Response = in.readString();
                Description = in.readString();
                ResponseDateTime = in.readString();
            }

            public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                @Override
                public ItemsBean createFromParcel(Parcel in) {
                    return new ItemsBean(in);
                }

                @Override
                public ItemsBean[] newArray(int size) {
                    return new ItemsBean[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(TrackingCode);
                dest.writeString(RequestDateTime);
                dest.writeString(CompanyName);
                dest.writeInt(CaseTypeCode);
                dest.writeString(CaseTypeCaption);
                dest.writeString(RequestCategoryCode);
                dest.writeString(RequestCategoryName);
                dest.writeString(CompliantReasonCode);
                dest.writeString(SuggestionReasonCode);
                dest.writeString(SecondRequestTypeCode);
                dest.writeInt(StatusCode);
                dest.writeString(StatusName);
                dest.writeString(Response);
                dest.writeString(Description);
                dest.writeString(ResponseDateTime);
            }

            @Override
            public int describeContents() {
                return 0;
            }


            public String getTrackingCode() {
                return TrackingCode;
            }

            public void setTrackingCode(String TrackingCode) {
                this.TrackingCode = TrackingCode;
            }

            public String getRequestDateTime() {
                return RequestDateTime;
            }

            public void setRequestDateTime(String RequestDateTime) {
                this.RequestDateTime = RequestDateTime;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public Object getBranchName() {
                return BranchName;
            }

            public void setBranchName(Object BranchName) {
                this.BranchName = BranchName;
            }

            public int getCaseTypeCode() {
                return CaseTypeCode;
            }

            public void setCaseTypeCode(int CaseTypeCode) {
                this.CaseTypeCode = CaseTypeCode;
            }

            public String getCaseTypeCaption() {
                return CaseTypeCaption;
            }

            public void setCaseTypeCaption(String CaseTypeCaption) {
                this.CaseTypeCaption = CaseTypeCaption;
            }

            public String getRequestCategoryCode() {
                return RequestCategoryCode;
            }

            public void setRequestCategoryCode(String RequestCategoryCode) {
                this.RequestCategoryCode = RequestCategoryCode;
            }

            public String getRequestCategoryName() {
                return RequestCategoryName;
            }

            public void setRequestCategoryName(String RequestCategoryName) {
                this.RequestCategoryName = RequestCategoryName;
            }

            public String getCompliantReasonCode() {
                return CompliantReasonCode;
            }

            public void setCompliantReasonCode(String CompliantReasonCode) {
                this.CompliantReasonCode = CompliantReasonCode;
            }

            public Object getCompliantReasonName() {
                return CompliantReasonName;
            }

            public void setCompliantReasonName(Object CompliantReasonName) {
                this.CompliantReasonName = CompliantReasonName;
            }

            public String getSuggestionReasonCode() {
                return SuggestionReasonCode;
            }

            public void setSuggestionReasonCode(String SuggestionReasonCode) {
                this.SuggestionReasonCode = SuggestionReasonCode;
            }

            public Object getSuggestionReasonName() {
                return SuggestionReasonName;
            }

            public void setSuggestionReasonName(Object SuggestionReasonName) {
                this.SuggestionReasonName = SuggestionReasonName;
            }

            public String getSecondRequestTypeCode() {
                return SecondRequestTypeCode;
            }

            public void setSecondRequestTypeCode(String SecondRequestTypeCode) {
                this.SecondRequestTypeCode = SecondRequestTypeCode;
            }

            public Object getSecondRequestTypeName() {
                return SecondRequestTypeName;
            }

            public void setSecondRequestTypeName(Object SecondRequestTypeName) {
                this.SecondRequestTypeName = SecondRequestTypeName;
            }

            public int getStatusCode() {
                return StatusCode;
            }

            public void setStatusCode(int StatusCode) {
                this.StatusCode = StatusCode;
            }

            public String getStatusName() {
                return StatusName;
            }

            public void setStatusName(String StatusName) {
                this.StatusName = StatusName;
            }


            public String getResponse() {
                return Response;
            }

            /**
             * The parameter differs from the field only in case, so the bare assignment reaches
             * the field without this.
             */
            public void setResponse(String response) {
                Response = response;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getResponseDateTime() {
                return ResponseDateTime;
            }

            public void setResponseDateTime(String ResponseDateTime) {
                this.ResponseDateTime = ResponseDateTime;
            }

            public List<CaseFilesBean> getCaseFiles() {
                return CaseFiles;
            }

            public void setCaseFiles(List<CaseFilesBean> CaseFiles) {
                this.CaseFiles = CaseFiles;
            }

            /**
             * One attachment of a case, with its type, URL, id, source and status codes, an
             * internal message and a flag for showing a message.
             */
            public static class CaseFilesBean {
                private String Type;
                private String Url;
                private String Id;
                private int FileSource;
                private int Status;
                /**
                 * Typed Object, so whatever the server sends under this key is kept in its parsed
                 * form.
                 */
                private Object InternalMessage;
                private boolean ShowMessage;

                public String getType() {
                    return Type;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public String getUrl() {
                    return Url;
                }

                public void setUrl(String Url) {
                    this.Url = Url;
                }

                public String getId() {
                    return Id;
                }

                /**
                 * The parameter name differs from the field in case, so the assignment needs no
                 * this.
                 */
                public void setId(String id) {
                    Id = id;
                }

                public int getFileSource() {
                    return FileSource;
                }

                public void setFileSource(int fileSource) {
                    this.FileSource = fileSource;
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

                /**
                 * The is prefix is the usual Java form for a boolean getter. The field stays false
                 * unless it is set.
                 */
                public boolean isShowMessage() {
                    return ShowMessage;
                }

                public void setShowMessage(boolean ShowMessage) {
                    this.ShowMessage = ShowMessage;
                }
            }
        }
    }
}
