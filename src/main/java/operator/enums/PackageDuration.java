package operator.enums;

import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sollevan.operator_services.R;

import java.util.NoSuchElementException;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\b\n\u0002\b\u000f\b\u0086\u0001\u0018\0 \u00112\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u0011B\u0017\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0005R\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0007j\u0002\b\tj\u0002\b\nj\u0002\b\u000bj\u0002\b\fj\u0002\b\rj\u0002\b\u000ej\u0002\b\u000fj\u0002\b\u0010\u00a8\u0006\u0012", d2 = {"Lcom/sollevan/operator_services/iPackage/enums/Duration;",
        "", "title", "", "code", "(Ljava/lang/String;III)V", "getCode", "()I", "getTitle", "HOURLY", "DAILY", "WEEKLY",
        "MONTHLY", "YEARLY", "LONGTIME", "SPECIAL", "HYBRID", "Companion", "operator-services_release"}, k = 1, mv = {1,
        1, 13})
public enum PackageDuration {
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

  @Metadata(bv = {1, 0, 3}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007", d2 = {"Lcom/sollevan/operator_services/iPackage/enums/Duration$Companion;",
          "", "()V", "from", "Lcom/sollevan/operator_services/iPackage/enums/Duration;", "code", "",
          "operator-services_release"}, k = 1, mv = {1, 1, 13})
  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    // Returns the first duration with the given code, throws if none matches
    public final PackageDuration from(int code) {
      for (PackageDuration duration : PackageDuration.values()) {
        if (duration.getCode() == code) {
          return duration;
        }
      }
      throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
  }
}
