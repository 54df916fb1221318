/*
 * Holds the app's fixed code tables: a static helper that builds the request-category labels, plus
 * a set of nested enums that each pair a constant with an integer or string code and often a
 * display title. Many enums offer a static lookup from code back to constant, or, in the two
 * vendor enums, between code and name. On an unknown code these lookups return a fixed default,
 * except in PointTransactionType, whose lookup returns null. Titles come from DictionaryRepository
 * by resource id in two ways: most enums resolve the string once, in the constant's arguments at
 * class initialization, while ScoreKind, MaritalStatus and Gender store the id and resolve it on
 * each getTitle call. Several enums reuse the same numeric codes, so a code alone does not say
 * which enum it belongs to.
 */
package app.answer;

import app.repository.DictionaryRepository;
import com.sollevan.ok.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Holder with no instance state: everything in it is a static method or a nested type, and the
 * Profile class below extends it.
 */
public class RequestCategories {
    /**
     * Builds a new list on every call, reading each label through DictionaryRepository at that
     * moment, in the order questions, complains, propositions. That order follows RequestType
     * codes 1, 2, 3, so list index i matches RequestType.getRequestByType(i + 1). For example,
     * index 1 holds the complains label and code 2 gives complains.
     */
    public static List<String> getRequestList() {
        List<String> list = new ArrayList<>();
        list.add(DictionaryRepository.getString(R.string.questions));
        list.add(DictionaryRepository.getString(R.string.complains));
        list.add(DictionaryRepository.getString(R.string.propositions));
        return list;
    }

    /**
     * Social activity kinds with an integer code and a string name; for every constant the stored
     * name equals the constant's own identifier.
     */
    public enum SocialActivityType {
        FOR_ALL(0, "FOR_ALL"),
        COMMENT(1, "COMMENT"),
        LIKE(2, "LIKE"),
        FOLLW(3, "FOLLW"),
        SHARING(4, "SHARING");

        private final int type;
        private final String name;

        SocialActivityType(int type, String name) {
            this.type = type;
            this.name = name;
        }

        /**
         * Codes 0 to 4 map to the constant with that code. Any other code, such as -1 or 9, falls
         * back to FOR_ALL, so the lookup never returns null.
         */
        public static SocialActivityType getSocialActivityByType(int type) {
            switch (type) {
                case 0:
                    return FOR_ALL;
                case 1:
                    return COMMENT;
                case 2:
                    return LIKE;
                case 3:
                    return FOLLW;
                case 4:
                    return SHARING;
                default:
                    return FOR_ALL;
            }
        }

        public final int getType() {
            return type;
        }

        /**
         * Returns the stored string, which for each constant here is the same text as name().
         */
        public final String getName() {
            return name;
        }
    }

    /**
     * Filter operators coded 0 to 6 in declaration order, so each code also equals the constant's
     * ordinal.
     */
    public enum FilterOperator {
        Equal(0),
        In(1),
        GreaterEqual(2),
        LessEqual(3),
        Like(4),
        OnorAfter(5),
        OnorBefore(6);

        private int type;

        FilterOperator(int type) {
            this.type = type;
        }

        public final int getType() {
            return type;
        }
    }

    /**
     * Mobile operators keyed by three-digit prefix strings, with display names resolved once when
     * the enum class initializes, so a name stays fixed after that.
     */
    public enum MobileVendor {
        /**
         * All four getString calls run together during enum class initialization, so
         * DictionaryRepository has to be able to supply strings by the time MobileVendor is first
         * used.
         */
        HamraheAval("919", DictionaryRepository.getString(R.string.hamrah_avval)),
        Irancell("935", DictionaryRepository.getString(R.string.irancell)),
        Taliya("932", DictionaryRepository.getString(R.string.talia)),
        Rightel("921", DictionaryRepository.getString(R.string.rightel));

        String code;
        String vendorName;

        MobileVendor(String code, String vendorName) {
            this.code = code;
            this.vendorName = vendorName;
        }

