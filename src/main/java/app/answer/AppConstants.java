/*
 * Collects the app's shared fixed values in one place: API parameters, service base URLs, intent
 * extra and bundle keys, server request field names, utility bill types and passenger type labels.
 * SessionData holds values that live for the whole process, so any screen can write them and any
 * other can read them later. UtilityType and PassengerType turn numeric codes into display titles,
 * images or localized labels. Four static validators check national codes, passport numbers, email
 * addresses and mobile numbers, and only the email check accepts null without throwing.
 */
package app.answer;

import android.util.Patterns;

import app.repository.DictionaryRepository;

import com.sollevan.ok.R;

/**
 * Every member is static and is read through the class name. The nested classes group keys by
 * where they are used: outgoing request fields, bundle extras and in-memory session values.
 */
@SuppressWarnings("unused")
public final class AppConstants {

	/************************************system parameters********************************/
	public static final int API_VERSION = 1;
	public static final int DEVICE_TYPE = 9;
	public static final int SUB_SYSTEM = 1;
	public static final String TOKEN = "YOUR_API_TOKEN";

	/************************************payment types********************************/
	public static String PAYMENT_TYPE_PACKET = "804320001";
	/**
	 * Unlike the constants around them, these payment type codes are not final, so any code can
	 * reassign them at runtime and every later reader sees the new value.
	 */
	public static String PAYMENT_TYPE_CHARGE = "804320000";
	public static String PAYMENT_TYPE_BIL = "804320002";

	// payment gateway identifiers
	public static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
	public static final String TERMINAL_ID = "YOUR_TERMINAL_ID";

	/************************************ static page codes********************************/
	public static final String INTRO = "INTRO";
	public static final String STREAM = "STREAM";

	/**************************************system urls************************************/

	// secondary server
	public static final String OfoghUrl = "http://203.0.113.10:5000/";

	// main services
	public static final String MAIN_URL = "https://api-main.example/";

	// new services
	public static final String MAIN_URL_NEW_SERVICES = "https://api-extra.example/";

	//DeliNo URL
	public static final String DELINO_URL = "https://api.delino.com/";

	/*********************************Intent bundles and calls***********************************/

	public static final int REQUEST_CODE = 12035;
	public static final int JOIN_VENTURE_LIST = 12036;
	public static final int MAX_CHARACTERS = 255;
	public static final int FILTER_CODE = 9565;
	public static final int CLEAR_CODE = 9666;
	public static final int SUBMIT_CODE = 9767;
	public static final int PAGE_SIZE = 10;
	public static final String IS_GUEST = "IS_GUEST";
	public static final String HAS_CARD = "HAS_CARD";
	public static final String HAS_DICTIONARY = "IS_FROM_LANGUAGE_SELECTOR";

	public static final String SEARCHED_ITEM = "SEARCHED_ITEM";
	public static final String SORT_ITEM = "SEARCHED_ITEM";
	public static final String SORT_TYPE = "SORT_TYPE";
	public static final String FILTER_OBJECT = "FILTER_OBJECT";
	public static final String REGION_SEARCH_ITEM = "REGION_SEARCH_ITEM";
	public static final String USER_COUNTRY_ITEM = "COUNTRY_ABBREVIATION_CODE_CONTACT";
	public static final String REMOVED_SEARCH_ITEM = "REMOVED_SEARCH_ITEM";
	public static final String NO_IMAGE_DIR = "NO_IMAGE_DIR";
	public static final String MOBILE_NUMBER_IN_OTP = "MOBILE_NUMBER_IN_OTP";
	public static final String NOTIFICATION_ROUTE = "NOTIFICATION_ROUTE";

	public static final String DEPARTURE_FLIGHT_DATA = "DEPARTURE_FLIGHT_DATA";
	public static final String RETURN_FLIGHT_DATA = "RETURN_FLIGHT";
	public static final String FLIGHT_DATA = "FLIGHT_DATA";
	public static final String FLIGHT_OBJECT = "FLIGHT_OBJECT";
	public static final String TRAVEL_TYPE = "TRAVEL_TYPE";
	public static final String AIRPORT_TYPE = "AIRPORT_TYPE";
	public static final String TRAINS_OBJECT = "TRAINS_OBJECT";
	public static final String FROM_DATE = "FROM_DATE";
	public static final String TO_DATE = "TO_DATE";

