/*
 * Integer identifiers for configuration entries, kept as compile-time constants so other code can
 * refer to them by name.
 */
package com.app.resource.ids;

public final class ConfigIds {
  public static final int bios=2131623940;
  public static final int bioscode=2131623942;
  public static final int broadcast=2131623941;
  public static final int cable=2131623937;
  public static final int controllers=2131623943;
  public static final int depth=2131623936;
  public static final int images=2131623938;
  public static final int region=2131623939;
}
