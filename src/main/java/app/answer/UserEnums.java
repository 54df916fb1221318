package app.answer;

/**
 * The profile enums (Gender, MaritalStatus) under the name the profile screens use. They are
 * RequestCategories' own: member types are inherited.
 */
public class UserEnums extends RequestCategories {
}
