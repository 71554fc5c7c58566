/*
 * Holds the app's custom permission name as a constant string.
 */
package com.welberix.minglou_wisdom_cloud;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.welberix.minglou_wisdom_cloud.permission.JPUSH_MESSAGE";
  }
}