	public static final String SELECTED_LANGUAGE_COUNTRY = "SELECTED_LANGUAGE_COUNTRY";
	public static final String GMT_TIME_ZONE_ID = "Etc/GMT";
	public static final String TEHRAN_TIME_ZONE_ID = "Asia/Tehran";
	/**
	 * The origin and destination search codes differ (1257 and 1258), so a result handler that
	 * compares the returned code can tell which search produced the result.
	 */
	public static final int SEARCH_Destination_REQUEST_CODE = 1258;
	public static final int SEARCH_Origin_REQUEST_CODE = 1257;
	public static final String GO_TO_CITY_LIST = "GO_TO_CITY_LIST";
	public static final String TICKET_DETAILS = "TICKET_DETAILS";
	public static final String BUY_TICKET_RECEIPT_AIRPLANE_SUCCESS = "BTRA_SUCCESS";
	public static final String BUY_TICKET_RECEIPT_AIRPLANE_FAILED = "BTRA_FAILED";

	/*******************************Request Parameters**********************************/

	public static final class RequestKeys {
		/**
		 * Each value is the literal parameter name written into a request. Changing one changes
		 * the key sent by every caller that uses it, and some constants here share the same
		 * string.
		 */
		public static final String TOTAL_AMOUNT = "TotalPay";
		public static final String SCORE = "SumPoint";
		public static final String ROW_NUMBER = "RowNumber";
		public static final String PAGE_NUMBER = "PageNumber";
		public static final String DESCRIPTION = "Description";
		public static final String SUM_CREDIT = "SumCredit";
		public static final String FROM_DATE = "FromDate";
		public static final String TO_DATE = "ToDate";
		public static final String MEMBER_OR_ALL = "MemberOrAll";
		public static final String ACCOUNTID = "AccountId";
		public static final String ACOUNT_ID = "AcoountId";
		public static final String SEND_METHOD = "SendMethod";

		public static final String VERIFICATIONCODE = "VerificationCode";
		public static final String MOBILE_NUMBER = "MobileNumber";
		public static final String WELRITIA = "WelriTiaId";
		public static final String CONTACT_ID = "ContactId";
		public static final String FUNCTIONALITY_TYPE = "FunctionalityType";

		public static final String BIRTH_DATE = "BirthDate";
		public static final String EMAIL = "Email";
		public static final String FIRST_NAME = "FirstName";
		public static final String LAST_NAME = "LastName";
		public static final String IDENTIFICATION_CODE = "IdentificationCode";

		public static final String NEWPASSWORD = "NewPassword";
		public static final String USERNAME = "UserName";
		public static final String OLD_PASSWORD = "OldPassword";
		public static final String NEW_PASSWORD = "NewPassword";
		public static final String PREVIOSEPASSWORD = "PreviousPassword";

		public static final String SETBYUSER = "SetByUser";
		public static final String PASSWORD = "Password";
		public static final String PARENT_ID = "ParentContactId";
		public static final String FAMILY = "Family";
		public static final String RELATIONSHIP_CODE = "RelationshipTypeId";
		public static final String CUSTOMER_CLUB_ID = "CustomerClubId";
		public static final String OLD_PRIMARY_MOBILE = "OldPrimaryMobile";
		public static final String NEW_PRIMARY_MOBILE = "NewPrimaryMobile";
		public static final String PRIMARYMOBILE_CUSTOMER = "PrimaryMobile";
		public static final String PRIMARYMOBILE = "PrimaryMobile";
		/**
		 * TEMPORARY, STATUS_CODE, JVUserId and, below, USE_SPECIAL_DISCOUNT are not final, so they
		 * can be reassigned at runtime. Every other key in this class is a true constant.
		 */
		public static  String TEMPORARY = "temporary";
		public static  String STATUS_CODE = "StatusCode";
		public static  String JVUserId = "JVUserId";



		public static  String USE_SPECIAL_DISCOUNT="UseSpecialDiscount";
		public static final String BRANCH_JOIN_VENTURE_ID = "BranchWelriTiaId";
		public static final String POINTTRANSACTION_TYPE = "PointTransactionType";
		public static final String HELP_FUNCTIONALITY = "HelpFunctionality";


