package a.a.a;

import auto.parcelgson.AutoParcelGson;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Stands in for auto-parcel-gson's type adapter factory under its obfuscated name (not served
 * here): for a class marked @AutoParcelGson, Gson reads and writes its AutoParcelGson_ class
 * (same package, nested names joined by "_") instead. Hands the work on to Gson's own adapter of
 * that class.
 */
public class a_2 implements TypeAdapterFactory {
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    if (!rawType.isAnnotationPresent(AutoParcelGson.class)) {
      return null;
    }
    String packageName = rawType.getPackage() == null ? "" : rawType.getPackage().getName() + ".";
    String simpleName = rawType.getName().substring(packageName.length()).replace('$', '_');
    try {
      Class<?> generated = Class.forName(packageName + "AutoParcelGson_" + simpleName, true, rawType.getClassLoader());
      return (TypeAdapter<T>) gson.getAdapter(generated);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("No AutoParcelGson_ class for " + rawType.getName(), e);
    }
  }
}
