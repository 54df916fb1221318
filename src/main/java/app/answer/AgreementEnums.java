/*
 * Re-exposes the club enums and one request key under the names the screens use. The nested
 * RequestCategories repeats the same inheritance, so the longer name path also resolves to the
 * same types.
 */
package app.answer;

/**
 * The club's enums under the name the screens use. They are RequestCategories' own: member types
 * are inherited, so AgreementEnums.MapViewMode and AgreementEnums.RequestCategories.MapViewMode
 * are both RequestCategories.MapViewMode.
 */
public class AgreementEnums extends app.answer.RequestCategories {

    public static class RequestCategories extends app.answer.RequestCategories {
    }

    public static final class AppConstants {

        public static final class RequestKeys {
            /**
             * Reads the value from app.answer.AppConstants.RequestKeys, so both names give the
             * same string.
             */
            public static final String USE_SPECIAL_DISCOUNT = app.answer.AppConstants.RequestKeys.USE_SPECIAL_DISCOUNT;
        }
    }
}
