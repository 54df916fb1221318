/*
 * Models a response as three levels of plain beans: the response holds one DataBean, which holds a
 * status block and one ResultBean with the record's values. No method computes or checks anything,
 * since each getter returns its field and each setter overwrites it. Unset fields keep Java
 * defaults: null for String and Object, 0 for int and long, false for boolean. Readers go through
 * getData().getResult() and must handle null at both steps, because Data and Result start out
 * null.
 */
package com.sollevan.ok.domain.entities.jv;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class CheckReturnResponse extends BaseServerResponse
{

		/**
		 * Null until setData runs, and setData(null) clears it again.
		 */
		private DataBean Data;

		public DataBean getData() {return Data;}

		public void setData(DataBean Data) {this.Data = Data;}

		/**
		 * Status, InternalMessage and ShowMessage sit beside Result, so a caller can read Status
		 * even when Result is null.
		 */
		public static class DataBean
		{
			private ResultBean Result;
			/**
			 * Typed Object here but String in ApproveSaleResponse.DataBean, so code handling both
			 * must check the runtime type before casting, or a ClassCastException follows.
			 */
			private Object InternalMessage;
			private boolean ShowMessage;
			private int Status;

			public ResultBean getResult() {return Result;}

			/**
			 * Replaces the ResultBean reference only; the old object is not changed, and any
			 * caller still holding it keeps seeing its old values.
			 */
			public void setResult(ResultBean Result) {this.Result = Result;}

			public Object getInternalMessage() {return InternalMessage;}

			public void setInternalMessage(Object InternalMessage) {this.InternalMessage = InternalMessage;}

			public boolean isShowMessage() {return ShowMessage;}

			public void setShowMessage(boolean ShowMessage) {this.ShowMessage = ShowMessage;}

			public int getStatus() {return Status;}

			public void setStatus(int Status) {this.Status = Status;}

			/**
			 * Flat record of sixty-six private fields, each with one getter and one setter and no
			 * logic between them. The declared type bounds what a setter accepts, as the long and
			 * Object fields below show.
			 */
			public static class ResultBean
			{
				private boolean ByAdmin;
				/**
				 * Object-typed, as are CountryAbbreviationCode, LanguageAbbreviationCode, SaleDate
				 * and Token; getters hand back whatever was stored, so callers test with
				 * instanceof before casting.
				 */
				private Object Description;
				private String ReferenceTrackingCode;
				private String JointVentureId;
				private String BranchWelriTiaId;
				private boolean IsBranch;
				private int SubSystem;
				private String ParentPointTransactionHeaderId;
				private int DeviceType;
				private String LoyaltyVersionId;
				private String QuestionnaireId;
				private int NonClubDiscount;
				private String ContactId;
				private String CustomerClubId;
				private String Trackingcode;
				/**
				 * Identifiers and codes in this bean are Strings passed through without trimming
				 * or validation, so an empty string and null stay distinct.
				 */
				private String FactorCode;
				/**
				 * One of exactly three long fields, with Maindiscount and NetPay; every other
				 * numeric field is an int, capped at 2,147,483,647.
				 */
				private long TotalPay;
				private int PercentDiscount;
				private int PointDiscount;
				private long Maindiscount;
				private int RemianedPoint;
				private long NetPay;
				private int Point;
				private int ValidReturnDays;
				/**
				 * Kept as text, like FactorDate; nothing here parses it, so its format is whatever
				 * the setter was given, and a bad format only surfaces where a caller parses it.
				 */
				private String EffectiveDate;
				private int PointbaseValue;
				private String WelriTiaName;
				private String FactorDate;
				private String WelriTiaUserContactId;
				private int PointBalance;
				private int DiamondTypeCode;
				private int TotalDiscount;
				private int Maxdiscountfromtotalbuy;
				private int IcrmmarkupPercent;
				private int IcrmMarkUp;
				private int TotalReturnedNetAmount;
				private int Version;
				private boolean Calculationmethod;
				private Object CountryAbbreviationCode;
				private Object LanguageAbbreviationCode;
				private String OkBranchCode;
				private int Percentoffactor;
				private String PointTransactionHeaderId;
				private int PointTransactionType;
				private String PresentedContactId;
				private int ReturnedPrice;
				/**
				 * Unlike the String dates above, typed Object, so it may hold any value and needs
				 * a type check before use.
				 */
				private Object SaleDate;
				private String SpecialAgreementId;
				private int SpecialDiscount;
				private int SpecialPoint;
				private int SpecialPointBaseValue;
				private int SpecialReturnedDiscount;
				private int SpecialReturnedPoint;
				private String SpeiclaBuyId;
				private int SumPendingPointBed;
				private int SumPendingPointBes;
				private int SumPoint;
				private int Sumcredit;
				private Object Token;
				private int TotalReturnedAmount;
				private int TotalReturnedPointBed;
				private int TotalReturnedPointBes;
				private int TotalReturnedSpecialAmount;
				private int TotalReturnedSpecialPoint;
				private int TotalSumBed;
				private int TotalSumBes;

				/**
				 * Boolean accessors here use the is prefix; ByAdmin, IsBranch and
				 * Calculationmethod are the three boolean fields, each reading false when unset.
				 */
				public boolean isByAdmin() {return ByAdmin;}

				public void setByAdmin(boolean ByAdmin) {this.ByAdmin = ByAdmin;}

				public Object getDescription() {return Description;}

				public void setDescription(Object Description) {this.Description = Description;}

				public String getReferenceTrackingCode() {return ReferenceTrackingCode;}

				public void setReferenceTrackingCode(String ReferenceTrackingCode) {this.ReferenceTrackingCode = ReferenceTrackingCode;}

				public String getJointVentureId() {return JointVentureId;}

				public void setJointVentureId(String JointVentureId) {this.JointVentureId = JointVentureId;}

				public String getBranchWelriTiaId() {return BranchWelriTiaId;}

				public void setBranchWelriTiaId(String BranchWelriTiaId) {this.BranchWelriTiaId = BranchWelriTiaId;}

				/**
				 * The prefix plus the field name IsBranch gives isIsBranch, and callers must use
				 * that spelling exactly.
				 */
				public boolean isIsBranch() {return IsBranch;}

				public void setIsBranch(boolean IsBranch) {this.IsBranch = IsBranch;}

				public int getSubSystem() {return SubSystem;}

				public void setSubSystem(int SubSystem) {this.SubSystem = SubSystem;}

				public String getParentPointTransactionHeaderId() {return ParentPointTransactionHeaderId;}

				public void setParentPointTransactionHeaderId(String ParentPointTransactionHeaderId) {this.ParentPointTransactionHeaderId = ParentPointTransactionHeaderId;}

				public int getDeviceType() {return DeviceType;}

				public void setDeviceType(int DeviceType) {this.DeviceType = DeviceType;}

				public String getLoyaltyVersionId() {return LoyaltyVersionId;}

				public void setLoyaltyVersionId(String LoyaltyVersionId) {this.LoyaltyVersionId = LoyaltyVersionId;}

				public String getQuestionnaireId() {return QuestionnaireId;}

				public void setQuestionnaireId(String QuestionnaireId) {this.QuestionnaireId = QuestionnaireId;}

				public int getNonClubDiscount() {return NonClubDiscount;}

				public void setNonClubDiscount(int NonClubDiscount) {this.NonClubDiscount = NonClubDiscount;}

				public String getContactId() {return ContactId;}

				public void setContactId(String ContactId) {this.ContactId = ContactId;}

				public String getCustomerClubId() {return CustomerClubId;}

				public void setCustomerClubId(String CustomerClubId) {this.CustomerClubId = CustomerClubId;}

				public String getTrackingcode() {return Trackingcode;}

				public void setTrackingcode(String Trackingcode) {this.Trackingcode = Trackingcode;}

				public String getFactorCode() {return FactorCode;}

				public void setFactorCode(String FactorCode) {this.FactorCode = FactorCode;}

				/**
				 * Returns the long field as is; narrowing it to int with a cast keeps only the low
				 * 32 bits, so 3,000,000,000L becomes -1,294,967,296.
				 */
				public long getTotalPay() {return TotalPay;}

				/**
				 * Takes an int that Java widens to the long field, so values passed here lie
				 * between -2,147,483,648 and 2,147,483,647; setTotalPay(2_000_000_000) stores
				 * 2000000000L.
				 */
				public void setTotalPay(int TotalPay) {this.TotalPay = TotalPay;}

				public int getPercentDiscount() {return PercentDiscount;}

				public void setPercentDiscount(int PercentDiscount) {this.PercentDiscount = PercentDiscount;}

				public int getPointDiscount() {return PointDiscount;}

				public void setPointDiscount(int PointDiscount) {this.PointDiscount = PointDiscount;}

				/**
				 * Same shape as TotalPay: long getter, int setter widened on assignment, so any
				 * value set here reads back unchanged from the getter.
				 */
				public long getMaindiscount() {return Maindiscount;}

				public void setMaindiscount(int Maindiscount) {this.Maindiscount = Maindiscount;}

				public int getRemianedPoint() {return RemianedPoint;}

				public void setRemianedPoint(int RemianedPoint) {this.RemianedPoint = RemianedPoint;}

				/**
				 * Long like TotalPay, so arithmetic with getNetPay stays in long, while sums among
				 * the int fields can wrap, as 2,000,000,000 + 200,000,000 gives -2,094,967,296 in
				 * int.
				 */
				public long getNetPay() {return NetPay;}

				public void setNetPay(int NetPay) {this.NetPay = NetPay;}

				public int getPoint() {return Point;}

				public void setPoint(int Point) {this.Point = Point;}

				public int getValidReturnDays() {return ValidReturnDays;}

				public void setValidReturnDays(int ValidReturnDays) {this.ValidReturnDays = ValidReturnDays;}

				public String getEffectiveDate() {return EffectiveDate;}

				public void setEffectiveDate(String EffectiveDate) {this.EffectiveDate = EffectiveDate;}

				public int getPointbaseValue() {return PointbaseValue;}

				public void setPointbaseValue(int PointbaseValue) {this.PointbaseValue = PointbaseValue;}

				public String getWelriTiaName() {return WelriTiaName;}

				public void setWelriTiaName(String WelriTiaName) {this.WelriTiaName = WelriTiaName;}

				public String getFactorDate() {return FactorDate;}

				public void setFactorDate(String FactorDate) {this.FactorDate = FactorDate;}

				public String getWelriTiaUserContactId() {return WelriTiaUserContactId;}

				public void setWelriTiaUserContactId(String WelriTiaUserContactId) {this.WelriTiaUserContactId = WelriTiaUserContactId;}

				public int getPointBalance() {return PointBalance;}

				public void setPointBalance(int PointBalance) {this.PointBalance = PointBalance;}

				public int getDiamondTypeCode() {return DiamondTypeCode;}

				public void setDiamondTypeCode(int DiamondTypeCode) {this.DiamondTypeCode = DiamondTypeCode;}

				public int getTotalDiscount() {return TotalDiscount;}

				public void setTotalDiscount(int TotalDiscount) {this.TotalDiscount = TotalDiscount;}

				public int getMaxdiscountfromtotalbuy() {return Maxdiscountfromtotalbuy;}

				public void setMaxdiscountfromtotalbuy(int Maxdiscountfromtotalbuy) {this.Maxdiscountfromtotalbuy = Maxdiscountfromtotalbuy;}

				public int getIcrmmarkupPercent() {return IcrmmarkupPercent;}

				public void setIcrmmarkupPercent(int IcrmmarkupPercent) {this.IcrmmarkupPercent = IcrmmarkupPercent;}

				public int getIcrmMarkUp() {return IcrmMarkUp;}

				public void setIcrmMarkUp(int IcrmMarkUp) {this.IcrmMarkUp = IcrmMarkUp;}

				public int getTotalReturnedNetAmount() {return TotalReturnedNetAmount;}

				public void setTotalReturnedNetAmount(int TotalReturnedNetAmount) {this.TotalReturnedNetAmount = TotalReturnedNetAmount;}

				public int getVersion() {return Version;}

				public void setVersion(int Version) {this.Version = Version;}

				/**
				 * Boolean, so only two settings can be stored; an unset one reads false.
				 */
				public boolean isCalculationmethod() {return Calculationmethod;}

				public void setCalculationmethod(boolean Calculationmethod) {this.Calculationmethod = Calculationmethod;}

				/**
				 * Returns null until set; nothing restricts the stored value to a String.
				 */
				public Object getCountryAbbreviationCode() {return CountryAbbreviationCode;}

				public void setCountryAbbreviationCode(Object CountryAbbreviationCode) {this.CountryAbbreviationCode = CountryAbbreviationCode;}

				public Object getLanguageAbbreviationCode() {return LanguageAbbreviationCode;}

				public void setLanguageAbbreviationCode(Object LanguageAbbreviationCode) {this.LanguageAbbreviationCode = LanguageAbbreviationCode;}

				public String getOkBranchCode() {return OkBranchCode;}

				public void setOkBranchCode(String OkBranchCode) {this.OkBranchCode = OkBranchCode;}

				public int getPercentoffactor() {return Percentoffactor;}

				public void setPercentoffactor(int Percentoffactor) {this.Percentoffactor = Percentoffactor;}

				public String getPointTransactionHeaderId() {return PointTransactionHeaderId;}

				/**
				 * Stored as given; nothing ties it to ParentPointTransactionHeaderId, so keeping
				 * the two consistent is up to the caller.
				 */
				public void setPointTransactionHeaderId(String PointTransactionHeaderId) {this.PointTransactionHeaderId = PointTransactionHeaderId;}

				public int getPointTransactionType() {return PointTransactionType;}

				public void setPointTransactionType(int PointTransactionType) {this.PointTransactionType = PointTransactionType;}

				public String getPresentedContactId() {return PresentedContactId;}

				public void setPresentedContactId(String PresentedContactId) {this.PresentedContactId = PresentedContactId;}

				public int getReturnedPrice() {return ReturnedPrice;}

				public void setReturnedPrice(int ReturnedPrice) {this.ReturnedPrice = ReturnedPrice;}

				public Object getSaleDate() {return SaleDate;}

				public void setSaleDate(Object SaleDate) {this.SaleDate = SaleDate;}

				public String getSpecialAgreementId() {return SpecialAgreementId;}

				public void setSpecialAgreementId(String SpecialAgreementId) {this.SpecialAgreementId = SpecialAgreementId;}

				public int getSpecialDiscount() {return SpecialDiscount;}

				public void setSpecialDiscount(int SpecialDiscount) {this.SpecialDiscount = SpecialDiscount;}

				public int getSpecialPoint() {return SpecialPoint;}

				public void setSpecialPoint(int SpecialPoint) {this.SpecialPoint = SpecialPoint;}

				public int getSpecialPointBaseValue() {return SpecialPointBaseValue;}

				public void setSpecialPointBaseValue(int SpecialPointBaseValue) {this.SpecialPointBaseValue = SpecialPointBaseValue;}

				public int getSpecialReturnedDiscount() {return SpecialReturnedDiscount;}

				public void setSpecialReturnedDiscount(int SpecialReturnedDiscount) {this.SpecialReturnedDiscount = SpecialReturnedDiscount;}

				public int getSpecialReturnedPoint() {return SpecialReturnedPoint;}

				public void setSpecialReturnedPoint(int SpecialReturnedPoint) {this.SpecialReturnedPoint = SpecialReturnedPoint;}

				public String getSpeiclaBuyId() {return SpeiclaBuyId;}

				public void setSpeiclaBuyId(String SpeiclaBuyId) {this.SpeiclaBuyId = SpeiclaBuyId;}

				/**
				 * From here down, every field but Token is an int; an unset one reads 0, which
				 * callers cannot tell apart from a real zero.
				 */
				public int getSumPendingPointBed() {return SumPendingPointBed;}

				public void setSumPendingPointBed(int SumPendingPointBed) {this.SumPendingPointBed = SumPendingPointBed;}

				public int getSumPendingPointBes() {return SumPendingPointBes;}

				public void setSumPendingPointBes(int SumPendingPointBes) {this.SumPendingPointBes = SumPendingPointBes;}

				public int getSumPoint() {return SumPoint;}

				public void setSumPoint(int SumPoint) {this.SumPoint = SumPoint;}

				public int getSumcredit() {return Sumcredit;}

				public void setSumcredit(int Sumcredit) {this.Sumcredit = Sumcredit;}

				/**
				 * Object with no type check; null when the setter was never called or was called
				 * with null.
				 */
				public Object getToken() {return Token;}

				public void setToken(Object Token) {this.Token = Token;}

				/**
				 * An int, unlike TotalPay and NetPay; comparing or subtracting across them
				 * promotes the int side to long, so no int overflow arises there.
				 */
				public int getTotalReturnedAmount() {return TotalReturnedAmount;}

				public void setTotalReturnedAmount(int TotalReturnedAmount) {this.TotalReturnedAmount = TotalReturnedAmount;}

				public int getTotalReturnedPointBed() {return TotalReturnedPointBed;}

				public void setTotalReturnedPointBed(int TotalReturnedPointBed) {this.TotalReturnedPointBed = TotalReturnedPointBed;}

				public int getTotalReturnedPointBes() {return TotalReturnedPointBes;}

				public void setTotalReturnedPointBes(int TotalReturnedPointBes) {this.TotalReturnedPointBes = TotalReturnedPointBes;}

				public int getTotalReturnedSpecialAmount() {return TotalReturnedSpecialAmount;}

				public void setTotalReturnedSpecialAmount(int TotalReturnedSpecialAmount) {this.TotalReturnedSpecialAmount = TotalReturnedSpecialAmount;}

				public int getTotalReturnedSpecialPoint() {return TotalReturnedSpecialPoint;}

				public void setTotalReturnedSpecialPoint(int TotalReturnedSpecialPoint) {this.TotalReturnedSpecialPoint = TotalReturnedSpecialPoint;}

				public int getTotalSumBed() {return TotalSumBed;}

				public void setTotalSumBed(int TotalSumBed) {this.TotalSumBed = TotalSumBed;}

				/**
				 * All fields are private, so a field added to this bean needs a getter and setter
				 * like these before callers can reach it.
				 */
				public int getTotalSumBes() {return TotalSumBes;}

				public void setTotalSumBes(int TotalSumBes) {this.TotalSumBes = TotalSumBes;}
			}
		}
}