        /**
         * Accepts each prefix with or without a leading zero, so "935" and "0935" give the same
         * name. The default label shares the first group, so any unmatched string yields the first
         * constant's name. A null argument throws NullPointerException, because a switch on a
         * String dereferences it.
         */
        public static String getVendorNameByCode(String vendor) {
            switch (vendor) {
                case "0919":
                case "919":
                default:
                    return HamraheAval.vendorName;
                case "0935":
                case "935":
                    return Irancell.vendorName;
                case "0932":
                case "932":
                    return Taliya.vendorName;
                case "0921":
                case "921":
                    return Rightel.vendorName;

            }
        }

        /**
         * Matches the argument against the literal names in the case labels, not against the
         * vendorName fields, and returns the zero-prefixed code; an unmatched name falls into the
         * first group and gives "0919". The result is therefore four characters long, while
         * getCode returns three, for example "0935" here versus "935" from getCode. Null input
         * throws, as with any String switch.
         */
        public static String getVendorCodeByName(String vendor) {
            String vendorCode;
            switch (vendor) {
                case "همراه اول":
                default:
                    vendorCode = "0919";
                    break;
                case "ایرانسل":
                    vendorCode = "0935";
                    break;
                case "تالیا":
                    vendorCode = "0932";
                    break;
                case "رایتل":
                    vendorCode = "0921";
                    break;
            }
            return vendorCode;
        }

        public final String getCode() {
            return code;
        }

        public final String getVendorName() {
            return vendorName;
        }
    }

    /**
     * Send states coded 0, 1 and 2, in the same order as their declaration.
     */
    public enum SendStatus {
        ERROR(0),
        PENDING(1),
        SEND(2);

        private final int mType;

        SendStatus(int type) {
            this.mType = type;
        }

        public final int getType() {
            return mType;
        }
    }

    /**
     * Score kinds that keep a string resource id rather than text, so the label is looked up when
     * it is asked for.
     */
    public enum ScoreKind {
        SCORE_FINAL(0, R.string.certain),
        SCORE_TEMPORARY(1, R.string.temporary);

        private final int mType;
        private final int mTitle;

        ScoreKind(int type, int title) {
            this.mType = type;
            this.mTitle = title;
        }

        public final int getType() {
            return mType;
        }

        public final String getTitle() {
            // Resolved on every call, so the text follows whatever DictionaryRepository returns at
            // that moment instead of a value fixed at class load.
            return DictionaryRepository.getString(mTitle);
        }
    }

    public enum AudienceType {
        ALL(0),
        EVENTS(1),
        CEO(2);

        private int type;

        AudienceType(int type) {
            this.type = type;
        }

        public final int getType() {
            return type;
        }

        /**
         * Codes 0 to 2 map to their constants; any other code, for example 7, falls back to ALL,
         * the same result as code 0.
         */
        public static AudienceType getEnumsByType(int type) {
            switch (type) {
                case 0:
                    return ALL;
                case 1:
                    return EVENTS;
                case 2:
                    return CEO;
                default:
                    return ALL;
            }
        }
    }

    /**
     * Same seven operators and codes as FilterOperator, but a distinct type, so a value of one
     * cannot be passed where the other is expected.
     */
    public enum ConditionOperator {
        Equal(0),
        In(1),
        GreaterEqual(2),
        LessEqual(3),
        Like(4),
        OnorAfter(5),
        OnorBefore(6);

        private int type;

        ConditionOperator(int type) {
            this.type = type;
        }

        public final int getType() {
            return type;
        }
    }

    /**
     * Point transaction kinds, each with a fixed title string and a numeric code. Because toString
     * returns the title, printing a constant or joining it into a string shows the title, not the
     * constant name.
     */
    public enum PointTransactionType {
        BUY_WITH_EARN_POINT("خرید - کسب امتیاز", 930850000),
        BuyWithConsumPoint("خرید - مصرف امتیاز", 930850001),
        Referral("مرجوعی", 930850002),
        SignUpWithEarnPoint("ثبت نام  - کسب امتیاز", 930850003),
        EditProfileEarnPoint("تکمیل پروفایل- کسب امتیاز", 100000000),
        BrithEarnPoint("تولد-کسب امتیاز", 100000001),
        Remained("نقل مانده", 930850004),
        SurveyEarnPoint(" کسب امتیاز- شرکت در نظر سنجی", 930850005),
        Discount("مصرف امتیاز- دریافت کد تخفیف", 930850006),
        Introduce("کسب امتیاز- معرفی", 930850007),
        Transfer("انتقال امتیاز- کسب", 930850008),
        Gift("کسب امتیاز- جایزه", 930850009),
        PresentSepcialBuyGift("کسب امتیاز معرف- خرید طرح تخفیف پلاس", 930850010),
        SepcialBuyGift("خریدطرح – کسب امتیاز", 930850011),