		public static final String FACTOR_NO = "FactorCode";
		public static final String FACTOR_AMOUNT = "FactorAmount";
		public static final String RETURNED_AMOUNT = "ReturnedAmount";
		public static final String REFERENCE_TRACKINGCODE = "Referencetrackingcode";
		public static final String FACTOR_NUMBER = "FactorNumber";
		public static final String WELRITIA_LIST = "WelriTiaIdList";
		public static final String COMPUTE_BASE_BRANCH = "ComputeBasedBranch";
		public static final String SUB_STR_GGRID = "SubstrGuid";
		public static final String JOIN_VENTURE_USER_CONTACT_ID = "WelriTiaUserContactId";
		public static final String BUSINESS_UNIT_ID = "BusinessUnitId";

		public static final String SPECIAL_DISCOUNT_AMOUNT = "SpecialDiscountAmount";
		public static final String COMPANY_CODE = "CompanyCode";
		public static final String TRACKINGCODE = "TrackingCode";
		public static final String OK_SALE = "ApproveTransaction";
		public static final String TRANSACTIONTYPELIST ="TransactionTypeList";
		public static final String WELRITIA_CONTACT_ID = "WelriTiaContactId";
		public static final String CLUB_ID ="ClubId";
		public static final String TRANSACTION_HEADER_ID ="TransactionHeaderId";

		public static final String IMAGE ="Image";
		public static final String NAME = "Name";
	}

	/**
	 * Static fields act as process-wide shared state. Until something assigns them, the strings
	 * are null and the ints are 0, so readers must handle those defaults. The values are not saved
	 * anywhere, so they are lost when the process ends.
	 */
	public static final class SessionData {

		//application data
		public static String mobile;
		public static String token;
		public static String contactId;

		//transaction data
		public static String setPaymentSecondType;
		public static int amount;

		//parsian response data
		public static String orderId;
		public static String responseCode;

		//integer parameters
		public static int subSystem;
		public static int deviceType;
		public static int version;


		public static String paymentSecondType;
	}

	/**
	 * Each constant pairs a numeric type code with a display title and a drawable resource id. All
	 * twelve codes are distinct, so each lookup below matches at most one constant.
	 */
	public enum UtilityType {
		WATER(1, "آب", R.drawable.water), POWER(2, "برق", R.drawable.power), GAS(3, "گاز", R.drawable.gas), TEL(4, "تلفن ثابت", R.drawable.phone), MOBILE(5, "تلفن همراه", R.drawable.mobile_phone),
		TAX_CITY(6, "عوارض شهرداری", R.drawable.municipality), MAILAT(7, "سازمان مالیات", R.drawable.tax_organization), DRIVING(8, "جرایم راهنمایی و رانندگی", R.drawable.police),
		TALIA(932, "تالیا",R.drawable.talia), IRANCELL(935, "ایرانسل", R.drawable.irancell), RIGHTEL(921, "رایتل", R.drawable.rightel), AVAL(919, "همراه اول", R.drawable.avval);

		int type, image;
		String title;

		UtilityType(int type, String title, int image) {
			this.type = type;
			this.title = title;
			this.image = image;
		}

		/**
		 * Scans values() in declaration order and returns the title of the constant whose code
		 * matches. For example, 935 yields IRANCELL's title, while an unlisted code such as 10
		 * falls through the loop and returns null.
		 */
		public static String getTitle(int type) {
			for (UtilityType item : values()) {
				if (item.type == type)
					return item.title;
			}
			return null;
		}

		/**
		 * Uses the same scan as getTitle but returns the drawable id. An unknown code returns 0,
		 * which callers can test for before using the result as an image resource.
		 */
		public static int getImage(int type) {
			for (UtilityType item : values()) {
				if (item.type == type)
					return item.image;
			}
			return 0;
		}

	}

