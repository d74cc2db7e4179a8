package c.a.a.a;

import android.content.Context;
import com.twitter.sdk.android.a_2;

/**
 * Stand-in for Fabric under its obfuscated name (the kits it starts are services not served
 * here): a(context, kits) = with. The stand-in kits need no starting.
 */
public final class c_2 {
  private c_2() {
  }

  public static void a(Context context, a_2... kits) {
  }
}