        Other("سایر", 930850020);

        private String title;
        private int type;

        PointTransactionType() {

        }

        PointTransactionType(String title, int type) {
            this.title = title;
            this.type = type;
        }

        public final int getType() {
            return type;
        }

        @Override
        public final String toString() {
            return title;
        }

        public final String getTitle() {
            return title;
        }

        /**
         * Puts the code of every constant except Other into a new JSON array, fourteen entries in
         * all. The order is the one written here, not declaration order, so Remained comes fourth,
         * right after Referral.
         */
        public static JSONArray toArray() {
            JSONArray jWords = new JSONArray();
            jWords.put(BUY_WITH_EARN_POINT.getType());
            jWords.put(BuyWithConsumPoint.getType());
            jWords.put(Referral.getType());
            jWords.put(Remained.getType());
            jWords.put(SignUpWithEarnPoint.getType());
            jWords.put(EditProfileEarnPoint.getType());
            jWords.put(BrithEarnPoint.getType());
            jWords.put(SurveyEarnPoint.getType());
            jWords.put(Discount.getType());
            jWords.put(Introduce.getType());
            jWords.put(Gift.getType());
            jWords.put(Transfer.getType());
            jWords.put(PresentSepcialBuyGift.getType());
            jWords.put(SepcialBuyGift.getType());

            return jWords;
        }

        /**
         * Reverses getType for all fifteen constants. Unlike the other lookups in this class, an
         * unknown id returns null, so callers must check the result. For example,
         * getTypeById(0).getTitle() would throw NullPointerException.
         */
        public static PointTransactionType getTypeById(int id) {
            switch (id) {
                case 930850000:
                    return BUY_WITH_EARN_POINT;
                case 930850001:
                    return BuyWithConsumPoint;
                case 930850002:
                    return Referral;
                case 930850003:
                    return SignUpWithEarnPoint;
                case 100000000:
                    return EditProfileEarnPoint;
                case 100000001:
                    return BrithEarnPoint;
                case 930850004:
                    return Remained;
                case 930850005:
                    return SurveyEarnPoint;
                case 930850006:
                    return Discount;
                case 930850007:
                    return Introduce;
                case 930850008:
                    return Transfer;
                case 930850009:
                    return Gift;
                case 930850010:
                    return PresentSepcialBuyGift;
                case 930850011:
                    return SepcialBuyGift;

                case 930850020:
                    return Other;
                default:
                    return null;
            }
        }
    }

    /**
     * View modes with no code of their own; a mode is identified only by its constant or its
     * ordinal, with LIST at ordinal 0.
     */
    public enum MapViewMode {
        LIST,NORMAL,TRAFFIC, SATELLITE, TERRAIN
    }

    /**
     * Answer filters coded 1 to 3, with titles resolved once at class initialization; toString
     * returns the title.
     */
    public enum AnswerFilter {
        ALL(1, DictionaryRepository.getString(R.string.all)),
        ANSWERED(2, DictionaryRepository.getString(R.string.answered)),
        NO_ANSWERED(3, DictionaryRepository.getString(R.string.not_answered));

        private int type;
        private String title;

        AnswerFilter(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public final int getType() {
            return type;
        }

        public final String getTitle() {
            return title;
        }

        @Override
        public final String toString() {
            return title;
        }

        /**
         * Any id outside 1 to 3, including 0, falls back to ALL.
         */
        public static AnswerFilter getAnswerTypeById(int id) {
            switch (id) {
                case 1:
                    return ALL;
                case 2:
                    return ANSWERED;
                case 3:
                    return NO_ANSWERED;
                default:
                    return ALL;
            }
        }
    }

    /**
     * Notification channels with an English title and a numeric code. All four codes equal
     * ApprovalAction's, in the same order, and the first two equal DeliveryChannel's SMS and EMAIL
     * codes.
     */
    public enum NotificationChannel2 {
        SMS("Sms", 930830000),
        EMAIL("Email", 930830001),
        TELEGRAM("Telegram", 930830002),
        SERVICE("Service", 930830003);
        private String title;
        private int type;

