package operator.enums;

import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sollevan.operator_services.R;

import java.util.NoSuchElementException;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\b\n\u0002\b\u000b\b\u0086\u0001\u0018\0 \r2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\rB\u0017\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0005R\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0007j\u0002\b\tj\u0002\b\nj\u0002\b\u000bj\u0002\b\f\u00a8\u0006\u000e", d2 = {"Lcom/sollevan/operator_services/iPackage/enums/Type;",
        "", "title", "", "code", "(Ljava/lang/String;III)V", "getCode", "()I", "getTitle", "CREDIT", "PERMANENT",
        "DATA", "DEKA", "Companion", "operator-services_release"}, k = 1, mv = {1, 1, 13})
public enum PackageType {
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

  @Metadata(bv = {1, 0, 3}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007", d2 = {"Lcom/sollevan/operator_services/iPackage/enums/Type$Companion;",
          "", "()V", "from", "Lcom/sollevan/operator_services/iPackage/enums/Type;", "code", "",
          "operator-services_release"}, k = 1, mv = {1, 1, 13})
  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    // Returns the first type with the given code, throws if none matches
    public final PackageType from(int code) {
      for (PackageType type : PackageType.values()) {
        if (type.getCode() == code) {
          return type;
        }
      }
      throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
  }
}