	/**
	 * Keys for extras passed between screens. ServuyAuthenticationCode is the only one that is not
	 * final.
	 */
	public static final class BundleKeys {
		public static final String TITLE = "title";
		public static final String MOBILE = "mobile";
		public static final String TYPE = "type";
		public static final String REGION = "region";
		public static final String COUNTRY = "COUNTRY";
		public static final String JOINT_VENTURE_ID = "jvId";
		public static final String NEWS_GROUP_ID = "newsGroupId";
		public static final String NEWS = "news";
		public static final String NEWS_GROUP_NAME = "newsGroupName";
		public static final String IS_ANSWERED = "isAnswered";
		public static final String CHARGE_GROUP_ID = "chargeGroupId";
		public static final String CHARGE_GROUP_NAME = "chargeGroupName";
		public static final String AGREEMENT = "agreement";
		public static final String TICKET_REPORT_TYPE = "TICKET_REPORT_TYPE";
		public static final String LOGO_URL = "logo";
		public static final String SURVEY_CODE = "surveycode";
		public static final String AGREEMENT_POINT_TYPE = "agreementPointType";
		public static final String AGREEMENT_POINT = "agreementPoint";
		public static final String AGREEMENT_ID = "agreement_id";
		public static final String CHARGE_REPORT_TYPE = "CHARGE_REPORT_TYPE";
		public static final String TRACKING_CODE = "trackingCode";
		public static final String CHARGE_GROUP_POSITION = "chargeGroupPosition";
		public static final String ISQUESTIONER = "isQuestioner";
		public static final String IsChild = "child";
		public static final String IS_TOP_UP_CHARGE = "IS_TOP_UP_CHARGE";
		public static final String OPEN_FRAGMENT = "OPEN_FRAGMENT";
		public static String ServuyAuthenticationCode = "ServuyAuthenticationCode";
	}

	/**
	 * These three values are the exact cases getLabel switches on. Adding a new type here without
	 * a matching case makes getLabel return null for it.
	 */
	public static final class PassengerType {
		public static final int INFANT = 0;
		public static final int CHILD = 1;
		public static final int ADULT = 2;

		/**
		 * Looks up the localized label through DictionaryRepository using the matching string
		 * resource. Any value outside 0 to 2 returns null.
		 */
		public static String getLabel(int type) {

			switch (type) {
				case ADULT:
					return DictionaryRepository.getString(R.string.adult);
				case CHILD:
					return DictionaryRepository.getString(R.string.child);

				case INFANT:
					return DictionaryRepository.getString(R.string.infant);
			}

			return null;
		}

	}

	/**
	 * Validates a ten-digit code by its check digit. The first nine digits are weighted 10 down to
	 * 2 and summed, and the remainder of that sum modulo 11 determines the expected last digit.
	 */
	public static boolean isValidNationalCode(String nationalCode) {
		int sum = 0;
		int countOfIteration = 10;

		// A null argument throws NullPointerException here, and any length other than exactly 10
		// is rejected before any digit is parsed.
		if (nationalCode.length() != countOfIteration)
			return false;

		char[] nationalCodeChars = nationalCode.toCharArray();
		// i counts up from 0 while countOfIteration counts down from 10, so the loop runs nine
		// times and pairs digit 0 with weight 10 and digit 8 with weight 2. A non-digit character
		// makes parseInt throw NumberFormatException rather than return false.
		for (int i = 0; countOfIteration > 1; --countOfIteration, ++i)
			sum += Integer.parseInt(String.valueOf(nationalCodeChars[i])) * countOfIteration;

		// Example: for 1234567891 the sum is 10+18+24+28+30+30+28+24+18 = 210, and 210 % 11 = 1.
		// Because the remainder is below 2, the last digit must equal it, and it does.
		int divide = sum % 11;
		if (divide < 2 && divide == Integer.parseInt(String.valueOf(nationalCodeChars[9])))
			return true;

		// Example: for 1111111111 the sum is 54 and 54 % 11 = 10, so the last digit must be 11 -
		// 10 = 1. If the remainder is below 2 but the earlier test failed, 11 - divide is 10 or
		// 11, which no single digit equals, so the result is false.
		return 11 - divide == Integer.parseInt(String.valueOf(nationalCodeChars[9]));
	}

	public static boolean isValidPassportNo(String passportNo) {
		// A null argument throws NullPointerException. The regex on its own also demands exactly
		// nine characters, one letter followed by eight digits, so this check only returns early.
		if (passportNo.length() != 9)
			return false;

		/* validate string with regex */
		return passportNo.matches("^[a-zA-Z][0-9]{8}$");
	}

	public static boolean isValidEmail(String email) {
		if (email == null)
			return false;

		// matches() requires the whole string to fit Android's built-in email pattern, so an
		// address with text before or after it is rejected.
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	public static boolean isValidPhone(String phone) {
		// A null argument throws NullPointerException, and anything other than exactly 11
		// characters is rejected.
		if (phone.length() != 11)
			return false;

		// Only the first two characters are compared with "09". That regex has no special
		// characters, so this is an exact comparison, and the remaining nine characters are not
		// inspected.
		phone = phone.substring(0, 2);
		return phone.matches("09");
	}
}