        NotificationChannel2(String title, int type) {
            this.title = title;
            this.type = type;
        }


        public final int getType() {
            return type;
        }

    }


    /**
     * Membership tiers coded 1 to 5, with titles resolved once at class initialization.
     */
    public enum MembershipTier {
        BLUE(1, DictionaryRepository.getString(R.string.blue)),
        BRONZ(2, DictionaryRepository.getString(R.string.bronze)),
        SILVER(3, DictionaryRepository.getString(R.string.silver)),
        GOLD(4, DictionaryRepository.getString(R.string.gold)),
        BLACK(5, DictionaryRepository.getString(R.string.black));

        int type;
        String title;

        MembershipTier(int type, String title) {
            this.type = type;
            this.title = title;

        }

        public final int getType() {
            return type;
        }

        public final String getTitle() {
            return title;
        }

        /**
         * Maps 1 to 5 back to a tier; any other value, such as 0 or 6, gives BLUE.
         */
        public static MembershipTier getDiamondByType(int type) {
            switch (type) {
                case 1:
                    return BLUE;
                case 2:
                    return BRONZ;
                case 3:
                    return SILVER;
                case 4:
                    return GOLD;
                case 5:
                    return BLACK;
                default:
                    return BLUE;
            }


        }

    }


    /**
     * Page identifiers with no code; a page is known only by its constant.
     */
    public enum ListPage {
        Page1, Companies, Page3, Page4, Page5, Empty;


    }

    /**
     * Delivery channels whose two codes equal those of NotificationChannel2.SMS and EMAIL.
     */
    public enum DeliveryChannel {
        SMS(930830000, DictionaryRepository.getString(R.string.sms)),
        EMAIL(930830001, DictionaryRepository.getString(R.string.email));

        int type;
        String title;

        DeliveryChannel(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public final int getType() {
            return type;
        }

        /**
         * An instance method, so it needs a constant as receiver, but the result depends only on
         * the argument. EMAIL.getLikeTreadingByType(930830000) still returns SMS, and any unknown
         * code also gives SMS.
         */
        public final DeliveryChannel getLikeTreadingByType(int type) {
            switch (type) {
                case 930830000:
                    return SMS;
                case 930830001:
                    return EMAIL;
                default:
                    return SMS;
            }

        }
    }

    /**
     * Reactions with LIKE coded 1; titles are resolved once at class initialization.
     */
    public enum Reaction {
        LIKE(1, DictionaryRepository.getString(R.string.like)),
        DISLIKE(0, DictionaryRepository.getString(R.string.dislike));//0 is dislike

        int type;
        String title;

        Reaction(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public final int getType() {
            return type;
        }

        /**
         * The result ignores the receiver. 0 gives DISLIKE, and every other value, for example 2
         * or -1, reaches the group shared by default and case 1 and gives LIKE.
         */
        public final Reaction getLikeTreadingByType(int type) {
            switch (type) {
                case 0:
                    return DISLIKE;
                default:
                case 1:
                    return LIKE;
            }

        }
    }

    /**
     * Help sections coded 0 and 1; toString goes through getTitle, so both return the same text.
     */
    public enum HelpType {
        HELP(0, DictionaryRepository.getString(R.string.help_)),
        FAQ(1, DictionaryRepository.getString(R.string.frequently_asked_question));

        int type;
        String title;

        HelpType(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public final String getTitle() {
            return title;
        }

        public final int getType() {
            return type;
        }

        @Override
        public final String toString() {
            return getTitle();
        }

        /**
         * The switch has no default; values other than 0 and 1 leave it and reach the final
         * return, which gives HELP.
         */
        public static HelpType getGenderByType(int type) {
            switch (type) {
                case 0:
                    return HELP;
                case 1:
                    return FAQ;

            }
            return HELP;
        }

    }

    /**
     * Marital states that keep a resource id, so getTitle and toString read the string from
     * DictionaryRepository on each call.
     */
    public enum MaritalStatus {
        UnKnown(1, R.string.not_selected),
        Single(2, R.string.single),
        Married(3, R.string.married);


