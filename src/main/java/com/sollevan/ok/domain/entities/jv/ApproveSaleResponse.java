/*
 * Wraps a server response whose Data payload is a status block of an int Status, a String
 * InternalMessage and a boolean ShowMessage, each read and written unchanged through plain
 * accessors.
 */
package com.sollevan.ok.domain.entities.jv;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class ApproveSaleResponse extends BaseServerResponse
{
	/**
	 * Data stays null until setData runs, so callers check it before reading the inner fields.
	 */
	private DataBean Data;

	public DataBean getData() {return Data;}

	public void setData(DataBean Data) {this.Data = Data;}

	public static class DataBean
	{
		private int Status;
		private String InternalMessage;
		private boolean ShowMessage;

		public int getStatus() {return Status;}

		public void setStatus(int Status) {this.Status = Status;}

		public String getInternalMessage() {return InternalMessage;}

		public void setInternalMessage(String InternalMessage) {this.InternalMessage = InternalMessage;}

		public boolean isShowMessage() {return ShowMessage;}

		public void setShowMessage(boolean ShowMessage) {this.ShowMessage = ShowMessage;}
	}
}
