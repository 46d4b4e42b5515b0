/*
 * Exposes build-time constants: the build type, a debug flag, the package name and two opaque
 * strings whose meaning is not given here.
 */
package com.elmelio.library.google.admob.business;

public final class BuildInfo {

  // Fields from build info.
  public static final String BUILD_TYPE = "release";
  /**
   * These are compile-time constants inlined into the classes that read them, so a change here
   * needs those classes recompiled.
   */
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.elmelio.library.google.admob.business";

  public static final String ENCODED_VALUE_1 = "yxnBJ8HDpeLjDjIinpfrpuzs5Iig4naOSOxKXLsyN5E";
  public static final String ENCODED_VALUE_2 = "7OZkd5rzvDZE5nC7C7uz4pYJOPN0TZruoHzEPJlR1rc";
}
