/*
 * Maps each package duration to a string resource for its title and a numeric code; Companion.from
 * turns a code back into its constant.
 */
package operator.enums;

import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sollevan.operator_services.R;

import java.util.NoSuchElementException;

public enum PackageDuration {
  /**
   * Codes run consecutively from 875910000 to 875910007 in declaration order, so each is unique
   * and from finds at most one match.
   */
  HOURLY(R.string.os_hourly, 875910000),
  DAILY(R.string.os_daily, 875910001),
  WEEKLY(R.string.os_weekly, 875910002),
  MONTHLY(R.string.os_monthly, 875910003),
  YEARLY(R.string.os_yearly, 875910004),
  LONGTIME(R.string.os_longTime, 875910005),
  SPECIAL(R.string.os_special, 875910006),
  HYBRID(R.string.os_hybric, 875910007);

  public static final Companion Companion = new Companion(null);
  private final int title;
  private final int code;

  PackageDuration(int title, int code) {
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

    /**
     * The Companion is built once into the static field with a null marker; this constructor only
     * delegates to the private one.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    // Returns the first duration with the given code, throws if none matches
    public final PackageDuration from(int code) {
      // Linear scan over all eight values; for example, from(875910002) returns WEEKLY.
      for (PackageDuration duration : PackageDuration.values()) {
        if (duration.getCode() == code) {
          return duration;
        }
      }
      throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
  }
}
