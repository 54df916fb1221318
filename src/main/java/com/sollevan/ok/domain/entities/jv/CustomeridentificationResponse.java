/*
 * Wraps a server response whose Data payload carries name, family, mobile, contact id, point count
 * and image path, a nested DiamondInfoBean and a status block. DataBean is Android Parcelable, so
 * the Parcel constructor and writeToParcel must handle the same eight fields in the same order.
 * DiamondInfo, InternalMessage and identificationCode are not written, so they come back null
 * after a Parcel round trip.
 */
package com.sollevan.ok.domain.entities.jv;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class CustomeridentificationResponse extends BaseServerResponse
{

	private DataBean Data;

	public DataBean getData() {return Data;}

	public void setData(DataBean data) {Data = data;}

	public static class DataBean implements Parcelable
	{
		private String Name;
		private String Family;
		private String PrimaryMobile;
		private String ContactId;
		private int Point;
		private String ImagePath;
		private DiamondInfoBean DiamondInfo;
		private int Status;
		private Object InternalMessage;
		private boolean ShowMessage;

		/**
		 * Only declared constructor, so Java supplies no no-argument one. Reads in exact
		 * writeToParcel order; ShowMessage arrives as a byte, and any non-zero value gives true.
		 */
		protected DataBean(Parcel in) {
			Name = in.readString();
			Family = in.readString();
			PrimaryMobile = in.readString();
			ContactId = in.readString();
			Point = in.readInt();
			ImagePath = in.readString();
			Status = in.readInt();
			ShowMessage = in.readByte() != 0;
		}

		/**
		 * Android looks up this public static final CREATOR field by name to rebuild DataBean
		 * objects from a Parcel; newArray returns an array of nulls of the given size.
		 */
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

		public String getName() {return Name;}

		public void setName(String Name) {this.Name = Name;}

		public String getFamily() {
			return Family;
		}

		public void setFamily(String Family) {
			this.Family = Family;
		}

		public String getPrimaryMobile() {
			return PrimaryMobile;
		}

		public void setPrimaryMobile(String PrimaryMobile) {
			this.PrimaryMobile = PrimaryMobile;
		}

		public String getContactId() {return ContactId;}

		public void setContactId(String ContactId) {this.ContactId = ContactId;}

		public int getPoint() {
			return Point;
		}

		public void setPoint(int point) {
			Point = point;
		}

		public String getImagePath() {return ImagePath;}

		public void setImagePath(String ImagePath) {this.ImagePath = ImagePath;}

		public DiamondInfoBean getDiamondInfo() {
			return DiamondInfo;
		}

		public void setDiamondInfo(DiamondInfoBean diamondInfo) {
			DiamondInfo = diamondInfo;
		}

		public int getStatus() {return Status;}

		public void setStatus(int Status) {this.Status = Status;}

		public Object getInternalMessage() {return InternalMessage;}

		public void setInternalMessage(Object InternalMessage) {this.InternalMessage = InternalMessage;}

		public boolean isShowMessage() {return ShowMessage;}

		public void setShowMessage(boolean ShowMessage) {this.ShowMessage = ShowMessage;}

		/**
		 * Not parceled, so a receiver of a parceled DataBean must set it again if it needs it.
		 */
		private String identificationCode;

		public String getIdentificationCode() {
			return identificationCode;
		}

		public void setIdentificationCode(String identificationCode) {
			this.identificationCode = identificationCode;
		}

		/**
		 * Returns 0 because no file descriptors or other special objects are written.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Not Parcelable and not written by writeToParcel; its DiamondTypeCode is an int, whereas
		 * DiamondInfoClass stores that value as a String.
		 */
		public static class DiamondInfoBean {
			private String ColorCode;
			private String DiamondName;
			private int DiamondTypeCode;
			private String DiamondImageLink;

			public String getColorCode() {
				return ColorCode;
			}

			public void setColorCode(String colorCode) {
				ColorCode = colorCode;
			}

			public String getDiamondName() {
				return DiamondName;
			}

			public void setDiamondName(String diamondName) {
				DiamondName = diamondName;
			}

			public int getDiamondTypeCode() {
				return DiamondTypeCode;
			}

			public void setDiamondTypeCode(int diamondTypeCode) {
				DiamondTypeCode = diamondTypeCode;
			}

			public String getDiamondImageLink() {
				return DiamondImageLink;
			}

			public void setDiamondImageLink(String diamondImageLink) {
				DiamondImageLink = diamondImageLink;
			}
		}

		/**
		 * This order defines the layout: four Strings, int, String, int, byte. A new field must go
		 * in at the same position in the Parcel constructor, or every later read shifts and
		 * returns wrong values.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(Name);
			dest.writeString(Family);
			dest.writeString(PrimaryMobile);
			dest.writeString(ContactId);
			dest.writeInt(Point);
			dest.writeString(ImagePath);
			dest.writeInt(Status);
			dest.writeByte((byte) (ShowMessage ? 1 : 0));
		}
	}
}
