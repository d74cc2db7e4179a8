package auto.parcelgson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stands in for auto-parcel-gson's annotation (not served here): marks an abstract value class
 * whose AutoParcelGson_ class (in the same package, written beside it) is the implementation
 * Gson reads and writes (see a.a.a.a_2). Builder marks its builder.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoParcelGson {
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.TYPE)
  @interface Builder {
  }
}
