/*
 * Reply to a path-list query. BaseServerResponse supplies the shared fields, and Data holds a
 * Message plus a list of ResultEntity rows, each with a Code, a Name and two foreign flags. Data,
 * Message and Result stay null until set, so a caller walking getData().getResult() must check
 * each step for null.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices.bus;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

public class GetPathListResponse extends BaseServerResponse {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    /**
     * Non-static inner class, so building one by hand needs an enclosing instance, as response.new
     * DataEntity(), and each instance keeps a reference to that response.
     */
    public class DataEntity {
        private String Message;
        private List<ResultEntity> Result;

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        /**
         * Returns the same list that setResult stored, not a copy, so edits through it change this
         * DataEntity.
         */
        public List<ResultEntity> getResult() {
            return Result;
        }

        public void setResult(List<ResultEntity> Result) {
            this.Result = Result;
        }

        /**
         * Also non-static, so it is created through a DataEntity, as dataEntity.new
         * ResultEntity(). Code reads 0 and Name null until set.
         */
        public class ResultEntity {
            private int Code;
            private boolean IsForeignCountry;
            private boolean IsForeignTravel;
            private String Name;

            /**
             * The getter has a doubled Is because the field name itself starts with Is. Both flags
             * read false when never set.
             */
            public boolean isIsForeignCountry() {
                return IsForeignCountry;
            }

            public void setIsForeignCountry(boolean IsForeignCountry) {
                this.IsForeignCountry = IsForeignCountry;
            }

            public boolean isIsForeignTravel() {
                return IsForeignTravel;
            }

            public void setIsForeignTravel(boolean IsForeignTravel) {
                this.IsForeignTravel = IsForeignTravel;
            }

            public int getCode() {
                return Code;
            }

            public void setCode(int Code) {
                this.Code = Code;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