        int type;
        int title;

        MaritalStatus(int type, int title) {
            this.type = type;
            this.title = title;
        }

        public final String getTitle() {
            return DictionaryRepository.getString(title);
        }

        public final int getType() {
            return type;
        }

        @Override
        public final String toString() {
            return getTitle();
        }

        /**
         * Codes 1 to 3 map to their constants; anything else leaves the switch and yields UnKnown,
         * the same result as code 1.
         */
        public static MaritalStatus getMaritalStatusByType(int type) {
            switch (type) {
                case 1:
                    return UnKnown;
                case 2:
                    return Single;
                case 3:
                    return Married;

            }
            return UnKnown;
        }
    }

    /**
     * The profile enums (Gender, MaritalStatus) as the sign-up screens name them.
     */
    public static class Profile extends RequestCategories {
    }

    /**
     * Genders coded Male 1 and Female 2 but declared Female first, so ordinal and code disagree:
     * Female has ordinal 0 and code 2.
     */
    public enum Gender {
        Female(2, R.string.female),
        Male(1, R.string.male);
        int type;
        int title;

        Gender(int type, int title) {
            this.type = type;
            this.title = title;
        }

        public final String getTitle() {
            return DictionaryRepository.getString(title);
        }

        public final int getType() {
            return type;
        }

        @Override
        public final String toString() {
            return getTitle();
        }

        /**
         * With no default in the switch, every code other than 1 and 2, including 0, reaches the
         * final return and gives Male.
         */
        public static Gender getGenderByType(int type) {
            switch (type) {
                case 1:
                    return Male;
                case 2:
                    return Female;
            }

            return Male;

        }

        /**
         * The gender picked on the sign-up tabs, with the same codes.
         */
        public enum GenderValue {
            /**
             * Declared Male first, so here each ordinal is one less than the code, unlike the
             * outer Gender.
             */
            Male(1),
            Female(2);
            final int type;

            GenderValue(int type) {
                this.type = type;
            }

            public final int getType() {
                return type;
            }
        }
    }

    /**
     * Request kinds declared in reverse code order, so values() yields propositions, complains,
     * questions, while getRequestList orders the labels by code. Titles are fixed at class
     * initialization.
     */
    public enum RequestType {
        propositions(3, DictionaryRepository.getString(R.string.propositions)),
        complains(2, DictionaryRepository.getString(R.string.complains)),
        questions(1, DictionaryRepository.getString(R.string.questions));


        int type;
        String title;

        RequestType(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public final String getTitle() {
            return title;
        }

        public final int getType() {
            return type;
        }

        @Override
        public final String toString() {
            return title;
        }

        /**
         * Codes 1 to 3 map to their kinds; any other code returns questions.
         */
        public static RequestType getRequestByType(int type) {
            switch (type) {
                case 1:
                    return questions;
                case 2:
                    return complains;
                case 3:
                    return propositions;
            }
            return questions;
        }

    }


    /**
     * Request states where NotAnswered uses code 1 and the other two use large numeric codes;
     * titles are resolved once at class initialization.
     */
    public enum RequestStatus {
        NotAnswered(1, DictionaryRepository.getString(R.string.pending_answer)),
        Answered(930700001, DictionaryRepository.getString(R.string.answered)),
        InProgress(930700000, DictionaryRepository.getString(R.string.in_progress));


        int type;
        String title;

        RequestStatus(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public final String getTitle() {
            return title;
        }

        public final int getType() {
            return type;
        }

        /**
         * Unmatched codes, for example 0 or 2, give NotAnswered, the same as code 1.
         */
        public static RequestStatus getRequestByType(int type) {
            switch (type) {
                case 1:
                    return NotAnswered;
                case 930700001:
                    return Answered;
                case 930700000:
                    return InProgress;
            }
            return NotAnswered;
        }

    }

    /**
     * Card kinds coded 0 and 1; toString returns the title.
     */
    public enum CardType {
        Ok(0, DictionaryRepository.getString(R.string.ofogh_card)),
        Bank(1, DictionaryRepository.getString(R.string.my_bank_cards));

        int type;
        String title;

