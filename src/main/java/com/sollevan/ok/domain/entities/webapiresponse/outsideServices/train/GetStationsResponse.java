/*
 * Models a stations reply: the outer object carries InnerMesage and a DataBean, and the DataBean
 * holds Status, Message, Id and the Rows list of stations. Each row gives an Id, Code, Name,
 * TelCode and EnlishName, and StationsRepo stores such a list and looks rows up by getId. Every
 * class here is a plain getter/setter holder that does no validation.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices.train;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

public class GetStationsResponse extends BaseServerResponse {

    /**
     * Typed as Object, so callers must check its runtime type before using it.
     */
    private Object InnerMesage;
    private DataBean Data;


    public Object getInnerMesage() {
        return InnerMesage;
    }

    public void setInnerMesage(Object InnerMesage) {
        this.InnerMesage = InnerMesage;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Until set, Status and Id read as 0, while Message and Rows read as null, so getRows returns
     * null before setRows is called.
     */
    public static class DataBean {

        private int Status;
        private String Message;
        private int Id;
        private List<RowsBean> Rows;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * One station; its int Id is the key that StationsRepo.findById compares against its long
         * argument.
         */
        public static class RowsBean {

            private int Id;
            private String Code;
            private String Name;
            private String TelCode;
            private String EnlishName;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getTelCode() {
                return TelCode;
            }

            public void setTelCode(String TelCode) {
                this.TelCode = TelCode;
            }

            public String getEnlishName() {
                return EnlishName;
            }

            public void setEnlishName(String EnlishName) {
                this.EnlishName = EnlishName;
            }


        }
    }
}
