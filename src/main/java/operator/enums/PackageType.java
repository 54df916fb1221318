/*
 * Maps each package type to a title string resource and a numeric code, and Companion.from
 * converts a code back to its constant.
 */
package operator.enums;

import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sollevan.operator_services.R;

import java.util.NoSuchElementException;

public enum PackageType {
  /**
   * Codes 875910000 to 875910003 overlap those of PackageDuration, so a code identifies a constant
   * only within one enum.
   */
  CREDIT(R.string.os_credit, 875910000),
  PERMANENT(R.string.os_permanent, 875910001),
  DATA(R.string.os_data, 875910002),
  DEKA(R.string.os_deka, 875910003);

  public static final Companion Companion = new Companion(null);
  private final int title;
  private final int code;

  PackageType(int title, int code) {
    this.title = title;
    this.code = code;
  }

  public final int getCode() {
    return code;
  }

  public final int getTitle() {
    return title;
  }

  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    // Returns the first type with the given code, throws if none matches
    public final PackageType from(int code) {
      // For example, from(875910002) returns DATA, while any code above 875910003 throws.
      for (PackageType type : PackageType.values()) {
        if (type.getCode() == code) {
          return type;
        }
      }
      throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
  }
}