        CardType(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public final String getTitle() {
            return title;
        }

        public final int getType() {
            return type;
        }

        @Override
        public final String toString() {
            return title;
        }

        /**
         * The default label shares the case 0 group, so every value except 1 yields Ok.
         */
        public static CardType getCardByType(int type) {
            switch (type) {
                case 1:
                    return Bank;
                default:
                case 0:
                    return Ok;
            }
        }

    }

    /**
     * Survey filters whose codes do not follow declaration order: All is 2, NotAnswered is 0 and
     * Answered is 1.
     */
    public enum SurveyFilter {
        All(2, DictionaryRepository.getString(R.string.all)),
        NotAnswered(0, DictionaryRepository.getString(R.string.not_answered)),
        Answered(1, DictionaryRepository.getString(R.string.answered));
        int type;
        String title;

        SurveyFilter(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public final String getTitle() {
            return title;
        }

        public final int getType() {
            return type;
        }

        @Override
        public final String toString() {
            return title;
        }

        /**
         * Unknown codes fall back to NotAnswered, not All; for example, 3 gives NotAnswered.
         */
        public static SurveyFilter getSurveyByType(int type) {
            switch (type) {
                case 1:
                    return Answered;
                case 2:
                    return All;
                case 0:
                    return NotAnswered;
            }
            return NotAnswered;
        }
    }

    /**
     * Approval actions whose four codes equal NotificationChannel2's four, in the same order.
     */
    public enum ApprovalAction {
        ApproveRegistration(930830000), ApproveBuy(930830001), ForgotPassword(930830002), ApproveEmail(930830003);
        int code;

        ApprovalAction(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }
    }

    /**
     * Survey date layouts coded 0 and 1, each with a fixed title string.
     */
    public enum SurveyDateType {
        OneSide(0, "تک_بعدی"),
        TwoSide(1, "دو_بعدی");

        int type;
        String title;

        SurveyDateType(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public final int getType() {
            return type;
        }

        public final String getTitle() {
            return title;
        }

        /**
         * Only 0 gives OneSide; the default shares the case 1 group, so every other value gives
         * TwoSide.
         */
        public static SurveyDateType getSurveyDateTypeByType(int type) {
            switch (type) {
                case 0:
                    return OneSide;
                default:
                case 1:
                    return TwoSide;

            }
        }
    }

    /**
     * Survey text kinds where Text is 1 and Number is 0, the reverse of declaration order.
     */
    public enum SurveyTextType {
        Text(1, "متنی"),
        Number(0, "عددی");


        int type;
        String title;

        SurveyTextType(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public final int getType() {
            return type;
        }

        public final String getTitle() {
            return title;
        }

        /**
         * Only 0 gives Number; every other value goes through the default shared with case 1 and
         * gives Text.
         */
        public static SurveyTextType getSurveyTextTypeByType(int type) {
            switch (type) {
                case 0:
                    return Number;
                default:
                case 1:
                    return Text;

            }
        }
    }

    /**
     * Survey question kinds with large numeric codes and fixed title strings.
     */
    public enum SurveyQuestionType {
        MultiChoice(772530000, "چند_انتخابی"),
        SingleChoice(772530001, "تک_انتخابی"),
        Date(772530002, "تاریخ"),
        Text(772530003, "متنی_عددی"),
        File(772530004, "فایل"),
        Column(772530005, "ستونی");


        int type;
        String title;

        SurveyQuestionType(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public final String getTitle() {
            return title;
        }

        public final int getType() {
            return type;
        }

        /**
         * Code 772530000 and every unmatched code share one group, so an unknown code yields
         * MultiChoice rather than null.
         */
        public static SurveyQuestionType getSurveyQuestionTypeByType(int type) {
            switch (type) {
                case 772530001:
                    return SingleChoice;
                case 772530002:
                    return Date;
                case 772530003:
                    return Text;
                case 772530004:
                    return File;
                case 772530005:
                    return Column;
                case 772530000:
                default:
                    return MultiChoice;
            }
        }
    }

    /**
     * Contract kinds; News is declared first but carries code 3.
     */
    public enum ContractType {

        News(3),
        JointVenture(1),
        SLA(2);

        int type;

        ContractType(int type) {
            this.type = type;
        }

        public final int getType() {
            return this.type;
        }

        /**
         * 2 gives SLA and 3 gives News; every other value, including 1 and 0, gives JointVenture.
         */
        public static ContractType getTypeById(int type) {
            switch (type) {
                case 2:
                    return SLA;
                case 3:
                    return News;
                default:
                    return JointVenture;
            }
        }

    }

    /**
     * Asset states that mix small codes (1, 2) with large ones; titles are resolved once at class
     * initialization.
     */
    public enum AssetStatus {

        Allocate(1, DictionaryRepository.getString(R.string.allocated)),
        Expire(2, DictionaryRepository.getString(R.string.expired)),
        NotAllocate(899230000, DictionaryRepository.getString(R.string.not_allocated)),
        Destroy(899230001, DictionaryRepository.getString(R.string.damaged)),
        Lost(899230002, DictionaryRepository.getString(R.string.lost));

        int type;
        String title;

        AssetStatus(int value, String title) {
            this.type = value;
            this.title = title;
        }

        public final int getType() {
            return this.type;
        }

        /**
         * Unknown ids fall back to Allocate, the state for code 1.
         */
        public static AssetStatus getTypeById(int id) {
            switch (id) {
                case 1:
                    return Allocate;

                case 2:
                    return Expire;

                case 899230000:
                    return NotAllocate;

                case 899230001:
                    return Destroy;

                case 899230002:
                    return Lost;

                default:
                    return Allocate;

            }
        }
    }

    /**
     * Same four operators as MobileVendor, but with codes stored zero-prefixed, so getCode and
     * getVendorCodeByName both return the four-character form.
     */
    public enum LegacyMobileVendor {
        HamraheAval("0919", DictionaryRepository.getString(R.string.hamrah_avval)),
        Irancell("0935", DictionaryRepository.getString(R.string.irancell)),
        Taliya("0932", DictionaryRepository.getString(R.string.talia)),
        Rightel("0921", DictionaryRepository.getString(R.string.rightel));

        String code;
        String vendorName;

        LegacyMobileVendor(String code, String vendorName) {
            this.code = code;
            this.vendorName = vendorName;
        }

        /**
         * Accepts only the zero-prefixed form: "0935" matches, while "935" falls to the default
         * and gives the first constant's name.
         */
        public static String getVendorNameByCode(String vendor) {
            switch (vendor) {
                case "0919":
                    return HamraheAval.vendorName;
                case "0935":
                    return Irancell.vendorName;
                case "0932":
                    return Taliya.vendorName;
                case "0921":
                    return Rightel.vendorName;
                default:
                    return HamraheAval.vendorName;
            }
        }


        /**
         * Returns the matched constant's code field rather than a literal, so this lookup always
         * agrees with getCode; an unmatched name gives the first constant's code.
         */
        public static String getVendorCodeByName(String vendor) {
            String vendorCode;
            switch (vendor) {
                case "همراه اول":
                    vendorCode = HamraheAval.code;
                    break;
                case "ایرانسل":
                    vendorCode = Irancell.code;
                    break;
                case "تالیا":
                    vendorCode = Taliya.code;
                    break;
                case "رایتل":
                    vendorCode = Rightel.code;
                    break;
                default:
                    vendorCode = HamraheAval.code;
            }
            return vendorCode;
        }

        public final String getCode() {
            return code;
        }

        public final String getVendorName() {
            return vendorName;
        }
    }

    /**
     * Point directions with no code; the constant alone carries the meaning.
     */
    public enum PointAction {

        Earn, Take;

    }

    /**
     * Message actions with no code; only the constant or its ordinal identifies one.
     */
    public enum MessageAction {
        SEND, SHOW;
    }

    /**
     * Contact channels with numeric codes; the type field is package-private and has no getter, so
     * only code in this package can read it.
     */
    public enum ContactChannel {
        Email(899230000),
        Telegram(100000000),
        Instagram(100000001),
        Web(899230001);
        int type;

        ContactChannel(int x) {
            this.type = x;
        }

        /**
         * Maps the four codes back to channels; any unknown id falls back to Email.
         */
        public static ContactChannel getTypeById(int id) {
            switch (id) {
                case 899230000:
                    return Email;
                case 100000000:
                    return Telegram;
                case 100000001:
                    return Instagram;
                case 899230001:
                    return Web;
                default:
                    return Email;
            }
        }
    }
}
